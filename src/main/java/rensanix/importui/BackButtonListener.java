/*
 * Forwards Back button clicks to the panel's onPreviousClick, which saves the form before moving
 * to the previous record.
 */
package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackButtonListener implements ActionListener {
    private final PhotoDetailPanel outerPanel;

    BackButtonListener(PhotoDetailPanel outerPanel) {
        this.outerPanel = outerPanel;
    }

    public void actionPerformed(ActionEvent evt) {
        outerPanel.onPreviousClick(evt);
    }
}
