/*
 * Deletes the selected photos of an AlbumPhotoListPanel after a yes/no confirmation. It first
 * turns the selected view rows into data rows and lists them by column 7 in the question. On yes,
 * each row is removed from table 3020 and from the open tabs. The album's picture count is then
 * updated, the table redrawn and the count label refreshed.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

class DeleteRowsListener implements ActionListener
{
    final JTable table;
    final JLabel countLabel;
    final AlbumPhotoListPanel owner;

    DeleteRowsListener(AlbumPhotoListPanel panel, JTable t, JLabel l)
    {
        owner = panel;
        this.table = t;
        this.countLabel = l;
    }
    
    /**
     * Bei Delete-Click
     */
    public void actionPerformed(ActionEvent arg0)
    {
        // Selection is read from the owner's table, while the refresh below uses the table given
        // to the constructor. initTableModel passes the owner's table for both.
        int[] selectedRows = owner.table.getSelectedRows();
        List<DataboxZeile> todo = new ArrayList<>();

        String liste = "";
        // adding all rows for deletion
        for (int i = 0; i < selectedRows.length; i++)
        {
            int nr = selectedRows[i];
            DataboxZeile row = 
                    owner.tableModel.getObjNachIndex(nr);
            if (row == null)
            {
                // Rows the model cannot map are skipped, so they are neither listed nor deleted.
                continue;//Objekt kann nicht nachvollzogen werden
            }
            todo.add(row);
            // Each title gets its own line, and every entry starts with a line break. The question
            // is therefore followed by a blank line and then, for example, Photo A and Photo B.
            liste += "\n" + row.get(7);
        }

        liste = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + liste;
        // A null parent centers the dialog on the screen. With nothing selected, the question is
        // still shown with an empty list.
        int r = JOptionPane.showConfirmDialog(null, liste,
        		owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);


        // No or closing the dialog cancels.
        if (r != JOptionPane.YES_OPTION)
        {
            return;
        }
        // Now deleting all pictures
        for (DataboxZeile row : todo)
        {
            // Works on the data rows resolved before the dialog, not on view indices.
            owner.controller.getData().remove(3020, row);
            owner.tabOpener.deleteObjGui(row);
        }

        // Runs even when no row was resolved, for example when an empty selection is confirmed
        // with yes.
        PictureCountUpdater.updatePictureCount(owner.controller, owner.parentId);

        // refreshTable
        TmTabelle.refreshTabelle(owner.tableModel, null, table);
        if (countLabel != null)
        {
            countLabel.setText("[" + TmZahl.getZahlToString(owner.controller,
                    table.getRowCount()) + "]");
        }
        return;
    }
}
