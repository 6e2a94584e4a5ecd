/*
 * Relays mouseEntered and mouseExited to the panel's onStar1 handlers; other mouse events use
 * MouseAdapter's empty defaults.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarOneHoverForwarder extends MouseAdapter {
	final PhotoEditPanel panel;

	StarOneHoverForwarder(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.onStar1Entered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.onStar1Exited(e);
	}
}
