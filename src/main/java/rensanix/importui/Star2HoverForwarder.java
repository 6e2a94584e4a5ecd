package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards enter and exit on star 2 to the panel's handlers.
 */
class Star2HoverForwarder extends MouseAdapter {
    final PhotoDetailPanel panel;

    Star2HoverForwarder(PhotoDetailPanel panel){
        this.panel = panel;
    }

    /**
     * Only enter and exit are overridden; presses and motion on star 2 keep MouseAdapter's empty
     * defaults.
     */
    @Override public void mouseEntered(MouseEvent e) {
        panel.onStar2Entered(e);
    }

    @Override public void mouseExited(MouseEvent e) {
        panel.onStar2Exited(e);
    }
}
