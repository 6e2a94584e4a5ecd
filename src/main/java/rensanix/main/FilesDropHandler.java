/*
 * Reacts to files dropped onto the main frame by bringing the album panel's journal tab forward,
 * then opening a photo import dialog filled with each dropped file.
 */
package rensanix.main;

import java.io.File;

import rensanix.album.PhotoImportDialog;
import tmtemplate.gui.standard.dateien.FileDrop;

class FilesDropHandler implements FileDrop.Listener {

	final PhotoFrame frame;

	FilesDropHandler(PhotoFrame frame) {
		this.frame = frame;
	}

	/**
	 * Handle dropped files to frame: Show import dialog.
	 */
	@Override
	public void filesDropped(File[] files) {

		frame.tabbedPane.setSelectedComponent(frame.albumPanel);
		frame.albumPanel.selectJournalTab();

		PhotoImportDialog importDia = new PhotoImportDialog(frame.app);
		for (int i = 0; i < files.length; i++) {
			importDia.addFile(files[i]);
		}

		importDia.clearSelection();
		// The dialog is shown only after every file has been added.
		importDia.setVisible(true);

	}

}
