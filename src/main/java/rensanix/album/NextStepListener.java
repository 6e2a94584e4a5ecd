/*
 * Forwards the next-button click to submitAlbum, which passes the typed album name to the import
 * dialog.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextStepListener implements ActionListener {

    final PhotoAlbumPanel panel;

    NextStepListener(PhotoAlbumPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.submitAlbum(e);
    }
}
