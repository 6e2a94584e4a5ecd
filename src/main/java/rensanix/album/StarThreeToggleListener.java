/*
 * Toggles the photo rating on the third star. Clicking it while the rating is 3 clears it to 0,
 * and any other rating becomes 3. Then the star icons are redrawn.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarThreeToggleListener implements ActionListener{
    final PhotoEditPanel panel;

    StarThreeToggleListener(PhotoEditPanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent e) {
        if(panel.rating==3){
            panel.rating = 0;
        } else {
            panel.rating = 3;
        }
        panel.updateStarIcons();
    }
}
