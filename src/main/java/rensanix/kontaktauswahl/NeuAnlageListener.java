/*
 * Forwards clicks on the new button to KontaktAuswahlDialog.neuAnlegen, which opens the contact
 * editor with no row.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NeuAnlageListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    NeuAnlageListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.neuAnlegen(e);
        }
    }
