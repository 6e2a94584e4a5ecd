/*
 * Sets the owner's category combo from the row passed in, using the value at index 2 of the
 * DataboxZeile.
 */
package rensanix.browser;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class ComboUpdateListener implements IListener {
        
	final PhotoSearchPanel owner;
	
    ComboUpdateListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object object) {
        DataboxZeile zeile = (DataboxZeile) object;
        // Held false only while setComboItem runs, so owner code that checks formInitialized sees
        // false during this change.
        owner.formInitialized = false;
        TmUtils.setComboItem(zeile.get(2), owner.categoryCombo);
        owner.formInitialized = true;
    }
}
