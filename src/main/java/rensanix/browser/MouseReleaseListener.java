/*
 * Mouse adapter that reacts only to button release and passes the event to showImageModal on the
 * owning PhotoSearchPanel.
 */
package rensanix.browser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseReleaseListener extends MouseAdapter {
        
	final PhotoSearchPanel owner;
	
	MouseReleaseListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        owner.showImageModal(evt);
    }
}
