// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

/**
 * Opens rows in tabs and keeps the tabs up to date.
 */
public interface InterfaceOpenReiter {

    void openTab(DataboxZeile zeile);

    void refreshTabName(Component panelEdit, String tabName);

    void refreshTabelle(DataboxZeile zeile);

    void tabClose(int tabIndex);

    void deleteObjGui(DataboxZeile zeile);
}
