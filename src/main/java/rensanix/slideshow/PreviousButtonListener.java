/*
 * Action listener for the previous button that calls showPrevious, which does nothing at the first
 * photo.
 */
package rensanix.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousButtonListener implements ActionListener {

	final SlideshowFrame viewer;

	PreviousButtonListener(SlideshowFrame viewer) {
		this.viewer = viewer;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		viewer.showPrevious(evt);
	}
}
