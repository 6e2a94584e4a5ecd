/*
 * Opens the single selected photo row of an AlbumPhotoListPanel in a tab, between the panel's
 * onBeforeOpen and onAfterOpen hooks.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

class OpenTabAction implements ActionListener
{
    final AlbumPhotoListPanel owner;

    OpenTabAction(AlbumPhotoListPanel fotoPanel)
    {
        owner = fotoPanel;
    }

    /**
     * Öffnet die einzeln ausgewählte Zeile in einem Reiter.
     * @param e
     */
    public void actionPerformed(ActionEvent e)
    {
        // Einzeln oder Multiselect?

        int[] selectedRows = owner.table.getSelectedRows();
        // With no row or several rows selected, nothing is opened.
        if (selectedRows.length != 1)
        {
            return;
        }

        int index = selectedRows[0];
        DataboxZeile row = owner.tableModel.getObjNachIndex(index);
        owner.onBeforeOpen();
        owner.tabOpener.openTab(row);
        owner.onAfterOpen();
    }
    
}
