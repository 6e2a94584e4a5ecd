/*
 * Forwards the button event unchanged to the panel's onNextClick handler.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextButtonListener implements ActionListener {

    final PhotoDetailPanel panel;

    NextButtonListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onNextClick(e);
    }
}
