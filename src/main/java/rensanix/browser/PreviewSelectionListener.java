/*
 * On each selection change in the owner's photo table, shows one preview image in previewPanel.
 * The path is built from the row's album id (index 5) and file name (index 18).
 */
package rensanix.browser;

import java.io.File;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import rensanix.importer.PhotoImporter;

import tmtemplate.databox.DataboxZeile;

class PreviewSelectionListener implements ListSelectionListener {
        
	final PhotoSearchPanel owner;
	
	PreviewSelectionListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// With zero or several rows selected, a null path is passed, so the preview is cleared.
		int[] markierteZeilen = owner.photoTable.getSelectedRows();
		// Anzahl markierter Zeilen darf hier nur 1 sein
		if (markierteZeilen.length != 1) {
			owner.showImage(owner.previewPanel, null);
			return;
		}
		DataboxZeile zeile = owner.tableModel.getObjNachIndex(markierteZeilen[0]);
		String dateiname = zeile.get(18);
		String albumId = zeile.get(5);
		// For example, album id 7 and file a.jpg give getPreviews2Dir("7") + separator + "a.jpg".
		String picPfad = PhotoImporter.getPreviews2Dir(albumId) + File.separator + dateiname;
		owner.showImage(owner.previewPanel, picPfad);
	}
}
