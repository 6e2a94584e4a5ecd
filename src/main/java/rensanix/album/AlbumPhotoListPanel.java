/*
 * Lists the photos of one album in a filtered table, with a preview pane beside it inside a split
 * pane. The divider position of the split pane is saved in the database settings. The constructor
 * builds the widgets, applies the texts and the saved divider, wires the listeners and then builds
 * the table model, and only at the end marks the panel as initialised. The small listener classes
 * of this package keep a reference to the panel and read its package-private table, tableModel,
 * controller, parentId and tabOpener fields. Each refresh rebuilds the filter conditions from the
 * album id and the filter text, then redraws the table and updates the row count label.
 */
package rensanix.album;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import rensanix.importui.ImportDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

public class AlbumPhotoListPanel extends JPanel
        implements TmListenersInterface
{

    /**
     * Settings key for the divider location. A stored value of 0 counts as nothing saved, so the
     * 600 pixel default set in initComponents stays.
     */
    private String settingKey = "20.alb.split";
    /**
     * Static, so all instances share one value, and the lookup in applySettings overwrites it
     * whenever a panel is created.
     */
    public static String tabTitle;
    Controller controller;
    InterfacePanel_Edit editPanel;
    @SuppressWarnings(value =
    "unused")
    private DataboxZeile row;
    /**
     * Id of the album whose photos are listed. applyFilter matches it against condition 5,
     * onAddClick passes it to the import dialog, and DeleteRowsListener uses it to update the
     * picture count.
     */
    int parentId;
    InterfaceOpenReiter tabOpener;
    /**
     * Null until initTableModel runs. DeleteRowsListener, OpenTabAction and
     * SelectionPreviewListener map view indices to data rows through it.
     */
    TabellenModell tableModel;
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * refreshTable does nothing while this is false.
     */
    private boolean initialised = false;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    private JLabel countLabel;
    JTable table;
    private JLabel filterLabel;
    private JPanel mainPanel;
    private JPanel listPanel;
    JPanel detailPanel;
    private JScrollPane tableScroll;
    private JSplitPane splitPane;
    private JTextField filterField;

    public AlbumPhotoListPanel(Controller c, InterfacePanel_Edit p,
            DataboxZeile row, int parentId, InterfaceOpenReiter tabOpener)
    {
        // Must run first, because every later step reads or writes the widgets it creates.
        initComponents();

        // Panels
        this.controller = c;
        this.editPanel = p;
        this.row = row;
        this.parentId = parentId;
        this.tabOpener = tabOpener;
        // Einstellungen
        applySettings();
        // Daten
        showRow(row);
        // Listeners
        initListeners();
        // Tabelle
        this.initTableModel();

        // Until this is set, refreshTable returns at once. A change signalled by the filter field
        // while the panel is still being built therefore cannot refresh before the model and
        // filter panel exist.
        this.initialised = true;// always last


    }

    /**
     * Setzt die Texte und die gespeicherte Position des Teilers.
     */
    private void applySettings()
    {

        tabTitle = controller.s("tabellarische_darstellung");

        addButton.setText(controller.s("foto"));
        filterLabel.setText(controller.s("filterbegriff") + ":");
        // Clears the placeholder text from initComponents, so the first applyFilter call adds no
        // text condition and the table starts with all photos of the album.
        filterField.setText("");

        int pos = controller.getDBEinstellungInt(settingKey);
        if (pos != 0)
        {
            // For example, a stored 450 moves the divider to 450, while 0 leaves it at 600.
            // controller is already set here, so this move is written back through
            // onDividerChanged.
            splitPane.setDividerLocation(pos);
        }

    }

    public void showRow(DataboxZeile row)
    {
        if (row == null)
        {
            return;
        }
    }

    private void initListeners()
    {
        // Registers the filter field under field id 0, which is the id that feldeGeaendert answers
        // with a table refresh.
        TmListeners.initListener(this, filterField, 0);

        /**
         * Bei Auswahl einer Zeile die Vorschau anzeigen...
         */
        table.getSelectionModel().addListSelectionListener(
                new SelectionPreviewListener(this));
    }

    private void initComponents()
    {

        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        listPanel = new JPanel();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        addButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        detailPanel = new JPanel();

        // Default divider location, used when no position has been saved.
        splitPane.setDividerLocation(600);
        // Added while controller is still null, so onDividerChanged ignores the property changes
        // fired while the panels are assembled.
        splitPane.addPropertyChangeListener(
                new DividerChangeListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        // initTableModel later adds DeleteRowsListener to the same button. Swing notifies both
        // listeners on every click, and the edit and add buttons are treated the same way.
        deleteButton.addActionListener(
                new DeleteActionListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(
                new EditActionListener(this));

        // Four empty placeholder rows and columns. initTableModel later hands this table to
        // TmTabelle.setTabMod together with the album filter.
        table.setModel(new DefaultTableModel(
                new Object[][]
                        {
                    { null, null, null, null },
                    { null, null, null, null },
                    { null, null, null, null },
                    { null, null, null, null }
                },
                new String[]
                        {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        table.setRowHeight(20);
        tableScroll.setViewportView(table);

        countLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsActionListener(this));

        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Foto");
        addButton.setToolTipText("");
        addButton.addActionListener(
                new AddActionListener(this));

        filterLabel.setText("Filterbegriff:");

        // Placeholder text, which applySettings clears before the first filter is built.
        filterField.setText("jTextField1");

        GroupLayout panListeLayout = new GroupLayout(listPanel);
        listPanel.setLayout(panListeLayout);
        panListeLayout.setHorizontalGroup(
                panListeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panListeLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panListeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(tableScroll)
                                        .addGroup(panListeLayout.createSequentialGroup()
                                                .addComponent(addButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(filterLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(countLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );

        panListeLayout.setVerticalGroup(
                panListeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, panListeLayout.createSequentialGroup()
                                .addGap(14, 14, 14)
                                .addGroup(panListeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(panListeLayout.createSequentialGroup()
                                                .addGap(6, 6, 6)
                                                .addGroup(panListeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(filterLabel)
                                                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(countLabel))))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                                .addContainerGap())
        );

        splitPane.setLeftComponent(listPanel);

        GroupLayout panDetailLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(panDetailLayout);
        panDetailLayout.setHorizontalGroup(
                panDetailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 235, Short.MAX_VALUE)
        );
        panDetailLayout.setVerticalGroup(
                panDetailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 288, Short.MAX_VALUE)
        );

        splitPane.setRightComponent(detailPanel);

        GroupLayout mainPanLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanLayout);
        mainPanLayout.setHorizontalGroup(
                mainPanLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(splitPane)
        );
        mainPanLayout.setVerticalGroup(
                mainPanLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(splitPane)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    void onDeleteClick(ActionEvent evt)
    {
    }

    final void onEditClick(ActionEvent evt)
    {
    }

    final void onSettingsClick(ActionEvent evt)
    {
    }

    /**
     * Saves the current divider location on every property change of the split pane, because the
     * event itself is not inspected.
     */
    void onDividerChanged(PropertyChangeEvent ignored)
    {
        // controller is only assigned after initComponents, so property changes fired while the
        // split pane is built end here without saving anything.
        if (controller == null)
        {
            return;//Init der JSplitpane
        }

        int pos = splitPane.getDividerLocation();
        controller.setDBEinstellung(settingKey, pos);
    }

    /**
     * Opens the import dialog for this album. The DialogCloseListener passed along refreshes the
     * album panels of the edit panel when the dialog calls it back.
     */
    final void onAddClick(ActionEvent ignored)
    {
        ImportDialog dialog = new ImportDialog(controller, parentId, "",
                new DialogCloseListener(this));
        dialog.setVisible(true);
    }

    public boolean isFormInitialisiert()
    {
        return initialised;
    }

    /**
     * Called for changes of registered fields. Only id 0, the filter field, triggers a refresh;
     * all other ids are ignored.
     */
    public void feldeGeaendert(int feldID)
    {
        if (feldID == 0)
        {
            refreshTable();
        }
    }

    /**
     * Builds the model for table id 3020, view 0, filtered to this album. It then installs the
     * button actions and the settings popup, and passes the table, buttons and texts to
     * TmTabelle.setBE_und_DoppelClick.
     */
    private void initTableModel()
    {
        int tabID = 3020;
        int view_id = 0;

        JTable table = this.table;
        JButton butAdd = this.addButton;
        String txtButAdd = controller.s("hinzufuegen");

        JButton butDel = this.deleteButton;
        String txtButDel = controller.s("loeschen");


        JButton butProps = this.editButton;
        String txtButProps = controller.s("aendern");

        JButton butEinst = this.settingsButton;
        String txtButEinst = controller.s("einstellungen");



        // Created before applyFilter, which dereferences it. It is also filled before setTabMod
        // receives it, so the first model is built with the album condition already in place.
        this.filterPanel =
                new PanelEinstellungListe_Filter_BenDef(controller);
        this.applyFilter();

        this.tableModel = TmTabelle.setTabMod(controller,
                tabID, view_id, table, this.filterPanel);
        // Shows the number of visible rows in brackets, formatted by TmZahl.
        this.countLabel.setText("[" + TmZahl.getZahlToString(controller,
                table.getRowCount()) + "]");

        /**
         * Installation der ActionListener
         */
        butAdd.addActionListener(new NoOpActionListener(this));


        // Confirms and deletes the selected rows. It gets countLabel so it can update the count
        // afterwards.
        butDel.addActionListener(new DeleteRowsListener(this, table, countLabel));


        // The edit button opens the single selected row in a tab.
        butProps.addActionListener(new OpenTabAction(this));


        // setzt die Einstellungen mit der View-ID
        TmTabelle.initEinstPopup(this.controller, butEinst, tabID, view_id,
                this.tableModel, table);

        // Receives a second settings popup, built without a button, plus each button paired with
        // its localised text.
        TmTabelle.setBE_und_DoppelClick(table,
                TmTabelle.initEinstPopup(controller, null, tabID, view_id,
                        tableModel, table),
                butAdd, txtButAdd,
                butDel, txtButDel,
                butProps, txtButProps,
                butEinst, txtButEinst);
    }

    /**
     * Starts by removing the panel's conditions. It then always adds the album condition 5, and
     * adds an id list of matching photos under condition -1 only if the filter field holds text.
     */
    private void applyFilter()
    {
        // Both hooks are empty here and only run around the filter rebuild, so a subclass can act
        // before and after it.
        onBeforeOpen();
        this.filterPanel.removeAllBedingungen();
        // Parent_id
        this.filterPanel.addBedingung(5, "" + this.parentId);

        // Filterbegriff
        if (!filterField.getText().isEmpty())
        {
            List<String> idList = new ArrayList<>();
            // Scans every row of table 3020, view 0, not just this album's photos. The album
            // condition added above narrows the result separately.
            List<DataboxZeile> inputRows = controller.getData().getTabelle(3020, 0).getZeilen();
            for (DataboxZeile row : inputRows)
            {
                // Joins eight columns with # separators, so a search text can match across a field
                // boundary. For example, A#B matches a row whose column 4 ends in A and whose
                // column 7 starts with B.
                String relevantText = row.get(4) + "#"
                        + row.get(7) + "#"
                        + row.get(13) + "#"
                        + row.get(15) + "#"
                        + row.get(16) + "#"
                        + row.get(19) + "#"
                        + row.get(20) + "#"
                        + row.get(21) + "#";
                // Upper-casing both sides makes the match case-insensitive. Filter text beach
                // finds a row whose column 7 is Beach walk, because BEACH WALK contains BEACH.
                relevantText = relevantText.toUpperCase();

                if (relevantText.contains(filterField.getText().toUpperCase()))
                {
                    idList.add("" + row.getId());
                }
            }
            // Added even when no row matched; the id list is then empty.
            this.filterPanel.addBedingung(-1, idList);
        }
        onAfterOpen();
    }

    public void onBeforeOpen()
    {
        //Methode muss überschrieben werden, wenn nötig
    }

    public void onAfterOpen()
    {
        //Methode muss überschrieben werden, wenn nötig
    }

    /**
     * Reapplies the filter from the current text, redraws the model and updates the count. It is
     * ignored until the constructor has finished.
     */
    public void refreshTable()
    {
        if (!this.initialised)
        {
            return;
        }
        applyFilter();
        // The filter conditions above are updated even when there is no model yet to redraw.
        if (this.tableModel == null)
        {
            return;
        }
        // Row count is read only after the redraw, so the label matches the filtered table.
        TmTabelle.refreshTabelle(this.tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(this.controller,
                table.getRowCount()) + "]");
    }

    /**
     * Replaces the panel's content with the scaled image at path; null or empty path only clears
     * it.
     */
    final void showImage(JPanel panel, String path)
    {
        try
        {
            // Set on every call, so the added image goes into the center slot and fills the panel.
            panel.setLayout(new java.awt.BorderLayout());
            // Removal happens before the image is read. A file that cannot be read therefore
            // leaves the panel empty, because the exception is swallowed below.
            panel.removeAll();
            if (path == null
                    || path.isEmpty())
            {
                panel.repaint();
                panel.updateUI();
                panel.paintAll(panel.getGraphics());
                return;
            }
            BufferedImage i = ImageIO.read(new File(path));
            ScalablePane p = new ScalablePane(i);
            // A small preferred size keeps the image from raising the detail panel's preferred
            // size. The center slot still stretches it to the panel's full area.
            p.setPreferredSize(new java.awt.Dimension(30, 30));
            panel.add(p);
            panel.repaint();
            panel.updateUI();
            panel.paintAll(panel.getGraphics());
        }
        catch (Exception ex)
        {
            // Bild nicht darstellbar: ignorieren
        }
    }
}
