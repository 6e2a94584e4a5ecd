/*
 * Handles the Escape key for ImportDialog. While the file list is shown (index -1) it hides the
 * dialog; otherwise it steps back one photo, or back to the list.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
    final ImportDialog dialog;

    EscapeKeyListener(ImportDialog dialog){
        this.dialog = dialog;
    }

    @Override public void actionPerformed(ActionEvent e) {
        if (dialog.index == -1) {
            dialog.setVisible(false);
        } else {
            dialog.previous();
        }
    }
}
