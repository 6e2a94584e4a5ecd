package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards a mouse press on the preview to onImagePanelClicked, which moves to the next photo.
 */
class ImageClickListener extends MouseAdapter {
	final AlbumPhotoPanel panel;

	ImageClickListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	/**
	 * Acts on press, not click, so the next photo is shown before the mouse button is released.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		panel.onImagePanelClicked(e);
	}
}
