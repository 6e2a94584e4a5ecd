package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clicking the two-star button sets the rating to 2, or clears it to 0 when it is already 2, then
 * redraws the stars.
 */
class ToggleMode2Listener implements ActionListener {

    final PhotoDetailPanel player;

    ToggleMode2Listener(PhotoDetailPanel player) {
        this.player = player;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (player.rating == 2) {
            player.rating = 0;
        }
        else {
            player.rating = 2;
        }
        player.updateStarIcons();
    }
}
