/*
 * Action listener that passes each event to ignoreAction on the owning PhotoSearchPanel and does
 * nothing else.
 */
package rensanix.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {
    
	final PhotoSearchPanel owner;
	
    SettingsButtonListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.ignoreAction(e);
    }
}
