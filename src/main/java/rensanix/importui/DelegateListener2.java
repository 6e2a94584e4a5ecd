package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event unchanged to the panel's onPreviousClick handler.
 */
class DelegateListener2 implements ActionListener {

    final PhotoDetailPanel panel;

    DelegateListener2(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPreviousClick(e);
    }
}
