/*
 * Swing panel for the first step of the photo import. The user picks single files or the images of
 * a whole folder; each becomes a row of table 3021, with the full path in column 0 and the file
 * name in column 1. The rows are shown in a table with a running count. Button clicks arrive
 * through small listener classes that call back into addFiles, addFolder, goNext and finish, and
 * DeleteListener uses the package-visible table, tableModel and controller fields directly. goNext
 * and finish hand control to the owning ImportDialog, which steps into the per-photo detail panel
 * or starts the import.
 */
package rensanix.importui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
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

public class FilePanel extends JPanel {

    /**
     * Package-visible so DeleteListener can reach the data and the texts. It is set in the
     * constructor after initComponents.
     */
    Controller controller;
    private ImportDialog dialog;

    /**
     * Model returned by TmTabelle.setTabMod in initTable. DeleteListener maps selected view rows
     * to row objects through it, and refresh passes it back to TmTabelle.
     */
    TabellenModell tableModel;
    private boolean initialized = false;

    private JButton nextButton;
    private JButton addFileButton;
    private JButton addFolderButton;
    private JButton settingsButton;
    private JButton deleteButton;
    private JButton doneButton;
    private JLabel countLabel;
    private JLabel countValue;
    private JPanel borderPanel;
    private JScrollPane scrollPane;
    /**
     * Package-visible for DeleteListener, which reads its selected rows. goNext reads its row
     * count.
     */
    JTable table;

    public FilePanel(Controller controller, ImportDialog dialog) {
        // The components must exist before updateTexts and initTable touch them, and controller
        // must be set before either runs, since both call controller.s. This fixes the order of
        // the four steps.
        initComponents();

        this.controller = controller;
        this.dialog = dialog;

        updateTexts();

        initTable();

        initialized = true;
    }

