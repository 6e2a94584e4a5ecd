/*
 * Refresh callback handed to the editor opened by bearbeiteAuswahl; it ignores the row it receives
 * and rebuilds the dialog's contact filter and table.
 */
package rensanix.kontaktauswahl;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

class SucheRefreshListener implements TabellenRefreshListener
    {
    final KontaktAuswahlDialog dialog;

    SucheRefreshListener(KontaktAuswahlDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void refreshTabelle(DataboxZeile zeile)
        {
        dialog.aktualisiereKontakte();
        }

    }
