// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * A dictionary table whose entry text is field 2, for PE_TAB: one column, edited in one text
 * field; the detail shows the selected entry.
 */
public class PE_TAB_Dict_Combo_Detail implements InterfacePanelEinstellungen_Detail {

    private final Controller controller;
    private final String name;
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private final JPanel panel = new JPanel(new BorderLayout());
    private final JLabel label = new JLabel(" ");

    public PE_TAB_Dict_Combo_Detail(Controller controller, String name, int tabNr, int tabIndex, String icon) {
        this.controller = controller;
        this.name = name;
        config.setTabelleNummer(tabNr);
        config.setTabellenVariante(tabIndex);
        config.setJtreeName(name);
        config.setJtreeIcon(icon);
        if (controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabIndex) == null) {
            TabellenColumns columns = new TabellenColumns(tabNr, tabIndex, "1");
            columns.addColumn(2, "bezeichnung", 0, 300, 2, 0);
            controller.getData().getTabellenSpalten().set(columns);
        }
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(label, BorderLayout.NORTH);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new PE_Edit_Dict(controller, name);
    }

    @Override
    public JPanel getPanel() {
        return panel;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
        // The dictionary's detail does not use the list.
    }

    @Override
    public void showDataboxZeile(List zeilen) {
        label.setText(zeilen.isEmpty() ? " " : ((DataboxZeile) zeilen.get(0)).get(2));
    }
}
