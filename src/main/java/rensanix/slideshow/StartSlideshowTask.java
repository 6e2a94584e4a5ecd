/*
 * Runs on the thread started by startSlideshow: builds the slideshow frame from the settings
 * dialog's controller, the dialog itself and its photo list, then hides and disposes the wait
 * dialog and gives the frame focus.
 */
package rensanix.slideshow;

import tmtemplate.gui.standard.wait.TmDialogWait;

class StartSlideshowTask implements Runnable {

    final TmDialogWait waitDialog;
    final PlayerSettingsDialog settingsDialog;

    StartSlideshowTask(PlayerSettingsDialog settingsDialog, TmDialogWait waitDialog) {
        this.settingsDialog = settingsDialog;
        this.waitDialog = waitDialog;
    }

    @Override
    public void run() {
        SlideshowFrame frame = new SlideshowFrame(settingsDialog.controller, settingsDialog.dialog, settingsDialog.photos);
        waitDialog.setVisible(false);
        waitDialog.dispose();
        frame.requestFocus();
    }
}
