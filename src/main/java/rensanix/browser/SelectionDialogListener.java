package rensanix.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to openSelectionDialog on the owner.
 */
class SelectionDialogListener implements ActionListener {
        
	final PhotoSearchPanel owner;
	
	SelectionDialogListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openSelectionDialog(e);
    }
}
