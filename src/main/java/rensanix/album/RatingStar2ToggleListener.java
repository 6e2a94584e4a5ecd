package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toggles the rating between 2 and 0, so a second click on the same star clears it. The photo
 * is marked changed so save writes the rating.
 */
class RatingStar2ToggleListener implements ActionListener {
	final AlbumPhotoPanel panel;

	RatingStar2ToggleListener(AlbumPhotoPanel panel) {
		this.panel = panel;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only an exact match clears the rating; clicking star 2 while another rating is set
		// replaces it with 2.
		if (panel.rating == 2)
			panel.rating = 0;
		else {
			panel.rating = 2;
		}
		panel.updateRatingIcons();
		panel.changed = true;
	}
}
