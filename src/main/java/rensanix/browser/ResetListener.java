/*
 * Action listener that passes each event to resetAll on the owning PhotoSearchPanel.
 */
package rensanix.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {
        
	final PhotoSearchPanel owner;
	
	ResetListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.resetAll(e);
    }
}
