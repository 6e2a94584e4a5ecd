// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

/**
 * The detail part of a settings list: its configuration, its edit panel and the selected rows.
 */
public interface InterfacePanelEinstellungen_Detail {

    InterfacePanel_Edit getPanelEinstellung_Edit();

    JPanel getPanel();

    PanelEinstellungListeConfig getConfig();

    void setPanelTabelle(PanelEinstellungListe panelTabelle);

    void showDataboxZeile(List zeilen);
}
