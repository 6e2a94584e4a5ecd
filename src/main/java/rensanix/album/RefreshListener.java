/*
 * When called back, refreshes the album panels of an AlbumPanel's edit panel, which it casts to
 * AlbumEditPanel.
 */
package rensanix.album;

import tmtemplate.einstellungen.IListener;

class RefreshListener implements IListener
{
    final AlbumPanel owner;

    RefreshListener(AlbumPanel albumPanel)
    {
        owner = albumPanel;
    }

    public void updateListener(Object object)
    {
        ((AlbumEditPanel) owner.editPanel).refreshAlbumPanels();
    }
}
