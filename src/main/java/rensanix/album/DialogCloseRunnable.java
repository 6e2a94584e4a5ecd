package rensanix.album;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.wait.TmDialogProgress;

/**
 * Runs the import for one row and closes the progress dialog afterwards.
 */
class DialogCloseRunnable implements Runnable
{
    final TmDialogProgress progress;
    final DataboxZeile row;
    final PhotoImportDialog dialog;

    DialogCloseRunnable(PhotoImportDialog dialog2,
        TmDialogProgress progress, DataboxZeile row)
    {
        this.dialog = dialog2;
        this.progress = progress;
        this.row = row;
    }

    
    /**
     * Run importAll and hide Progress
     */
    public void run()
    {
        dialog.importAll(progress, row);
        // If importAll throws, these lines are skipped and the progress dialog stays open.
        progress.setVisible(false);
        progress.dispose();
    }
}
