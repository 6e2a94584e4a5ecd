/*
 * Relays mouseEntered and mouseExited to the panel's onStar5 handlers; other mouse events use
 * MouseAdapter's empty defaults.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarFiveHoverForwarder extends MouseAdapter {
	final PhotoEditPanel panel;

	StarFiveHoverForwarder(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.onStar5Entered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.onStar5Exited(e);
	}
}
