/*
 * Relays mouseEntered and mouseExited to the panel's onStar2 handlers; other mouse events use
 * MouseAdapter's empty defaults.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarTwoHoverForwarder extends MouseAdapter {
	final PhotoEditPanel panel;

	StarTwoHoverForwarder(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.onStar2Entered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.onStar2Exited(e);
	}
}
