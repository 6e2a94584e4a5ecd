/*
 * Action listener that passes each event, unchanged, to openDictionaryConfig on the
 * PhotoSearchPanel given at construction.
 */
package rensanix.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DictionaryConfigListener implements ActionListener {
        
	final PhotoSearchPanel owner;
	
	DictionaryConfigListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openDictionaryConfig(e);
    }
}
