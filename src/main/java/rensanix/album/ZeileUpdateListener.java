package rensanix.album;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Fills the owner's category combo from the row picked in the category dictionary, using the row's
 * value at index 2.
 */
class ZeileUpdateListener implements IListener
{
    final AlbumPhotoPanel owner;

    ZeileUpdateListener(AlbumPhotoPanel editPanel)
    {
        owner = editPanel;
    }

    @Override
    public void updateListener(Object o)
    {
        // Expects the DataboxZeile chosen in the category dictionary.
        DataboxZeile z = (DataboxZeile) o;

        // The flag is off while the combo is set from code, so the panel's own field listener
        // ignores it; the photo is then marked changed here so save writes the new category.
        owner.formInitialised = false;
        // An argument that is not a DataboxZeile fails the cast above before any field is touched.
        TmUtils.setComboItem(z.get(2), owner.categoryCombo);
        owner.formInitialised = true;
        owner.changed = true;
    }
}
