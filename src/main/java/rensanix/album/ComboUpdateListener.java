/*
 * Sets an AlbumPanel's category combo to the item matching column 2 of the row passed to
 * updateListener.
 */
package rensanix.album;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class ComboUpdateListener implements IListener
{
    final AlbumPanel owner;

    ComboUpdateListener(AlbumPanel albumPanel)
    {
        owner = albumPanel;
    }

    public void updateListener(Object object)
    {
        DataboxZeile z = (DataboxZeile) object;
        owner.formReady = false;
        // formReady is false only while the combo is being set. If setComboItem throws, formReady
        // stays false.
        TmUtils.setComboItem(z.get(2), owner.categoryCombo);
        owner.formReady = true;
    }
}
