/*
 * Action listener whose click handler does nothing. initTableModel attaches it to the add button
 * alongside AddActionListener.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener implements ActionListener
{
    final AlbumPhotoListPanel owner;

    NoOpActionListener(AlbumPhotoListPanel fotoPanel)
    {
        owner = fotoPanel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
    }
}
