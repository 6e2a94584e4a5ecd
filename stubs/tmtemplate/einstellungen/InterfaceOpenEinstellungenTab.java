// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

/**
 * Shows the settings tab with the given node.
 */
public interface InterfaceOpenEinstellungenTab {

    void showEinstellungenTab(int pTreeTabId);
}
