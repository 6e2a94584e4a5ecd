package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeThreeListener implements ActionListener{
    final PhotoEditPanel toolbar;

    ModeThreeListener(PhotoEditPanel toolbar){
        this.toolbar = toolbar;
    }

    /**
     * Clicking the star that is already set clears the rating to 0; otherwise it becomes 3.
     */
    @Override public void actionPerformed(ActionEvent e) {
        if(toolbar.rating==3){
            toolbar.rating = 0;
        } else {
            toolbar.rating = 3;
        }
        toolbar.updateStarIcons();
    }
}
