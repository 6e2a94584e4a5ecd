// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/**
 * The list part of a settings list: the rows of the detail's table with new, edit, delete and
 * refresh. The selection goes to the detail; a double-click edits.
 */
public class PanelEinstellungListe extends JPanel {

    private final Controller controller;
    private final InterfacePanelEinstellungen_Detail detail;
    private final int tabNr;
    private final int variante;
    private final JTable jTable1 = new JTable();
    private final TabellenModell tabMod;

    PanelEinstellungListe(Controller controller, InterfacePanelEinstellungen_Detail detail) {
        this.controller = controller;
        this.detail = detail;
        PanelEinstellungListeConfig config = detail.getConfig();
        tabNr = config.getTabelleNummer();
        variante = config.getTabellenVariante();

        tabMod = TmTabelle.setTabMod(controller, tabNr, variante, jTable1, null);
        jTable1.setSelectionMode(config.isMultiSelect()
                ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        jTable1.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                detail.showDataboxZeile(getSelectedZeilen());
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && jTable1.rowAtPoint(e.getPoint()) >= 0) {
                    bearbeiten();
                }
            }
        });

        JButton neu = new JButton(controller.s("hinzufuegen"));
        neu.addActionListener(e -> openEdit(null));
        JButton aendern = new JButton(controller.s("aendern"));
        aendern.addActionListener(e -> bearbeiten());
        JButton loeschen = new JButton(controller.s("loeschen"));
        loeschen.addActionListener(e -> loeschen());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(neu);
        buttons.add(aendern);
        buttons.add(loeschen);
        if (!config.isButtonRefreshHide()) {
            JButton aktualisieren = new JButton(controller.s("aktualisieren"));
            aktualisieren.addActionListener(e -> refresh());
            buttons.add(aktualisieren);
        }

        setLayout(new BorderLayout());
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(jTable1), BorderLayout.CENTER);
    }

    /** The selected rows in view order. */
    public List<DataboxZeile> getSelectedZeilen() {
        List<DataboxZeile> list = new ArrayList<>();
        for (int row : jTable1.getSelectedRows()) {
            list.add(tabMod.getObjNachIndex(row));
        }
        return list;
    }

    /** The first selected row, or null. */
    public DataboxZeile getSelectedZeile() {
        List<DataboxZeile> list = getSelectedZeilen();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Reads the table's rows anew. */
    public void refresh() {
        TmTabelle.refreshTabelle(tabMod, null, jTable1);
        detail.showDataboxZeile(getSelectedZeilen());
    }

    /** Reads the rows anew and selects the given one. */
    private void refresh(DataboxZeile zeile) {
        refresh();
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            if (tabMod.getObjNachIndex(i) == zeile) {
                jTable1.setRowSelectionInterval(i, i);
                jTable1.scrollRectToVisible(jTable1.getCellRect(i, 0, true));
                return;
            }
        }
    }

    private void bearbeiten() {
        DataboxZeile zeile = getSelectedZeile();
        if (zeile != null) {
            openEdit(zeile);
        }
    }

    /** Opens the edit dialog, for a new row when zeile is null. */
    private void openEdit(DataboxZeile zeile) {
        TabellenRefreshListener listener = z -> refresh(z);
        new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), tabNr, variante, listener, zeile, null);
    }

    /** Deletes the selected rows after a confirmation naming them by their first shown column. */
    private void loeschen() {
        int[] rows = jTable1.getSelectedRows();
        if (rows.length == 0) {
            return;
        }
        StringBuilder namen = new StringBuilder();
        List<DataboxZeile> zeilen = new ArrayList<>();
        for (int row : rows) {
            zeilen.add(tabMod.getObjNachIndex(row));
            if (jTable1.getColumnCount() > 0) {
                namen.append('\n').append(jTable1.getValueAt(row, 0));
            }
        }
        if (JOptionPane.showConfirmDialog(this, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + namen,
                controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        for (DataboxZeile z : zeilen) {
            controller.getData().remove(tabNr, z);
        }
        refresh();
    }
}
