/*
 * Passes each action event unchanged to the panel's onFinish handler, holding no state of its own.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FinishListener implements ActionListener {
	final PhotoEditPanel panel;

	FinishListener(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onFinish(e);
	}
}
