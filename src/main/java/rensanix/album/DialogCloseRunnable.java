package rensanix.album;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.wait.TmDialogProgress;

/**
 * Runs the import into one album and closes the progress dialog afterwards.
 */
class DialogCloseRunnable implements Runnable
{
    final TmDialogProgress progress;
    final DataboxZeile albumRow;
    final PhotoImportDialog dialog;

    DialogCloseRunnable(PhotoImportDialog dialog,
        TmDialogProgress progress, DataboxZeile albumRow)
    {
        this.dialog = dialog;
        this.progress = progress;
        this.albumRow = albumRow;
    }

    
    /**
     * Run importAll and hide Progress
     */
    public void run()
    {
        dialog.importAll(progress, albumRow);
        // If importAll throws, these lines are skipped and the progress dialog stays open.
        progress.setVisible(false);
        progress.dispose();
    }
}
