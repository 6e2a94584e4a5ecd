/*
 * Lets the user name an album and gather image files into data table 3021, view 0, shown in a
 * JTable with a row count below it. The file and directory buttons reach onAddFiles and
 * onAddDirectory through small listener classes; both call addPhoto per file and refreshTable once
 * afterwards, while DeletePhotosListener removes rows and refreshes the same way. The constructor
 * must run initComponents before updateLabels and initTable, since both use the widgets it
 * creates. The next button hands the album field's text to the owning PhotoImportDialog via
 * submitAlbum.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmZahl;

public class PhotoAlbumPanel extends JPanel {

    /**
     * Set only after initComponents, so nothing that initComponents runs may touch it; the
     * listener classes reach it through the panel to read and change data table 3021.
     */
    Controller controller;
    /**
     * Receives the album text in submitAlbum.
     */
    private PhotoImportDialog wizard;
    /**
     * Null until initTable stores the result of TmTabelle.setTabMod; refreshTable and
     * DeletePhotosListener use it, so neither may run before the constructor finishes.
     */
    TabellenModell tableModel;
    private boolean ready = false;

    private JButton nextButton;
    private JButton addFileButton;
    private JButton addDirButton;
    private JButton settingsButton;
    private JButton deleteButton;
    private JLabel albumLabel;

    private JLabel countLabel;
    private JLabel countValueLabel;
    private JPanel photosPanel;

    private JScrollPane tableScroll;

    /**
     * Package-visible so DeletePhotosListener can read its selection; initComponents gives it a
     * four-row placeholder model before initTable hands it to TmTabelle.setTabMod.
     */
    JTable table;

    private JTextField albumField;

    public PhotoAlbumPanel(Controller controller, PhotoImportDialog wizardFrame) {
        initComponents();
        this.controller = controller;
        this.wizard = wizardFrame;
        // Overwrites the design-time texts from initComponents, including the placeholder
        // jTextField1 in the album field, which ends up empty.
        updateLabels();
        initTable();
        ready = true;
    }

    private void updateLabels() {
        albumLabel.setText(controller.s("albumbezeichnung") + ":");
        // The cast holds because initComponents gives photosPanel a titled border; giving it
        // another border type would make this throw ClassCastException.
        TitledBorder border = (TitledBorder) photosPanel.getBorder();
        border.setTitle(controller.s("fotos"));

        addFileButton.setText(controller.s("datei"));
        addDirButton.setText(controller.s("verzeichnis"));
        countLabel.setText(controller.s("anzahl") + ":");
        nextButton.setText(controller.s("weiter"));
        albumField.setText("");
        // On macOS the directory button is hidden, so photos there are added through the file
        // button.
        if (Controller.isMacOs()) {
            addDirButton.setVisible(false);
        }
    }

    /**
     * Builds the widgets with design-time German texts and placeholder values, attaches the file,
     * directory and next listeners, and lays them out with two GroupLayouts, one inside the titled
     * photos panel and one for the whole panel.
     */
    private void initComponents() {

        albumLabel = new JLabel();
        albumField = new JTextField();
        photosPanel = new JPanel();
        addFileButton = new JButton();
        addDirButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        settingsButton = new JButton();
        deleteButton = new JButton();
        nextButton = new JButton();
        countLabel = new JLabel();
        countValueLabel = new JLabel();

        albumLabel.setText("Albumbezeichnung:");

        albumField.setText("jTextField1");

        photosPanel.setBorder(BorderFactory
                .createTitledBorder("Fotos"));

        // Icons load from the classpath root; getResource yields null for a missing file, and an
        // ImageIcon cannot be built from a null URL, so construction would fail.
        addFileButton.setIcon(new ImageIcon(getClass().getResource("/add_datei24.png"))); // NOI18N
        addFileButton.setText("Datei");
        addFileButton.addActionListener(new PhotoFilesListener(this));

        addDirButton.setIcon(new ImageIcon(getClass().getResource("/add_folder24.png"))); // NOI18N
        addDirButton.setText("Verzeichniss");
        addDirButton.addActionListener(new PhotoDirectoryListener(this));

        // Placeholder four-by-four model with empty cells; the data table binding happens later in
        // initTable.
        table.setModel(new DefaultTableModel(new Object[][]{
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
        }, new String[]{
                "Title 1", "Title 2", "Title 3", "Title 4"
        }));
        table.setRowHeight(20);
        tableScroll.setViewportView(table);

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N

        // The buttons sit in one row above the table, delete and settings fixed at 33 pixels wide
        // with a stretchable gap pushing settings to the right edge; the table grows in both
        // directions from 478 by 96.
        GroupLayout panelLayout = new GroupLayout(photosPanel);
        photosPanel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addComponent(addFileButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(addDirButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addFileButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(addDirButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                                .addContainerGap())
        );

        nextButton.setIcon(new ImageIcon(getClass().getResource("/1rightarrow 24-24.png"))); // NOI18N
        nextButton.setText("Weiter");
        nextButton.setHorizontalTextPosition(SwingConstants.LEADING);
        nextButton.addActionListener(new NextStepListener(this));

        countLabel.setText("Anzahl:");

        countValueLabel.setText("0");

        // Stacks the album label and field row, the photos panel, which takes all spare height,
        // and a bottom row whose stretchable gap pushes the next button right of the count labels.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(photosPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(albumLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(albumField))
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(countLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(countValueLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(nextButton)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(albumLabel)
                                        .addComponent(albumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(photosPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countLabel)
                                        .addComponent(countValueLabel))
                                .addContainerGap())
        );
    }

    /**
     * Passes the field text unchecked, so an empty album name reaches the dialog as an empty
     * string.
     */
    void submitAlbum(ActionEvent e) {
        wizard.showPhotoDetails(albumField.getText());
    }

    /**
     * Shows the wait cursor, opens the photo chooser in the folder saved under last.verz, adds
     * each chosen file through addPhoto, which drops duplicates and non-images, and refreshes
     * once. A null result leaves table and setting unchanged; an empty array refreshes but saves
     * no folder.
     */
    final void onAddFiles(ActionEvent e) {

        controller.setCursorWait();
        String verzLetzterImport = controller.getDBEinstellung("last.verz");

        File[] files = TmFileDialog.selectFotos(controller, verzLetzterImport);

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                addPhoto(files[i]);
            }
            refreshTable();
            // letzter Import
            if (files.length > 0) {
                // Only the first file's folder is saved; choosing /pics/a.jpg and /pics/b.png
                // stores /pics for the next dialog.
                String verz = files[0].getParent();
                controller.setDBEinstellung("last.verz", verz);
            }
        }
        controller.setCursorDefault();
    }

    /**
     * Same flow as onAddFiles for a chosen folder, but only its direct children are scanned:
     * subdirectories fail isFile and are not entered, and files istBild rejects are skipped before
     * addPhoto checks again by name.
     */
    final void onAddDirectory(ActionEvent e) {

        controller.setCursorWait();
        String verzLetzterImport = controller.getDBEinstellung("last.verz");

        File verzeichnis = TmFileDialog.dialogVerz(controller, 0,
                1, verzLetzterImport, "", false, false, false);

        // A null result or a path that is not a directory adds nothing, skips the refresh and
        // keeps last.verz.
        if (verzeichnis != null) {
            if (verzeichnis.isDirectory()) {
                // listFiles returns null on an I/O error even for a directory; nothing is added then.
                File[] files = verzeichnis.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    File fil = files[i];
                    if (fil.isFile()) {
                        if (TmFileDialog.istBild(fil.getAbsolutePath())) {
                            addPhoto(fil);
                        }
                    }
                }
                refreshTable();
                // Saves the folder itself, not its parent, as the start point for the next import.
                if (!verzeichnis.getAbsolutePath().isEmpty()) {
                    controller.setDBEinstellung("last.verz", verzeichnis.getAbsolutePath());
                }
            }
        }
        controller.setCursorDefault();
    }

    /**
     * Appends one row to data table 3021 holding the absolute path under index 0 and the file name
     * under index 1, but does not refresh the view; callers must call refreshTable afterwards, as
     * both add handlers do after their loops.
     */
    public void addPhoto(File f) {
        // exists?
        if (controller.getData().getTabelle(3021, 0).suchen(0, f.getAbsolutePath()) != null) {
            return;
        }
        if (!TmFileDialog.istBild(f.getName())) {
            return;
        }
        DataboxZeile zeile = controller.newDto();
        // Pfad
        zeile.set(0, f.getAbsolutePath());
        // Dateiname
        zeile.set(1, f.getName());

        controller.getData().add(3021, zeile);
    }

    /**
     * Reloads the JTable through TmTabelle.refreshTabelle, then shows JTable.getRowCount formatted
     * by TmZahl; that counts rows the view shows, which a sorter filter can make fewer than the
     * stored rows.
     */
    public void refreshTable() {
        TmTabelle.refreshTabelle(tableModel, null, table);
        String s = TmZahl.getZahlToString(controller, table.getRowCount());

        countValueLabel.setText(s);
    }

    /**
     * Binds this panel's JTable to data table 3021, view 0, and wires the add, delete and
     * settings buttons with localized captions.
     */
    private void initTable() {
        // Arguments for the TmTabelle setup; butProps stays null, so no properties button is
        // passed on.
        int tableNumber = 3021;
        int view = 0;
        JTable tableUse = table;
        JButton butAdd = addFileButton;
        String txtButAdd = controller.s("hinzufuegen");
        JButton butDel = deleteButton;
        String txtButDel = controller.s("loeschen");
        JButton butProps = null;
        String txtButProps = controller.s("aendern");
        JButton butEinst = settingsButton;
        String txtButEinst = controller.s("einstellungen");

        // Tabelle
        PanelEinstellungListe_Filter_BenDef einstTableFilter = new PanelEinstellungListe_Filter_BenDef(
                controller);

        this.tableModel = TmTabelle.setTabMod(controller, tableNumber, view, tableUse,
                einstTableFilter);
        // The add button thus carries PhotoFilesListener from initComponents plus this empty
        // listener; the delete button gets the confirm-and-remove handler.
        butAdd.addActionListener(new NoOpListener(this));
        butDel.addActionListener(new DeletePhotosListener(this));
        // initEinstPopup is called twice: once bound to the settings button, and once with no
        // button, its result passed to setBE_und_DoppelClick along with every button and caption.
        TmTabelle.initEinstPopup(controller, butEinst, tableNumber, view, tableModel, tableUse);
        TmTabelle.setBE_und_DoppelClick(tableUse, TmTabelle.initEinstPopup(controller, null, tableNumber,
                view, tableModel, tableUse), butAdd, txtButAdd, butDel, txtButDel,
                butProps, txtButProps, butEinst, txtButEinst);
    }

    /**
     * A null name is ignored, leaving whatever the field holds, which is empty after construction.
     */
    public void setAlbumName(String albumName) {
        if (albumName != null) {
            albumField.setText(albumName);
        }
    }

    /**
     * Returns the raw field text, empty if the user typed nothing.
     */
    public String getAlbumName() {
        return albumField.getText();
    }
}
