/*
 * Action listener that passes every click of the edit button on to
 * AlbumPhotoListPanel.onEditClick, together with its event.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener
{
    final AlbumPhotoListPanel owner;

    EditActionListener(AlbumPhotoListPanel fotoPanel)
    {
        owner = fotoPanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.onEditClick(actionevent);
    }
}
