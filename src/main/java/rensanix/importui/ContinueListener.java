/*
 * Forwards a click on the next button to FilePanel.goNext, which moves the import dialog to the
 * detail step.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContinueListener implements ActionListener {
    final FilePanel panel;

    ContinueListener(FilePanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent evt) {
        panel.goNext(evt);
    }
}
