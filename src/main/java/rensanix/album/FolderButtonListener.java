package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the folder button's click to openPhotoFolder, which opens the album's photo folder.
 */
class FolderButtonListener implements ActionListener
{
    /**
     * Every click on this listener reaches this one panel; final, so it cannot be swapped later.
     */
    final AlbumPhotoPanel owner;

    FolderButtonListener(AlbumPhotoPanel editPanel)
    {
        owner = editPanel;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.openPhotoFolder(e);
    }
}
