/*
 * Sets the panel rating to 5, or clears it to 0 when 5 was already set, then redraws the star
 * icons.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Star5ToggleListener implements ActionListener {

    final PhotoDetailPanel panel;

    Star5ToggleListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (panel.rating == 5) {
            panel.rating = 0;
        }
        else {
            panel.rating = 5;
        }
        panel.updateStarIcons();
    }
}
