/*
 * Connects the zoom button to its AlbumPhotoPanel, passing each ActionEvent through with no checks
 * or state of its own.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the zoom button's click to showImagesFullscreen.
 */
class ZoomButtonListener implements ActionListener {
	final AlbumPhotoPanel panel;

	ZoomButtonListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.showImagesFullscreen(e);
	}
}
