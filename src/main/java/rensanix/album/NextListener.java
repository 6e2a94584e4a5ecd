/*
 * Passes each action event unchanged to the panel's onNext handler, holding no state of its own.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextListener implements ActionListener {
	final PhotoEditPanel panel;

	NextListener(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onNext(e);
	}
}
