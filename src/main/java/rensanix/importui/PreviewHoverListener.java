package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards enter to the star 4 hover handler and exit to the star 5 hover handler of the panel.
 */
class PreviewHoverListener extends MouseAdapter {
    final PhotoDetailPanel panel;

    PreviewHoverListener(PhotoDetailPanel panel){
        this.panel = panel;
    }

    @Override public void mouseEntered(MouseEvent e) {
        panel.onStar4Hover(e);
    }

    @Override public void mouseExited(MouseEvent e) {
        panel.onStar5Hover(e);
    }
}
