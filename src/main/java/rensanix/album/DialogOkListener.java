package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener
{
    final PhotoImportDialog dialog;

    DialogOkListener(PhotoImportDialog dialog)
    {
        this.dialog = dialog;
    }

    /**
     * Weiterklicken oder, wenn alle Fotos durch sind, Dialog schließen.
     * 
     * @param evt
     */
    public void actionPerformed(ActionEvent evt)
    {
        // dann sind wir ganz durch
        if (dialog.currentIndex == -1)
        {
            // finished
            dialog.setVisible(false);
        }
        else
        {
            // Otherwise the dialog steps to the previous photo, so photos are shown from last to
            // first.
            dialog.showPreviousPhoto();
        }

    }
}
