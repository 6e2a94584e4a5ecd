package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeOneListener implements ActionListener{
    final PhotoEditPanel toolbar;

    ModeOneListener(PhotoEditPanel toolbar){
        this.toolbar = toolbar;
    }

    @Override public void actionPerformed(ActionEvent e) {
        // Clicking the star that is already set clears the rating to 0; any other value becomes 1.
        if(toolbar.rating==1){
            toolbar.rating = 0;
        } else {
            toolbar.rating = 1;
        }
        toolbar.updateStarIcons();
    }
}
