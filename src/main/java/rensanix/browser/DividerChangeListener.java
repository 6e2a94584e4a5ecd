/*
 * Property change listener that passes every event, whichever property it names, to
 * saveDividerLocation on the owning PhotoSearchPanel.
 */
package rensanix.browser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DividerChangeListener implements PropertyChangeListener {
        
	final PhotoSearchPanel owner;
	
	DividerChangeListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        owner.saveDividerLocation(evt);
    }
}
