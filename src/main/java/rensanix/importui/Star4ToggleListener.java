/*
 * Sets the panel rating to 4, or back to 0 when it already is 4, then updates the star icons.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Star4ToggleListener implements ActionListener {

    final PhotoDetailPanel panel;

    Star4ToggleListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (panel.rating == 4) {
            panel.rating = 0;
        }
        else {
            panel.rating = 4;
        }
        panel.updateStarIcons();
    }
}