    private void updateTexts() {
        ((TitledBorder) borderPanel.getBorder()).setTitle(controller.s("fotos"));
        addFileButton.setText(controller.s("datei"));
        addFolderButton.setText(controller.s("verzeichnis"));
        countLabel.setText(controller.s("anzahl")+":");
        nextButton.setText(controller.s("weiter"));
        doneButton.setText(controller.s("fertig"));

        // On macOS the folder button is hidden, so the folder route through addFolder is not
        // offered there.
        if(Controller.isMacOs()){
            addFolderButton.setVisible(false);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        borderPanel = new JPanel();
        addFileButton = new JButton();
        addFolderButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        settingsButton = new JButton();
        deleteButton = new JButton();
        nextButton = new JButton();
        countLabel = new JLabel();
        countValue = new JLabel();
        doneButton = new JButton();

        borderPanel.setBorder(BorderFactory.createTitledBorder("Fotos"));

        addFileButton.setIcon(new ImageIcon(getClass().getResource("/add_datei24.png"))); // NOI18N
        addFileButton.setText("Datei");
        // Clicks reach addFiles through AddFilesListener. initTable later adds a NoOpListener to
        // this same button as well.
        addFileButton.addActionListener(new AddFilesListener(this));

        addFolderButton.setIcon(new ImageIcon(getClass().getResource("/add_folder24.png"))); // NOI18N
        addFolderButton.setText("Verzeichniss");
        // Clicks reach addFolder through AddFolderListener.
        addFolderButton.addActionListener(new AddFolderListener(this));

        // Four empty rows and generic headings give the table a shape for the layout. initTable
        // later passes this table to TmTabelle.setTabMod.
        table.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        table.setRowHeight(20);
        scrollPane.setViewportView(table);

        // The settings and delete buttons get no listener here. initTable wires the delete action
        // and the settings popup.
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N

        // The buttons sit in one row above the scroll pane. The flexible gap pushes the settings
        // button to the right edge, and delete and settings keep a fixed width of 33 pixels.
        GroupLayout borderPanelLayout = new GroupLayout(borderPanel);
        borderPanel.setLayout(borderPanelLayout);
        borderPanelLayout.setHorizontalGroup(
                borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(borderPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                                        .addGroup(borderPanelLayout.createSequentialGroup()
                                                .addComponent(addFileButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(addFolderButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        borderPanelLayout.setVerticalGroup(
                borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(borderPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addFileButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(addFolderButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
                                .addContainerGap())
        );

        nextButton.setIcon(new ImageIcon(getClass().getResource("/1rightarrow 24-24.png"))); // NOI18N
        nextButton.setText("Weiter");
        nextButton.setHorizontalTextPosition(SwingConstants.LEADING);
        // Clicks reach goNext through ContinueListener. The text sits to the left of the arrow
        // icon.
        nextButton.addActionListener(new ContinueListener(this));

        countLabel.setText("Anzahl:");

        countValue.setText("0");

        doneButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        doneButton.setText("Fertig");
        // Clicks reach finish through FinishListener.
        doneButton.addActionListener(new FinishListener(this));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The count label and value sit at the left under the border panel, and the flexible gap
        // pushes the next and done buttons to the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(borderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(countLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(countValue)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(nextButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(doneButton)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(borderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countLabel)
                                        .addComponent(countValue)
                                        .addComponent(doneButton))
                                .addContainerGap())
        );
    }

    /**
     * Moves to the detail step only when at least one file is listed, so the dialog's index never
     * points into an empty table. The wait cursor covers the building of the detail panel.
     */
    void goNext(ActionEvent evt) {
        if (table.getRowCount() == 0) {
            return;
        }

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        dialog.next();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    final void addFiles(ActionEvent evt) {
        // The wait cursor is reset at the end of both branches, including when the chooser is
        // cancelled.
        controller.setCursorWait();

        // The chooser opens in the folder stored under the setting last.verz, the same key that
        // addFolder reads and writes.
        String lastDir = controller.getDBEinstellung("last.verz");

        File[] selectedFiles = TmFileDialog.selectFotos(controller, lastDir);

        // A null result means nothing was chosen, so the table and the setting stay unchanged.
        if(selectedFiles!=null) {

            for (int i = 0; i < selectedFiles.length; i++) {
                addFile(selectedFiles[i]);
            }

            // The table is refreshed once after all rows are added, rather than once per file.
            refresh();

            if (selectedFiles.length > 0) {
                // Only the first file's parent is saved. For /pics/a.jpg it stores /pics, which is
                // where the next chooser starts.
                String saveDir = selectedFiles[0].getParent();
                controller.setDBEinstellung("last.verz", saveDir);
            }
        }

        controller.setCursorDefault();
    }

    final void addFolder(ActionEvent evt) {
        controller.setCursorWait();

        String lastDir = controller.getDBEinstellung("last.verz");

        // Only a returned path that is an existing directory is scanned.
        File dir = TmFileDialog.dialogVerz(controller, 0, 1, lastDir, "", false, false, false);

        if(dir!=null && dir.isDirectory()){

            File[] selectedFiles = dir.listFiles();
            File f;

            // listFiles returns null when the folder cannot be read; nothing is added then.
            for (int i = 0; selectedFiles != null && i < selectedFiles.length; i++) {
                f = selectedFiles[i];
                // Just the direct children are checked, so images in subfolders are not added.
                // Only regular files that TmFileDialog.istBild accepts are added.
                if(f.isFile()){
                    if(TmFileDialog.istBild(f.getAbsolutePath())){
                        addFile(f);
                    }
                }
            }

            refresh();

            // Stores the chosen folder itself, whereas addFiles stores the parent of the first
            // file.
            if (!dir.getAbsolutePath().isEmpty()) {
                controller.setDBEinstellung("last.verz", dir.getAbsolutePath());
            }
        }

        controller.setCursorDefault();
    }

    final void finish(ActionEvent evt) {
        // Disabled first, so the button cannot be clicked again to start a second import while
        // startImport runs.
        doneButton.setEnabled(false);

        dialog.startImport();
    }

    /**
     * Adds a row for f to table 3021 unless a row with the same absolute path already exists in
     * column 0, so a file picked twice is listed once. The table is not refreshed here; callers
     * call refresh after a batch.
     */
    public void addFile(File f) {
        if(controller.getData().getTabelle(3021, 0).suchen(0, f.getAbsolutePath())==null) {
            DataboxZeile r = controller.newDto();
            r.set(0,f.getAbsolutePath());
            r.set(1,f.getName());
            controller.getData().add(3021, r);
        }
    }

    public void refresh() {
        // Redraws the table from tableModel, then sets the count label to the new row count as
        // formatted by TmZahl.getZahlToString.
        TmTabelle.refreshTabelle(tableModel, null, table);

        countValue.setText(TmZahl.getZahlToString(controller, table.getRowCount()));
    }

    /**
     * Binds the table to data box 3021, list 0, and wires the add, delete and settings buttons.
     * There is no change button, so buttonAendern stays null.
     */
    @SuppressWarnings("rawtypes")
    private void initTable() {
        int datenboxId = 3021;
        int listenindex = 0;
        JTable tabelle = table;
        JButton buttonHinzufuegen = addFileButton;
        String labelHinzufuegen = controller.s("hinzufuegen");
        JButton buttonLoeschen = deleteButton;
        String labelLoeschen = controller.s("loeschen");
        JButton buttonAendern = null;
        String labelAendern = controller.s("aendern");
        JButton buttonEinst = settingsButton;
        String labelEinst = controller.s("einstellungen");
        PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(controller);

        this.tableModel = TmTabelle.setTabMod(controller,
                datenboxId,
                listenindex,
                tabelle,
                filter);

        buttonHinzufuegen.addActionListener(new NoOpListener(this));

        buttonLoeschen.addActionListener(new DeleteListener(this));

        // This popup belongs to the settings button.
        TmTabelle.initEinstPopup(controller,
                buttonEinst,
                datenboxId,
                listenindex,
                tableModel,
                tabelle);

        // The popup is built a second time without a button, and this instance is passed below as
        // the table's popup.
        JPopupMenu popup = TmTabelle.initEinstPopup(controller,
                null,
                datenboxId,
                listenindex,
                tableModel,
                tabelle);

        TmTabelle.setBE_und_DoppelClick(
                tabelle,
                popup,
                buttonHinzufuegen,
                labelHinzufuegen,
                buttonLoeschen,
                labelLoeschen,
                buttonAendern,
                labelAendern,
                buttonEinst,
                labelEinst);
    }
}
