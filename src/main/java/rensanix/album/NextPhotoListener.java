/*
 * Connects the next button to its AlbumPhotoPanel, passing each ActionEvent through with no checks
 * of its own.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the next button's click to gotoNext.
 */
class NextPhotoListener implements ActionListener {
	final AlbumPhotoPanel panel;

	NextPhotoListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.gotoNext(e);
	}
}
