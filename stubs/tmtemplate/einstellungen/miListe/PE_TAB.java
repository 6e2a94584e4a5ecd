// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * A settings list: the rows of the detail's table with new, edit and delete, and the detail
 * panel below the list unless the configuration hides it.
 */
public class PE_TAB extends JPanel {

    private final InterfacePanelEinstellungen_Detail detail;
    private final PanelEinstellungListe panelListe;

    public PE_TAB(Controller controller, InterfacePanelEinstellungen_Detail detail, Object ignoredNull) {
        this.detail = detail;
        panelListe = new PanelEinstellungListe(controller, detail);
        detail.setPanelTabelle(panelListe);

        setLayout(new BorderLayout());
        if (detail.getConfig().isPanelDetailHide()) {
            add(panelListe, BorderLayout.CENTER);
        } else {
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, panelListe, detail.getPanel());
            split.setResizeWeight(0.7);
            add(split, BorderLayout.CENTER);
        }
    }

    public PanelEinstellungListeConfig getConfig() {
        return detail.getConfig();
    }

    /** The first selected row, or null. */
    public DataboxZeile getSelectedZeile() {
        return panelListe.getSelectedZeile();
    }

    /** Reads the table's rows anew. */
    public void refresh() {
        panelListe.refresh();
    }
}
