package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the previous button's click to gotoPrevious.
 */
class ForwardDListener implements ActionListener {
	final FotoEditPanel2 panel;

	ForwardDListener(FotoEditPanel2 panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.gotoPrevious(e);
	}
}
