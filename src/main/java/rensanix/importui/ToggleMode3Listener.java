package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clicking the three-star button sets the rating to 3, or clears it to 0 when it is already 3,
 * then redraws the stars.
 */
class ToggleMode3Listener implements ActionListener {

    final PhotoDetailPanel player;

    ToggleMode3Listener(PhotoDetailPanel player) {
        this.player = player;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (player.rating == 3) {
            player.rating = 0;
        }
        else {
            player.rating = 3;
        }
        player.updateStarIcons();
    }
}
