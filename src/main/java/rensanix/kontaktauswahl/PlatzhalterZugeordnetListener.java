/*
 * Forwards clicks on the assigned table's settings button to
 * KontaktAuswahlDialog.platzhalterZugeordnet, whose body is empty, so the click changes nothing.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlatzhalterZugeordnetListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    PlatzhalterZugeordnetListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.platzhalterZugeordnet(e);
        }
    }
