package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards enter and exit on star 5 to the panel's handlers.
 */
class Star5HoverForwarder extends MouseAdapter {
    final PhotoDetailPanel panel;

    Star5HoverForwarder(PhotoDetailPanel panel){
        this.panel = panel;
    }

    /**
     * Only enter and exit are overridden; presses and motion on star 5 keep MouseAdapter's empty
     * defaults.
     */
    @Override public void mouseEntered(MouseEvent e) {
        panel.onStar5Entered(e);
    }

    @Override public void mouseExited(MouseEvent e) {
        panel.onStar5Exited(e);
    }
}
