package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the previous button's click to gotoPrevious.
 */
class ForwardDListener implements ActionListener {
	final AlbumPhotoPanel panel;

	ForwardDListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.gotoPrevious(e);
	}
}
