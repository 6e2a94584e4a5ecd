/*
 * Connects the previous button to its AlbumPhotoPanel, passing each ActionEvent through with no
 * checks or state of its own.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the previous button's click to gotoPrevious.
 */
class PreviousPhotoListener implements ActionListener {
	final AlbumPhotoPanel panel;

	PreviousPhotoListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.gotoPrevious(e);
	}
}
