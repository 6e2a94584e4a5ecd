package rensanix.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to openPlayerDialog on the owner.
 */
class PlayerDialogListener implements ActionListener {
        
	final PhotoSearchPanel owner;
	
	PlayerDialogListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    /**
     * The event is handed on untouched, so openPlayerDialog sees the original event source.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openPlayerDialog(e);
    }
}
