/*
 * Enables the left-arrow button whenever at least one assigned row is selected, and disables it on
 * an empty selection, by reading the dialog's package-private fields directly.
 */
package rensanix.kontaktauswahl;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ZugeordnetAuswahlListener implements ListSelectionListener
    {
    final KontaktAuswahlDialog dialog;

    ZugeordnetAuswahlListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void valueChanged(ListSelectionEvent e)
        {
        int[] reihen = dialog.zugeordnetTabelle.getSelectedRows();
        dialog.entfernenButton.setEnabled(reihen.length != 0);
        }
    }
