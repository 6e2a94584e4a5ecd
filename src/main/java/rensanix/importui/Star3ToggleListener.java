/*
 * Sets the panel rating to 3, or clears it to 0 when it already is 3, then refreshes the star
 * icons.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Star3ToggleListener implements ActionListener {

    final PhotoDetailPanel panel;

    Star3ToggleListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (panel.rating == 3) {
            panel.rating = 0;
        }
        else {
            panel.rating = 3;
        }
        panel.updateStarIcons();
    }
}
