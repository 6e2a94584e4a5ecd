/*
 * Forwards clicks on the right-arrow button to KontaktAuswahlDialog.hinzufuegen, which turns each
 * selected contact into an assignment row for the owner.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HinzufuegenListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    HinzufuegenListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.hinzufuegen(e);
        }
    }
