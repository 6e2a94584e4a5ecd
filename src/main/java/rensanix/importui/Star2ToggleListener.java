/*
 * Sets the panel rating to 2, or clears it to 0 when it is already 2, then redraws the star icons.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Star2ToggleListener implements ActionListener {

    final PhotoDetailPanel panel;

    Star2ToggleListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (panel.rating == 2) {
            panel.rating = 0;
        }
        else {
            panel.rating = 2;
        }
        panel.updateStarIcons();
    }
}
