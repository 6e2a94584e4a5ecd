/*
 * Removes the rows selected in FilePanel's table from table 3021, then refreshes the panel. This
 * happens only after the user confirms a dialog that lists the rows' names from column 1. All row
 * objects are collected before anything is removed, so the removals do not depend on view row
 * indexes that could shift.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteListener implements ActionListener {
    final FilePanel panel;

    DeleteListener(FilePanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent e) {
        int rows[] = panel.table.getSelectedRows();

        List toDelete = new ArrayList();
        String beschreibung = "";
        DataboxZeile dto;
        // A selected row with no row object is skipped. An empty selection still shows the dialog,
        // and answering yes then removes nothing.
        for (int i = 0; i < rows.length; i++) {
            int index = rows[i];
            dto = panel.tableModel.getObjNachIndex(index);
            if (dto != null) {
                toDelete.add(dto);
                beschreibung = beschreibung + "\n" + dto.get(1);
            }
        }

        // The confirmation lists the file names; No or closing the dialog deletes nothing.
        beschreibung = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + beschreibung;
        if (JOptionPane.showConfirmDialog(null, beschreibung, panel.controller.s("bestaetigung"),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }

        Iterator it = toDelete.iterator();
        while (it.hasNext()) {
            dto = (DataboxZeile) it.next();
            panel.controller.getData().remove(3021, dto);
        }

        panel.refresh();
    }
}
