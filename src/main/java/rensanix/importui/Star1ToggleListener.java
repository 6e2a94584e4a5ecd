/*
 * Sets the panel rating to 1, or back to 0 when it is already 1, then redraws the star icons to
 * match.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Star1ToggleListener implements ActionListener {

    final PhotoDetailPanel panel;

    Star1ToggleListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (panel.rating == 1) {
            panel.rating = 0;
        }
        else {
            panel.rating = 1;
        }
        panel.updateStarIcons();
    }
}
