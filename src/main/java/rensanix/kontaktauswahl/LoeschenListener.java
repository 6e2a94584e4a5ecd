/*
 * Forwards clicks on the delete button to KontaktAuswahlDialog.loeschen, which asks for
 * confirmation before removing the selected contact rows.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoeschenListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    LoeschenListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.loeschen(e);
        }
    }
