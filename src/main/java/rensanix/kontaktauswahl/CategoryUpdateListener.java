/*
 * Takes a category row as an Object, casts it to DataboxZeile and selects the entry matching its
 * column 2 in the owning ContactEditPanel's category combo. The comboListenerEnabled flag is
 * lowered during that selection and raised again afterwards.
 */
package rensanix.kontaktauswahl;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class CategoryUpdateListener implements IListener {

    final ContactEditPanel panel;

    CategoryUpdateListener(ContactEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void updateListener(Object o) {
        DataboxZeile categ = (DataboxZeile)o;
        panel.comboListenerEnabled = false;
        TmUtils.setComboItem(categ.get(2), panel.categoryCombo);
        panel.comboListenerEnabled = true;
    }

}
