package rensanix.importui;

import tmtemplate.gui.standard.wait.TmDialogProgress;

/**
 * Runs the import on a background thread and then closes the progress dialog, releasing the
 * blocked startImport.
 */
class ImportWorker implements Runnable{
    final TmDialogProgress progress;
    final ImportDialog dialog;

    ImportWorker(ImportDialog dialog, TmDialogProgress progress){
        this.dialog = dialog;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Album id and description are read from the dialog fields set in its constructor.
        dialog.runImport(progress, dialog.albumId, dialog.description);

        progress.setVisible(false);
        progress.dispose();
    }
}
