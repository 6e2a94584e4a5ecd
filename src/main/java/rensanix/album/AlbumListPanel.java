package rensanix.album;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZahl;

/**
 * The journal: all albums of table 3000 with a filter field and a count. New, open and delete act
 * on albums; open goes through the album tab panel, which shows each album in its own tab.
 */
public class AlbumListPanel extends JPanel
        implements TmListenersInterface
{

    Controller controller;
    AlbumTabPanel tabPanel;
    TabellenModell tableModel;
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    private boolean initialised = false;
    private JButton newButton;
    private JButton openButton;
    private JButton deleteButton;
    private JButton settingsButton;
    private JLabel countLabel;
    private JLabel filterLabel;
    JTable table;
    private JScrollPane tableScroll;
    private JTextField filterField;

    public AlbumListPanel(Controller c, AlbumTabPanel tabPanel)
    {
        // Components must exist before texts, listeners and the table model touch them.
        initComponents();

        this.controller = c;
        this.tabPanel = tabPanel;

        filterLabel.setText(controller.s("filterbegriff") + ":");
        // This runs before initialised is set, so any change event it raises is dropped by
        // refresh.
        filterField.setText("");

        // Field id 0 makes every change of the filter text refresh the list.
        TmListeners.initListener(this, filterField, 0);

        // Needs controller and filterField, which are both set above.
        initTableModel();

        this.initialised = true;// always last
    }

    private void initComponents()
    {
        newButton = new JButton();
        openButton = new JButton();
        deleteButton = new JButton();
        settingsButton = new JButton();
        countLabel = new JLabel();
        filterLabel = new JLabel();
        filterField = new JTextField();
        tableScroll = new JScrollPane();
        table = new JTable();

        newButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        newButton.addActionListener(this::onNewClick);

        openButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        openButton.addActionListener(this::onOpenClick);

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.addActionListener(this::onDeleteClick);

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N

        countLabel.setText("[0]");

        table.setRowHeight(20);
        tableScroll.setViewportView(table);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(newButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(openButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(filterLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(countLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(newButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(openButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(filterLabel)
                                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countLabel)
                                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                                .addContainerGap())
        );
    }

    /**
     * Builds the model for table 3000, view 0 (the columns of EventTable), through the filter.
     */
    private void initTableModel()
    {
        int tabID = 3000;
        int view_id = 0;

        this.filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        // The filter conditions are set before the model is built, so the first rows shown are
        // already filtered.
        this.applyFilter();

        this.tableModel = TmTabelle.setTabMod(controller, tabID, view_id, table, this.filterPanel);
        // The count shows the rows left after filtering, in the form "[12]".
        this.countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        // The settings button shows the column popup; the same popup opens on a right-click.
        TmTabelle.initEinstPopup(controller, settingsButton, tabID, view_id, tableModel, table);

        // A double-click on a row clicks the open button.
        TmTabelle.setBE_und_DoppelClick(table,
                TmTabelle.initEinstPopup(controller, null, tabID, view_id, tableModel, table),
                newButton, controller.s("hinzufuegen"),
                deleteButton, controller.s("loeschen"),
                openButton, controller.s("aendern"),
                settingsButton, controller.s("einstellungen"));
    }

    /**
     * With filter text, only albums whose text fields contain it (ignoring case) are kept, through
     * an id list as in AlbumPhotoListPanel.
     */
    private void applyFilter()
    {
        // Cleared first so that an empty filter field shows every album.
        this.filterPanel.removeAllBedingungen();

        if (!filterField.getText().isEmpty())
        {
            List<String> idList = new ArrayList<>();
            for (DataboxZeile row : controller.getData().getTabelle(3000, 0).getZeilen())
            {
                // The fields are joined with "#", so a search cannot match across two fields
                // unless it contains "#" itself. For example, "Rom" and "Urlaub" give
                // "ROM#URLAUB#", which "MURL" does not match.
                String relevantText = row.get(4) + "#"
                        + row.get(5) + "#"
                        + row.get(10) + "#"
                        + row.get(11) + "#"
                        + row.get(13) + "#"
                        + row.get(14) + "#"
                        + row.get(15) + "#";
                // Both sides are upper-cased, so "rom" finds "Rom".
                if (relevantText.toUpperCase().contains(filterField.getText().toUpperCase()))
                {
                    // Ids are kept as text, built from getId.
                    idList.add("" + row.getId());
                }
            }
            this.filterPanel.addBedingung(-1, idList);
        }
    }

    /**
     * Re-applies the filter and reads the rows anew, then updates the count.
     */
    public void refresh()
    {
        // Filter events during construction are dropped; the constructor builds the table itself.
        if (!this.initialised)
        {
            return;
        }
        applyFilter();
        TmTabelle.refreshTabelle(this.tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    /**
     * Called when an album was saved, added or removed elsewhere.
     */
    public void reload()
    {
        refresh();
    }

    /**
     * Adds an album with the next free number and a default title, then opens it.
     */
    void onNewClick(ActionEvent evt)
    {
        // The row is stored in table 3000 before its tab opens.
        DataboxZeile row = addAlbum(controller, controller.s("neues_album"));

        // The album's tab refreshes the journal when it is built.
        tabPanel.openTab(row);
    }

    /**
     * Adds an album row to table 3000 with the next album number and the given title.
     */
    static DataboxZeile addAlbum(Controller controller, String title)
    {
        DataboxZeile row = controller.newDto();
        // Fields 0 and 2 start with the same timestamp; only field 2 is rewritten when the album
        // is saved (AlbumPanel.setGuiToObj).
        row.set(0, TmTimestamp.getCurTimeStamp());
        row.set(2, TmTimestamp.getCurTimeStamp());
        // Field 4 takes the next album number and field 5 the given title.
        row.set(4, AlbumNameGenerator.nextAlbumName(controller));
        row.set(5, title);
        controller.getData().add(3000, row);
        return row;
    }

    /**
     * Opens exactly one selected album in its tab.
     */
    void onOpenClick(ActionEvent evt)
    {
        int[] selectedRows = table.getSelectedRows();
        // Zero or several selected rows open nothing.
        if (selectedRows.length != 1)
        {
            return;
        }
        DataboxZeile row = tableModel.getObjNachIndex(selectedRows[0]);
        if (row != null)
        {
            tabPanel.openTab(row);
        }
    }

    /**
     * Asks with the titles of the selected albums, then deletes them.
     */
    void onDeleteClick(ActionEvent evt)
    {
        int[] selectedRows = table.getSelectedRows();
        List<DataboxZeile> todo = new ArrayList<>();
        String liste = "";
        for (int i = 0; i < selectedRows.length; i++)
        {
            DataboxZeile row = tableModel.getObjNachIndex(selectedRows[i]);
            // Rows without an object are skipped, and if none remain no dialog is shown.
            if (row == null)
            {
                continue;
            }
            todo.add(row);
            liste += "\n" + row.get(5);
        }
        if (todo.isEmpty())
        {
            return;
        }

        liste = controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + liste;
        // With no parent component the dialog is centred on the screen.
        int r = JOptionPane.showConfirmDialog(null, liste,
                controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (r != JOptionPane.YES_OPTION)
        {
            return;
        }
        deleteAlbums(todo);
    }

    /**
     * Removes each album with its photo rows (table 3020, field 5 = album id) and closes its tab.
     */
    void deleteAlbums(List<DataboxZeile> albums)
    {
        for (DataboxZeile album : albums)
        {
            List<DataboxZeile> photos = new ArrayList<>();
            for (DataboxZeile foto : controller.getData().getTabelle(3020, 0).getZeilen())
            {
                // A photo belongs to an album when its field 5 holds the album id as text, the
                // same test AlbumPanel.refreshOverview uses.
                if (foto.get(5).equals("" + album.getId()))
                {
                    photos.add(foto);
                }
            }
            // Collected first, since removing rows changes the list being read.
            for (DataboxZeile foto : photos)
            {
                controller.getData().remove(3020, foto);
            }
            // The album row is removed only after its photos, and then its open tab is closed.
            controller.getData().remove(3000, album);
            tabPanel.deleteObjGui(album);
        }
        // One refresh after all albums are removed, not one per album.
        refresh();
    }

    public boolean isFormInitialisiert()
    {
        return initialised;
    }

    public void feldeGeaendert(int feldID)
    {
        // Field id 0 is the filter field, registered in the constructor.
        if (feldID == 0)
        {
            refresh();
        }
    }
}
