/*
 * Forwards a click on the done button to FilePanel.finish, which disables the button and starts
 * the import.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FinishListener implements ActionListener {
    final FilePanel panel;

    FinishListener(FilePanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent evt) {
        panel.finish(evt);
    }
}
