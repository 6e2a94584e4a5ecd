/*
 * Forwards clicks on the edit button to KontaktAuswahlDialog.bearbeiteAuswahl, which opens an
 * editor only when exactly one contact row is selected.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BearbeitenListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    BearbeitenListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.bearbeiteAuswahl(e);
        }
    }
