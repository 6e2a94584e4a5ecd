/*
 * F5 hotkey listener that switches the frame to the album list through showAlbumPanel.
 */
package rensanix.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowAlbumAction implements ActionListener {

	final PhotoFrame frame;

	ShowAlbumAction(PhotoFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		frame.showAlbumPanel();
	}

}
