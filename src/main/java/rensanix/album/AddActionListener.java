/*
 * Swing action listener that hands every click of the panel's add button on to
 * AlbumPhotoListPanel.onAddClick, along with its event.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener implements ActionListener
{
    final AlbumPhotoListPanel owner;

    AddActionListener(AlbumPhotoListPanel fotoPanel)
    {
        owner = fotoPanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.onAddClick(actionevent);
    }
}
