/*
 * Relays mouseEntered and mouseExited to the panel's onStar4 handlers; other mouse events use
 * MouseAdapter's empty defaults.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarFourHoverForwarder extends MouseAdapter {
	final PhotoEditPanel panel;

	StarFourHoverForwarder(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.onStar4Entered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.onStar4Exited(e);
	}
}
