/*
 * Connects the category button to its AlbumPhotoPanel, which is set at construction and receives
 * each ActionEvent unchanged.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the category button's click to showCategoryDialog.
 */
class CategoryButtonListener implements ActionListener
{
    /**
     * Final, so a listener always serves the panel it was built for.
     */
    final AlbumPhotoPanel owner;

    CategoryButtonListener(AlbumPhotoPanel editPanel)
    {
        owner = editPanel;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.showCategoryDialog(e);
    }
}
