package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to the panel's onBack handler without changing the event.
 */
class ActionForwarderTwo implements ActionListener {
	final PhotoEditPanel panel;

	ActionForwarderTwo(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onBack(e);
	}
}
