/*
 * Forwards a click on the add-file button to FilePanel.addFiles, passing the event through
 * unchanged.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddFilesListener implements ActionListener{
    final FilePanel panel;

    AddFilesListener(FilePanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent evt) {
        panel.addFiles(evt);
    }
}
