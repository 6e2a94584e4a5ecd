/*
 * Forwards Cancel button clicks to the dialog's onCancel handler, which only hides the dialog.
 */
package rensanix.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

    final PlayerSettingsDialog dialog;

    CancelListener(PlayerSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onCancel(e);
    }
}
