/*
 * Forwards the directory button's click to onAddDirectory, which adds the image files directly
 * inside a chosen folder.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoDirectoryListener implements ActionListener {

    final PhotoAlbumPanel panel;
    PhotoDirectoryListener(PhotoAlbumPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddDirectory(e);
    }

}
