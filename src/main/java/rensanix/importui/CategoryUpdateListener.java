package rensanix.importui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class CategoryUpdateListener implements IListener {
    private final PhotoDetailPanel outerPanel;

    CategoryUpdateListener(PhotoDetailPanel outerPanel) {
        this.outerPanel = outerPanel;
    }

    /**
     * param must be a DataboxZeile, otherwise the cast throws. Column 2 of the row is the value
     * selected in the combo.
     */
    public void updateListener(Object param) {
        DataboxZeile z = (DataboxZeile)param;
        // initialized stays false only while the selection changes, then is restored to true.
        outerPanel.initialized = false;
        TmUtils.setComboItem(  z.get(2),outerPanel.categoryCombo );
        outerPanel.initialized = true;
    }
}
