/*
 * Forwards a click on the add-folder button to FilePanel.addFolder, passing the event through
 * unchanged.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddFolderListener implements ActionListener{
    final FilePanel panel;

    AddFolderListener(FilePanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent evt) {
        panel.addFolder(evt);
    }
}
