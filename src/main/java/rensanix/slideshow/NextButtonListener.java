/*
 * Action listener for the next button that calls showNext, so clicks follow the same repeat rule
 * as the auto-advance loop.
 */
package rensanix.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextButtonListener implements ActionListener {
    
	final SlideshowFrame viewer;
	
    NextButtonListener(SlideshowFrame viewer) {
        this.viewer = viewer;
    }

    public void actionPerformed(ActionEvent evt) {
        viewer.showNext(evt);
    }
}
