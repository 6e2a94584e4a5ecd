package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Enter goes to the star 4 click handler; exit goes to the star 5 click handler.
 */
class LabelHoverListener extends MouseAdapter {
    final PhotoDetailPanel panel;

    LabelHoverListener(PhotoDetailPanel panel){
        this.panel = panel;
    }

    @Override public void mouseEntered(MouseEvent e) {
        panel.onStar4Click(e);
    }

    @Override public void mouseExited(MouseEvent e) {
        panel.onStar5Click(e);
    }
}
