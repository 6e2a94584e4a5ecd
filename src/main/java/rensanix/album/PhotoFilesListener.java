/*
 * Forwards the file button's click to onAddFiles, which adds the photos picked in a file dialog
 * and refreshes the table.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhotoFilesListener implements ActionListener {

    final PhotoAlbumPanel panel;

    PhotoFilesListener(PhotoAlbumPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddFiles(e);
    }
}
