/*
 * Passes each action event unchanged to the panel's onBack handler, holding no state of its own.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackForwarder implements ActionListener {
	final PhotoEditPanel panel;

	BackForwarder(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onBack(e);
	}
}
