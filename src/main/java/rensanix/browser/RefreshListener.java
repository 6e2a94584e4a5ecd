/*
 * Action listener that passes each event, unchanged, to refresh on the owning PhotoSearchPanel.
 */
package rensanix.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
        
	final PhotoSearchPanel owner;
	
	RefreshListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.refresh(e);
    }
}
