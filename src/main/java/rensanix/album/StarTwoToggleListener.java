/*
 * Toggles the photo rating on the second star. Clicking it while the rating is 2 clears it to 0,
 * and any other rating becomes 2. Then the star icons are redrawn.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarTwoToggleListener implements ActionListener{
    final PhotoEditPanel panel;

    StarTwoToggleListener(PhotoEditPanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent e) {
        if(panel.rating==2){
            panel.rating = 0;
        } else {
            panel.rating = 2;
        }
        panel.updateStarIcons();
    }
}
