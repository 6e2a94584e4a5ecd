package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event unchanged to the panel's onPreviousClick handler.
 */
class DelegateListener2 implements ActionListener {

    final PhotoDetailPanel player;

    DelegateListener2(PhotoDetailPanel player) {
        this.player = player;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        player.onPreviousClick(e);
    }
}
