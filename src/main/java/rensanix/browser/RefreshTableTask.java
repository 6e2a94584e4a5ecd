/*
 * Refreshes the owner's photo table and writes the row count to countLabel. It then keeps the wait
 * dialog open until at least one second has passed, and finally hides and disposes it.
 */
package rensanix.browser;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.gui.standard.wait.TmDialogWait;
import tmtemplate.tmUtils.TmZahl;

class RefreshTableTask implements Runnable {
	
	final TmDialogWait dlg;
	final PhotoSearchPanel owner;
	
    RefreshTableTask(PhotoSearchPanel owner, TmDialogWait dlg) {
		this.owner = owner;
    	this.dlg = dlg;
	}

	public void run() {
        long startTime = System.nanoTime();
        // Tabelle aktualisieren
		TmTabelle.refreshTabelle(owner.tableModel, null, owner.photoTable);
		// The count is formatted through TmZahl and wrapped in brackets, for example "[42]".
		owner.countLabel.setText("[" + TmZahl.getZahlToString(owner.controller, owner.photoTable.getRowCount()) + "]");
        long elapsedTime = System.nanoTime() - startTime;
        // Wartedialog mindestens eine Sekunde anzeigen
        long left = 1000-(long)((elapsedTime)/1000000d);
        // For example, a 300 ms refresh leaves 700 ms of sleep. A 1400 ms refresh gives -400,
        // which is clamped to 0 because Thread.sleep rejects negative values.
        if (left < 0) {
            left = 0;
        }
        // An interrupt only cuts the wait short; the dialog is still closed afterwards.
        try {
            Thread.sleep(left);
        } catch (InterruptedException e) {}
        dlg.setVisible(false);
        dlg.dispose();
    }
}
