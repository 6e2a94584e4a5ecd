package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Enter goes to the star 2 click handler; exit goes to the star 3 click handler.
 */
class CellHoverListener extends MouseAdapter {
    final PhotoDetailPanel panel;

    CellHoverListener(PhotoDetailPanel panel){
        this.panel = panel;
    }

    @Override public void mouseEntered(MouseEvent e) {
        panel.onStar2Click(e);
    }

    @Override public void mouseExited(MouseEvent e) {
        panel.onStar3Click(e);
    }
}
