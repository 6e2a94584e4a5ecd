package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that hands every action event to the dialog's entfernen method.
 */
class EventForwarder implements ActionListener {

    final KontaktAuswahlDialog panel;
    
    EventForwarder(KontaktAuswahlDialog panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.entfernen(e);
    }

}
