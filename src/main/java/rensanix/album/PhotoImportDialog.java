package rensanix.album;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import rensanix.FotoController;
import rensanix.importui.ImportDialog;
import rensanix.main.PhotoFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.wait.TmDialogProgress;

/**
 * Creates a new album from files (for example files dropped on the main window): album name and
 * file list first, then a details page per photo, then the import into the new album.
 */
public class PhotoImportDialog extends JDialog {

    private FotoController controller;

    private JPanel contentPanel;

    private PhotoAlbumPanel albumPanel = null;
    /**
     * One edit panel serves every photo; showRecord loads each entry into it in turn.
     */
    private PhotoEditPanel editPanel = null;

    /**
     * Position in table 3021 of the shown detail page; -1 means the album page is shown.
     */
    int currentIndex = -1;
    /**
     * Edits per file path, created when a detail page is first opened; importAll falls back to a
     * blank PhotoFile for paths never opened.
     */
    private Map entries = new HashMap();

    /**
     * The album name typed on the first page, stored by showPhotoDetails.
     */
    private String albumName = "";

    public PhotoImportDialog(FotoController controller) {
        // Modal over the main window: setVisible(true) blocks the caller until this dialog is
        // hidden.
        super(controller.getGui(), true);

        this.controller = controller;

        // table 3021 holds the files chosen for import
        controller.getData().removeAlleZeilen(3021);

        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The height leaves 140 pixels of the screen free, e.g. a 1080 pixel screen gives a 600 by
        // 940 dialog.
        setPreferredSize(new Dimension(600, screenSize.height - 140));

        initLayout();
        // Centering must follow initLayout, because pack there sets the size the centering uses.
        centerDialog();

        setTitle(controller.s("fotos_hinzufuegen"));
    }

    private void showAlbumPanel() {
        // The album page is built only once, so going back from the first photo shows it as it was
        // left.
        if(albumPanel==null){
            albumPanel = new PhotoAlbumPanel(controller, this);
        }

        showPage(albumPanel);
    }

    /**
     * Puts the page into the dialog and paints it at once, as ImportDialog swaps its pages.
     */
    private void showPage(JPanel page) {
        contentPanel.removeAll();
        contentPanel.add(page);
        contentPanel.repaint();
        contentPanel.updateUI();
        contentPanel.paintAll(contentPanel.getGraphics());
    }

    /**
     * Keeps the album name typed on the first page and shows the first photo.
     */
    public void showPhotoDetails(String albumName) {
        this.albumName = albumName;
        // With no row in table 3021 there is no photo to show, so the album page stays.
        if(controller.getData().getTabelle(3021, 0).getZeilen().isEmpty()){
            return;
        }
        showNextPhoto();
    }

    public void showNextPhoto() {
        // There is no bounds check; Next is disabled on the last row, so this is not reached past
        // the last row.
        currentIndex++;
        showEditPanel();
    }

    public void showPreviousPhoto() {
        currentIndex--;
        // Stepping back from the first photo returns to the album page.
        if(currentIndex==-1){
            showAlbumPanel();
        } else {
            showEditPanel();
        }
    }

    private void showEditPanel() {
        // Column 0 of a 3021 row is the absolute file path, used as the key into entries.
        String key = controller.getData().getTabelle(3021, 0).getZeilen().get(currentIndex).get(0);
        PhotoFile entry = (PhotoFile) entries.get(key);
        if(entry==null){
            // A path seen for the first time gets a blank entry; later visits reuse it, so edits
            // survive paging back and forth.
            entry = new PhotoFile(key);
            entries.put(key, entry);
        }

        if(editPanel==null){
            editPanel = new PhotoEditPanel(controller, this);
        }

        editPanel.showRecord(entry);

        // Next is disabled on the last row.
        editPanel.setNextEnabled(controller.getData().getTabelle(3021, 0).getZeilen().size() != currentIndex + 1);

        showPage(editPanel);
    }

    private void initLayout() {
        contentPanel = new JPanel(new BorderLayout());

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(contentPanel);

        // The first page is added before pack, so the dialog is sized with content in it.
        showAlbumPanel();

        pack();
    }

    private void centerDialog() {

        // Escape goes back one page, or hides the dialog when the album page is shown.
        registerEscapeKey();

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screen = toolkit.getScreenSize();
        // For example, a 1920 pixel wide screen and a 600 pixel dialog give x = 660.
        int x = (screen.width - getWidth()) / 2;
        int y = (screen.height - getHeight()) / 2;
        setLocation(x, y);
    }

    private void registerEscapeKey() {
        final DialogOkListener escapeListener = new DialogOkListener(this);
        final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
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

    /**
     * The edit panel exists only after the first detail page, so both panels are checked for null.
     */
    private void applyCursor(int cursorType) {
        if(albumPanel!=null){
            albumPanel.setCursor(new Cursor(cursorType));
        }
        if(editPanel!=null){
            editPanel.setCursor(new Cursor(cursorType));
        }
    }

    /**
     * Creates the new album row in table 3000, imports the files into it and opens its tab.
     */
    public void importPhotos() {
        showWaitCursor();

        // The album row is created even when table 3021 has no rows.
        DataboxZeile albumRow = AlbumListPanel.addAlbum(controller, albumName);

        final TmDialogProgress progressDialog = new TmDialogProgress(
                controller.getGui(),
                controller.s("fotos_werden_importiert..."),
                controller.getData().getTabelle(3021, 0).getZeilen().size());

        // The import runs off the event thread; progressDialog.setVisible blocks until the worker
        // hides it.
        new Thread(new DialogCloseRunnable(this, progressDialog, albumRow)).start();

        progressDialog.setVisible(true);
        // Runs only after the worker has hidden the progress dialog, so the import is over before
        // the tab opens.
        setVisible(false);

        showDefaultCursor();

        if (controller.getGui() instanceof PhotoFrame) {
            ((PhotoFrame) controller.getGui()).openAlbumTab(albumRow);
        }
    }

    /**
     * Imports every file of table 3021 into the given album, as ImportDialog.runImport does for an
     * existing album.
     */
    final void importAll(TmDialogProgress monitor, DataboxZeile album) {
        ImportDialog.importFiles(controller, entries, monitor, album.getId(), "");
    }

    public void addFile(File f) {
        // albumPanel is set in the constructor through initLayout, so it is never null here.
        albumPanel.addPhoto(f);
    }

    /**
     * Shows the rows of table 3021 with none selected.
     */
    public void clearSelection() {
        albumPanel.refreshTable();
        albumPanel.table.clearSelection();
    }
}
