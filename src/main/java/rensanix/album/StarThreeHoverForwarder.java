/*
 * Relays mouseEntered and mouseExited to the panel's onStar3 handlers; other mouse events use
 * MouseAdapter's empty defaults.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarThreeHoverForwarder extends MouseAdapter {
	final PhotoEditPanel panel;

	StarThreeHoverForwarder(PhotoEditPanel panel) {
		this.panel = panel;

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.onStar3Entered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.onStar3Exited(e);
	}
}
