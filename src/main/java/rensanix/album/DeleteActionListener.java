/*
 * Action listener that passes every click of the delete button on to
 * AlbumPhotoListPanel.onDeleteClick, together with its event.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener
{
    final AlbumPhotoListPanel owner;

    DeleteActionListener(AlbumPhotoListPanel fotoPanel)
    {
        owner = fotoPanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.onDeleteClick(actionevent);
    }
}
