/*
 * Forwards clicks on the contact table's settings button to
 * KontaktAuswahlDialog.platzhalterKontakt, whose body is empty, so the click changes nothing.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlatzhalterKontaktListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    PlatzhalterKontaktListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.platzhalterKontakt(e);
        }
    }
