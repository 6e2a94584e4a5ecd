/*
 * Modal dialog that drives the photo import in two steps. First, FilePanel collects the files as
 * rows of table 3021. Then PhotoDetailPanel shows one file at a time, selected by index, and edits
 * are kept per path in entries. index is -1 while the file list is shown and otherwise holds the
 * row of the photo in the detail panel; next, previous and EscapeKeyListener move it. startImport
 * runs importFiles on a worker thread, which turns each imported file into a row of table 3020 and
 * updates the album's picture count at the end.
 */
package rensanix.importui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import rensanix.album.AlbumNameGenerator;
import rensanix.album.PhotoFile;
import rensanix.album.PictureCountUpdater;
import rensanix.importer.ImportRecord;
import rensanix.importer.PhotoImporter;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.standard.wait.TmDialogProgress;
import tmtemplate.tmUtils.TmTimestamp;

public class ImportDialog extends JDialog {

    /**
     * Static, so it holds the title of the most recently built dialog. It is set by updateTitle.
     */
    public static String dialogTitle;

    private Controller controller;
    private IListener listener;

    private DataboxZeile dto;

    private JPanel contentPanel;

    private FilePanel filePanel = null;
    private PhotoDetailPanel detailPanel = null;

    /**
     * -1 means the file list is shown. A value of 0 or more is the row of table 3021 shown in the
     * detail panel.
     */
    int index = -1;
    /**
     * Maps a file's absolute path to its PhotoFile, created on first view in showDetailPanel.
     * Edits therefore survive moving back and forth, and they reach importFiles.
     */
    private Map entries = new HashMap();
    private boolean initialized = false;

    /**
     * Package-visible so that ImportWorker can pass them to runImport.
     */
    int albumId;
    String description;

    /**
     * Creates the photo import dialog.
     */
    public ImportDialog(Controller controller, int albumId, String description, IListener listener) {
        // Passing true makes the dialog modal to the controller's window.
        super(controller.getGui(), true);

        this.controller = controller;
        this.albumId = albumId;
        this.description = description;
        this.listener = listener;

        dto = controller.newDto();

        // table 3021 holds the files chosen for import
        controller.getData().removeAlleZeilen(3021);

        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The width is fixed at 600 and the height is 140 pixels less than the screen height, e.g.
        // 940 on a 1080-pixel screen.
        setPreferredSize(new Dimension(600, screenSize.height - 140));

        // The layout must be packed before centerDialog runs, because centerDialog reads the
        // dialog's width and height.
        initLayout();
        centerDialog();

        updateTitle();

        initialized = true;
    }

    private void updateTitle() {
        dialogTitle = controller.s("fotos_hinzufuegen");
        setTitle(dialogTitle);
    }

    public void showFilePanel() {
        // Created once and reused, so going back from the detail step shows the same list.
        if(filePanel==null){
            filePanel = new FilePanel(controller, this);
        }

        // The GroupLayout from initLayout is replaced by a BorderLayout, so the single child fills
        // the content panel.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();
        contentPanel.add(filePanel);
        contentPanel.repaint();
        contentPanel.updateUI();
        contentPanel.paintAll(contentPanel.getGraphics());
    }

    public void next() {
        // goNext calls this only when the list has rows, so the first step lands on row 0.
        index++;
        showDetailPanel();
    }

    public void previous() {
        index--;
        // Stepping back from row 0 reaches -1, which returns to the file list.
        if(index==-1){
            showFilePanel();
        } else {
            showDetailPanel();
        }
    }

    private void showDetailPanel() {
        // Column 0 of the row is the absolute path, which is used as the key into entries.
        String key = controller.getData().getTabelle(3021, 0).getZeilen().get(index).get(0);
        PhotoFile entry = (PhotoFile) entries.get(key);
        if(entry==null){
            entry = new PhotoFile(key);
            entries.put(key, entry);
        }

        if(detailPanel==null){
            detailPanel = new PhotoDetailPanel(controller, this);
        }

        detailPanel.loadRecord(entry);

        // Next is disabled on the last row. For example, with 3 rows, index 2 gives size 3 == 2 +
        // 1.
        if(controller.getData().getTabelle(3021, 0).getZeilen().size() == index + 1){
            detailPanel.setNextEnabled(false);
        } else {
            detailPanel.setNextEnabled(true);
        }

        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();
        contentPanel.add(detailPanel);
        contentPanel.repaint();
        contentPanel.updateUI();
        contentPanel.paintAll(contentPanel.getGraphics());
    }

    private void initLayout() {
        contentPanel = new JPanel();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        GroupLayout panelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(panelLayout);
        // The gaps of 600 by 843 only hold the space until showFilePanel puts the file panel in.
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 600, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 843, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The file panel is added before pack, so the packed size includes it.
        showFilePanel();

        pack();
    }

