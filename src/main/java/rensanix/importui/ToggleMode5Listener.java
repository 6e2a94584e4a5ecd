package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clicking the five-star button sets the rating to 5, or clears it to 0 when it is already 5, then
 * redraws the stars.
 */
class ToggleMode5Listener implements ActionListener {

    final PhotoDetailPanel foto;

    ToggleMode5Listener(PhotoDetailPanel foto) {
        this.foto = foto;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (foto.rating == 5) {
            foto.rating = 0;
        }
        else {
            foto.rating = 5;
        }
        foto.updateStarIcons();
    }
}
