/*
 * Listener that ignores every event. FilePanel attaches it to the add-file button in initTable.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpListener implements ActionListener {
    final FilePanel panel;

    NoOpListener(FilePanel panel){
        this.panel = panel;
    }

    @Override public void actionPerformed(ActionEvent e) {}
}
