/*
 * Enables the right-arrow button whenever at least one contact row is selected, and disables it on
 * an empty selection, by reading the dialog's package-private fields directly.
 */
package rensanix.kontaktauswahl;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class KontaktTabellenAuswahlListener implements ListSelectionListener
    {
    final KontaktAuswahlDialog dialog;

    KontaktTabellenAuswahlListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void valueChanged(ListSelectionEvent e)
        {
        int[] reihen = dialog.kontaktTabelle.getSelectedRows();
        dialog.hinzufuegenButton.setEnabled(reihen.length != 0);
        }
    }
