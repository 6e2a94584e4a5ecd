/*
 * Toggles the owner's minRating between 3 and 0: at 3 a click clears it, and at any other value it
 * sets 3.
 */
package rensanix.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterThreeToggleListener implements ActionListener {
    
	final PhotoSearchPanel owner;
	
	FilterThreeToggleListener(PhotoSearchPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		if (owner.minRating == 3) {
			// Toggle off
			owner.minRating = 0;
		} else {
			// Toggle on
			owner.minRating = 3;
		}
		// Runs after either branch, so both calls see the new minRating.
		owner.feldeGeaendert(0);
		owner.updateStarIcons();
	}
}
