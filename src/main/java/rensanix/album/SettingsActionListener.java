/*
 * Action listener that passes every click of the settings button on to
 * AlbumPhotoListPanel.onSettingsClick, together with its event.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener
{
    final AlbumPhotoListPanel owner;

    SettingsActionListener(AlbumPhotoListPanel fotoPanel)
    {
        owner = fotoPanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.onSettingsClick(actionevent);
    }
}
