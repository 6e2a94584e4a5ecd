package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the click to onDeleteClick, which has an empty body; deletion runs in
 * DeleteRowsListener.
 */
class DeleteActionListener implements ActionListener
{
    final FotoEditPanel owner;

    DeleteActionListener(FotoEditPanel fotoPanel)
    {
        owner = fotoPanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.onDeleteClick(actionevent);
    }
}
