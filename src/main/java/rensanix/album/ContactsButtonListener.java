/*
 * Connects the contacts button to its AlbumPhotoPanel, passing each ActionEvent through with no
 * checks or state of its own.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the contacts button's click to editContacts.
 */
class ContactsButtonListener implements ActionListener {
	final AlbumPhotoPanel panel;

	ContactsButtonListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.editContacts(e);
	}
}
