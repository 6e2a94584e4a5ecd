package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event unchanged to the panel's onNextClick handler.
 */
class DelegateListener1 implements ActionListener {

    final PhotoDetailPanel player;

    DelegateListener1(PhotoDetailPanel player) {
        this.player = player;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        player.onNextClick(e);
    }
}
