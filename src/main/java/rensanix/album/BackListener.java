/*
 * Forwards each action event to PhotoEditPanel.onBack, which saves the shown record and asks the
 * dialog for the previous photo.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackListener implements ActionListener
{
    final PhotoEditPanel owner;

    BackListener(PhotoEditPanel p)
    {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        owner.onBack(evt);
    }
}
