/*
 * Handles the panel's delete button: resolves the selected JTable rows to data rows through the
 * panel's table model, asks for confirmation, removes each row from data table 3021 and refreshes
 * the panel.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

/**
 * Removes the selected rows from table 3021 after a confirmation, then refreshes the view.
 */
class DeletePhotosListener implements ActionListener {

    final PhotoAlbumPanel panel;

    DeletePhotosListener(PhotoAlbumPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Rows are resolved before the dialog opens, so the removal acts on exactly the rows the
        // dialog listed; indices with no row are left out of both.
        int[] selZeil = panel.table.getSelectedRows();
        List<DataboxZeile> dtoListe = new ArrayList<>();
        String selZeilTxt = "";
        for (int i = 0; i < selZeil.length; i++) {
            int selZeile = selZeil[i];
            DataboxZeile debiDto = panel.tableModel.getObjNachIndex(selZeile);
            if (debiDto != null) {
                dtoListe.add(debiDto);
                selZeilTxt = selZeilTxt + "\n" + debiDto.get(1);
            }
        }
        // The confirmation lists the file names; No or closing the dialog deletes nothing.
        selZeilTxt = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + selZeilTxt;
        if (JOptionPane.showConfirmDialog(null, selZeilTxt, panel.controller.s("bestaetigung"),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // With nothing selected the dialog shows only the question, and Yes removes nothing but
        // still refreshes.
        for (DataboxZeile dto : dtoListe) {
            panel.controller.getData().remove(3021, dto);
        }
        panel.refreshTable();
    }

}
