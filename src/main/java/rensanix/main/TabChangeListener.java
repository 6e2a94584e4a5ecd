/*
 * Forwards selection changes of the frame's tabbed pane to PhotoFrame.onTabChanged.
 */
package rensanix.main;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {

	final PhotoFrame frame;

	TabChangeListener(PhotoFrame frame) {
		this.frame = frame;
	}

	@Override
	public void stateChanged(ChangeEvent arg0) {
		frame.onTabChanged(arg0);
	}

}
