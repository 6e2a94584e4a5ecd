package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event unchanged to the panel's onFolderClick handler.
 */
class FolderButtonListener implements ActionListener {

    final PhotoDetailPanel panel;

    FolderButtonListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onFolderClick(e);
    }
}
