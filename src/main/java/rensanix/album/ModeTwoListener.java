package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeTwoListener implements ActionListener{
    final PhotoEditPanel toolbar;

    ModeTwoListener(PhotoEditPanel toolbar){
        this.toolbar = toolbar;
    }

    /**
     * Clicking the star that is already set clears the rating to 0; otherwise it becomes 2.
     */
    @Override public void actionPerformed(ActionEvent e) {
        if(toolbar.rating==2){
            toolbar.rating = 0;
        } else {
            toolbar.rating = 2;
        }
        toolbar.updateStarIcons();
    }
}
