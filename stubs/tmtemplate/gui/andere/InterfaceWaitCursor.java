// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.andere;

/**
 * Shows and clears a wait cursor.
 */
public interface InterfaceWaitCursor {

    void setCursorWait();

    void setCursorDefault();
}
