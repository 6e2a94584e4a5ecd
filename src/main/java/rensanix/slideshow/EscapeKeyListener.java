/*
 * Action listener that hides the slideshow frame on every event; SlideshowFrame binds it to the
 * Escape key.
 */
package rensanix.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
        
	final SlideshowFrame viewer;

	EscapeKeyListener(SlideshowFrame viewer) {
        this.viewer = viewer;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        viewer.setVisible(false);
    }
}