    private void centerDialog() {

        registerEscapeKey();

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screen = toolkit.getScreenSize();
        // Uses the size after pack. For example, a screen 1920 pixels wide and a dialog 600 pixels
        // wide give x = 660.
        int x = (screen.width - getWidth()) / 2;
        int y = (screen.height - getHeight()) / 2;
        setLocation(x, y);
    }

    private void registerEscapeKey() {
        final EscapeKeyListener escapeListener = new EscapeKeyListener(this);
        final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape anywhere in the window goes to EscapeKeyListener, which hides the dialog on the
        // file list and otherwise steps back.
        getRootPane().registerKeyboardAction(escapeListener, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    private void showWaitCursor() {
        controller.setCursorWait();
        applyCursor(Cursor.WAIT_CURSOR);
    }

    private void showDefaultCursor() {
        controller.setCursorDefault();
        applyCursor(Cursor.DEFAULT_CURSOR);
    }

    private void applyCursor(int cursorType) {
        // Either panel may not exist yet; the detail panel is only built on the first call to
        // next.
        if(filePanel!=null){
            filePanel.setCursor(new Cursor(cursorType));
        }
        if(detailPanel!=null){
            detailPanel.setCursor(new Cursor(cursorType));
        }
    }

    public void startImport() {
        showWaitCursor();

        // The progress total is the number of rows in table 3021 when the import starts.
        final TmDialogProgress progressDialog = new TmDialogProgress(
                controller.getGui(),
                controller.s("fotos_werden_importiert..."),
                controller.getData().getTabelle(3021, 0).getZeilen().size());

        // The worker is started before the progress dialog is shown. ImportWorker hides and
        // disposes the progress dialog when runImport returns.
        new Thread(new ImportWorker(this, progressDialog)).start();

        progressDialog.setVisible(true);
        setVisible(false);

        showDefaultCursor();

        // The listener is called with a null argument after the dialog is hidden.
        listener.updateListener(null);
    }

    final void runImport(TmDialogProgress monitor, int albumId, String desc) {
        importFiles(controller, entries, monitor, albumId, desc);
    }

    /**
     * Imports every file of table 3021 into the album albumId, with the details edited per path in
     * entries; also used by the new-album import.
     */
    public static void importFiles(Controller controller, Map entries, TmDialogProgress monitor, int albumId, String desc) {

        // Rows are handled in table order. Each row's column 0 path is the key into entries.
        Iterator it = controller.getData().getTabelle(3021, 0).getZeilen().iterator();
        while (it.hasNext()) {
            DataboxZeile dto = (DataboxZeile) it.next();
            String key = dto.get(0);

            ImportRecord record = new ImportRecord("" + albumId, key);
            PhotoImporter.importPhoto(controller, record);

            System.gc();

            // When a file's import reports an error, the message is shown and the file is skipped.
            // It then gets no photo row and does not advance the progress.
            if (record.getErrorMessage() != null) {
                controller.showFehler(record.getErrorMessage());
                continue;
            }

            PhotoFile entry = (PhotoFile) entries.get(key);

            // A file never opened in the detail panel has no entry, so it gets a fresh PhotoFile
            // with that class's defaults.
            if (entry == null) {
                entry = new PhotoFile(key);
            }

            // one row of the photo table (3020)
            DataboxZeile foto = controller.newDto();
            // Columns 0 and 2 both get the current time stamp.
            foto.set(0, TmTimestamp.getCurTimeStamp());
            foto.set(2, TmTimestamp.getCurTimeStamp());
            foto.set(4, AlbumNameGenerator.nextPhotoName(controller));
            foto.set(5, albumId);
            foto.set(6, desc);
            foto.set(7, entry.getName());
            foto.set(8, entry.getDate());
            foto.set(11, "" + entry.getRating());
            foto.set(13, entry.getDescription());
            if (entry.isFavorite()) {
                // The favourite flag is stored as "J" or "N".
                foto.set(14, "J");
            } else {
                foto.set(14, "N");
            }
            foto.set(15, entry.getTags());
            foto.set(16, entry.getCategory());
            foto.set(18, record.getPhotoName());
            foto.set(19, entry.getExtra1());
            foto.set(20, entry.getExtra2());
            foto.set(21, entry.getExtra3());
            // The sizes from the import record are stored as text.
            foto.set(22, record.getPhotoSize() + "");
            foto.set(23, record.getPreview1Size() + "");
            foto.set(24, record.getPreview2Size() + "");

            controller.getData().add(3020, foto);

            monitor.incProgress();
        }

        // Recounted once after all files, for the import's album only.
        PictureCountUpdater.updatePictureCount(controller, albumId);
    }

    public void addFile(File f) {
        // filePanel is set during construction through initLayout and showFilePanel, so this
        // delegation works once the dialog is built.
        filePanel.addFile(f);
    }

    public void refresh() {
        filePanel.refresh();
    }
}
