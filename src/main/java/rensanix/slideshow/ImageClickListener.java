/*
 * Mouse adapter that passes each mouse press on the image panel to the frame's onImageClick.
 */
package rensanix.slideshow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ImageClickListener extends MouseAdapter {

	final SlideshowFrame viewer;
	
	ImageClickListener(SlideshowFrame viewer) {
		this.viewer = viewer;
	}

	@Override
	public void mousePressed(MouseEvent evt) {
		viewer.onImageClick(evt);
	}
}
