/*
 * Attached to the add-file button by initTable next to PhotoFilesListener; its handler is empty.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpListener implements ActionListener {

    final PhotoAlbumPanel panel;

    NoOpListener(PhotoAlbumPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
