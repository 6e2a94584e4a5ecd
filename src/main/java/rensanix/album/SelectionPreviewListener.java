/*
 * Shows the preview image of the selected photo in the owner's detail pane, and clears the pane
 * when no row or several rows are selected.
 */
package rensanix.album;

import java.io.File;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import rensanix.importer.PhotoImporter;

import tmtemplate.databox.DataboxZeile;

class SelectionPreviewListener implements ListSelectionListener
{
    final AlbumPhotoListPanel owner;

    SelectionPreviewListener(AlbumPhotoListPanel editPanel)
    {
        owner = editPanel;
    }
    /**
     * Zeile selektiert... wenn Multi: Vorschaubild löschen, sonst Zeile
     * anzeigen
     */
    public void valueChanged(ListSelectionEvent e)
    {

        int[] map = owner.table.getSelectedRows();
        if (map.length != 1)
        {
        	// nur bei 1 Zeile
            owner.showImage(owner.detailPanel, null);
            return;
        }

        int index = map[0];
        DataboxZeile row = owner.tableModel.getObjNachIndex(index);
        // Joins the previews directory for column 5 with the file name in column 18. For example,
        // directory p and file a.jpg give p/a.jpg on Unix-like systems.
        String path = PhotoImporter.getPreviews2Dir(row.get(5)) + File.separator + row.get(18);
        owner.showImage(owner.detailPanel, path);
    }
}
