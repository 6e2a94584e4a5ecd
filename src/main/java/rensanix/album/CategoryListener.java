/*
 * Callback that onEditCategories hands to the category settings dialog; it casts the received
 * object to a DataboxZeile and selects that row's get(2) value in the owner's category box.
 */
package rensanix.album;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class CategoryListener implements IListener
{
    final PhotoEditPanel owner;

    CategoryListener(PhotoEditPanel p)
    {
        owner = p;
    }

    @Override
    public void updateListener(Object o)
    {
        DataboxZeile z = (DataboxZeile) o;

        // Combobox-Eintrag selektieren
        owner.initialized = false;
        TmUtils.setComboItem(z.get(2), owner.categoryBox);
        // Set back to true, so the flag is restored once the programmatic selection is done.
        owner.initialized = true;
    }
}
