package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clicking the four-star button sets the rating to 4, or clears it to 0 when it is already 4, then
 * redraws the stars.
 */
class ToggleMode4Listener implements ActionListener {

    final PhotoDetailPanel player;

    ToggleMode4Listener(PhotoDetailPanel player) {
        this.player = player;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (player.rating == 4) {
            player.rating = 0;
        }
        else {
            player.rating = 4;
        }
        player.updateStarIcons();
    }
}
