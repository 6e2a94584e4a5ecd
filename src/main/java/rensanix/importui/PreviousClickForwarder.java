/*
 * Forwards the button event unchanged to the panel's onPreviousClick handler.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousClickForwarder implements ActionListener {

    final PhotoDetailPanel panel;

    PreviousClickForwarder(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPreviousClick(e);
    }
}
