package rensanix.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * F6 hotkey action: starts the slideshow of all photos.
 */
class PlayAllPhotosAction implements ActionListener {

	final PhotoFrame frame;

	PlayAllPhotosAction(PhotoFrame frame) {
		this.frame = frame;
	}

	/**
	 * The event is ignored; playAllPhotos takes nothing from the key press.
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		frame.playAllPhotos();
	}

}
