package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards enter to the star 2 hover handler and exit to the star 3 hover handler of the panel.
 */
class ListHoverListener extends MouseAdapter {
    final PhotoDetailPanel panel;

    ListHoverListener(PhotoDetailPanel panel){
        this.panel = panel;
    }

    @Override public void mouseEntered(MouseEvent e) {
        panel.onStar2Hover(e);
    }

    @Override public void mouseExited(MouseEvent e) {
        panel.onStar3Hover(e);
    }
}
