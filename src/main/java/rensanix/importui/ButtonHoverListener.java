package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Enter goes to the star 1 hover handler; exit goes to the star 1 click handler.
 */
class ButtonHoverListener extends MouseAdapter {
    final PhotoDetailPanel panel;

    ButtonHoverListener(PhotoDetailPanel panel){
        this.panel = panel;
    }

    @Override public void mouseEntered(MouseEvent e) {
        panel.onStar1Hover(e);
    }

    @Override public void mouseExited(MouseEvent e) {
        panel.onStar1Click(e);
    }
}
