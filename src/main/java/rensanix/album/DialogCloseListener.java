/*
 * Refreshes the album panels when called back. The owner's edit panel must be an AlbumEditPanel,
 * otherwise the cast throws.
 */
package rensanix.album;

import tmtemplate.einstellungen.IListener;

class DialogCloseListener implements IListener
{
    final AlbumPhotoListPanel owner;

    DialogCloseListener(AlbumPhotoListPanel editPanel)
    {
        owner = editPanel;
    }

    public void updateListener(Object object)
    {
        ((AlbumEditPanel) owner.editPanel).refreshAlbumPanels();
    }
}
