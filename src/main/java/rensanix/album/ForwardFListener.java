package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the contacts button's click to editContacts.
 */
class ForwardFListener implements ActionListener {
	final AlbumPhotoPanel panel;

	ForwardFListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.editContacts(e);
	}
}
