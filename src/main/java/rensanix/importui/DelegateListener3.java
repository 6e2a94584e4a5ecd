package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event unchanged to the panel's onFolderClick handler.
 */
class DelegateListener3 implements ActionListener {

    final PhotoDetailPanel player;

    DelegateListener3(PhotoDetailPanel player) {
        this.player = player;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        player.onFolderClick(e);
    }
}
