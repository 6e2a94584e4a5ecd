package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clicking the one-star button sets the rating to 1, or clears it to 0 when it is already 1, then
 * redraws the stars.
 */
class ToggleMode1Listener implements ActionListener {

    final PhotoDetailPanel player;

    ToggleMode1Listener(PhotoDetailPanel player) {
        this.player = player;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (player.rating == 1) {
            player.rating = 0;
        }
        else {
            player.rating = 1;
        }
        player.updateStarIcons();
    }
}
