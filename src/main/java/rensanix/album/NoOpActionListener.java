package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deliberately empty; the owner is stored but never used.
 */
class NoOpActionListener implements ActionListener
{
    final FotoEditPanel owner;

    NoOpActionListener(FotoEditPanel fotoPanel)
    {
        owner = fotoPanel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
    }
}
