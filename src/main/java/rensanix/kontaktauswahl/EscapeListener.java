/*
 * Hides the dialog when Escape is pressed; registriereEscape binds it to the root pane, and hiding
 * does not dispose the window.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeListener implements ActionListener
    {
    final KontaktAuswahlDialog dialog;

    EscapeListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.setVisible(false);
        }
    }
