/*
 * Toggles the photo rating on the first star. Clicking it while the rating is 1 clears it to 0,
 * and any other rating becomes 1. Then the star icons are redrawn.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarOneToggleListener implements ActionListener{
    final PhotoEditPanel panel;

    StarOneToggleListener(PhotoEditPanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent e) {
        if(panel.rating==1){
            panel.rating = 0;
        } else {
            panel.rating = 1;
        }
        panel.updateStarIcons();
    }
}
