/*
 * Forwards clicks on the close button to KontaktAuswahlDialog.schliessen, which hides the modal
 * dialog without disposing it.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SchliessenListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    SchliessenListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.schliessen(e);
        }
    }
