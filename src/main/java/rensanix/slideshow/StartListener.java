/*
 * Forwards Start button clicks to the dialog's onStart handler, which calls startSlideshow.
 */
package rensanix.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartListener implements ActionListener {

    final PlayerSettingsDialog dialog;

    StartListener(PlayerSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onStart(e);
    }
}
