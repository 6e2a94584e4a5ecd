/*
 * Forwards every button action, event included, to the entfernen method of the
 * KontaktAuswahlDialog it was built with.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntfernenListener implements ActionListener {

    final KontaktAuswahlDialog dialog;
    
    EntfernenListener(KontaktAuswahlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.entfernen(e);
    }

}
