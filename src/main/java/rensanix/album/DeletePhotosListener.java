package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import tmtemplate.databox.DataboxZeile;

/**
 * Removes the selected rows from table 3021 without asking first, then refreshes the view.
 */
class DeletePhotosListener implements ActionListener {

    final PhotoAlbumPanel panel;

    DeletePhotosListener(PhotoAlbumPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // These are view indexes, handed straight to getObjNachIndex; rows with no object behind
        // them are skipped.
        int[] selZeil = panel.table.getSelectedRows();
        List<DataboxZeile> dtoListe = new ArrayList<>();
        String selZeilTxt = "";
        for (int i = 0; i < selZeil.length; i++) {
            int selZeile = selZeil[i];
            DataboxZeile debiDto = panel.tableModel.getObjNachIndex(selZeile);
            if (debiDto != null) {
                dtoListe.add(debiDto);
                selZeilTxt = selZeilTxt + "\n" + debiDto.get(2);
            }
        }
        // The confirmation text is only looked up; it is neither shown nor used, so deletion goes
        // ahead without a prompt.
        panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Deletion happens after all rows are collected, so removing rows cannot shift the indexes
        // still being read.
        for (DataboxZeile dto : dtoListe) {
            panel.controller.getData().remove(3021, dto);
        }
        panel.refreshTable();
    }

}
