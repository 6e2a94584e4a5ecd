/*
 * Escape-key action of the settings dialog; it hides the dialog directly instead of going through
 * onCancel.
 */
package rensanix.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener implements ActionListener {

    final PlayerSettingsDialog dialog;

    HideDialogListener(PlayerSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
