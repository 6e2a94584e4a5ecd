/*
 * Shows and edits one photo row of table 3020 in a split pane. The left side holds the master-data
 * fields, the description and the linked contacts, and the right side holds a scaled preview with
 * previous/next navigation. The constructor builds the widgets, localises them and copies the row
 * into the fields with setObjToGui; only after that does it attach change listeners. Edits report
 * field id 0 through feldeGeaendert, which sets the shared changed flag, and save and the tab
 * callbacks write the fields back with setGuiToObj only while that flag is set. Navigation, the
 * position label and the full-size viewer each rebuild, in table order, the list of rows whose
 * column 5 matches ownerId and then locate the current row in it. Contacts come from rows of table
 * 3025 that point at the current row's id.
 */
package rensanix.album;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import rensanix.FotoController;
import rensanix.importer.PhotoImporter;
import rensanix.kontaktauswahl.KontaktAuswahlDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.images.TmImage;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements the tab contract of InterfacePanel_Edit for AlbumEditPanel and the field-change
 * callback of TmListenersInterface. currentRow is the row being shown and is replaced by gotoNext
 * and gotoPrevious, while ownerId is assigned once in the constructor.
 */
public class AlbumPhotoPanel extends JPanel implements InterfacePanel_Edit, TmListenersInterface{

	/**
	 * Key under which saveDividerLocation stores, and initTexts reads, the split pane divider
	 * position through controller.
	 */
	private String dividerSettingKey="20.foto.split";							// Settings.DB
	/**
	 * Source of localized texts, settings and table data; it is assigned only after initComponents
	 * has run.
	 */
	private Controller controller;
	/**
	 * Receives field-change notifications, the initialization state, save requests, tab title
	 * refreshes and tab-close requests from this panel.
	 */
	AlbumEditPanel tabController;
    /**
     * Row of table 3020 currently shown; setGuiToObj writes into this same object, so saving
     * changes it in place before updateTabelle is called.
     */
    private DataboxZeile currentRow;
    /**
     * Compared as text ("" + ownerId) against column 5 of each photo row to decide which photos
     * belong to this panel's sequence.
     */
    private int ownerId;

    public static String numPraefixKey = "num.praefix.3020";
    public static String numNummerKey = "num.nummer.3020";

    /**
     * Unsaved-edit flag: set by feldeGeaendert for field id 0, cleared by save and after each
     * navigation, and read by save, the navigation methods and tabEscFragen.
     */
    boolean changed = false;
    /**
     * Timestamp strings behind the date and time labels; initTexts seeds both with the current
     * time and setObjToGui replaces them from columns 0 and 2 of a non-null row.
     */
    private String createTimestamp;
    private String updateTimestamp;

    /**
     * False while setObjToGui writes values and true once the constructor or a fill has completed;
     * reported through isFormInitialisiert.
     */
    boolean formInitialised = false;

    // Des ist die Bewertung in einem Bereich von 1 bis 5. 0 bedeutet keiner Bewertung verfügbar
    int rating = 0;

    /**
     * Classpath resources that updateRatingIcons uses for an unset and a set star.
     */
    String emptyStarIcon = "/star_bw24.png";
    String filledStarIcon = "/star24.png";
	
    /** Creates new form */
    public AlbumPhotoPanel(Controller controller, AlbumEditPanel tabController, DataboxZeile currentRow, int ownerId) {
        // The order matters: widgets must exist before initTexts touches them, controller and
        // currentRow must be set before setObjToGui reads them, and listeners are attached only
        // after the first fill, so loading the row cannot reach feldeGeaendert through them.
        initComponents();

        this.controller = controller;
        this.tabController = tabController;
        this.currentRow = currentRow;
        this.ownerId = ownerId;

    	initTexts();
    	setObjToGui(currentRow);
        initListeners();
        initRatingListeners();

        // setObjToGui already raises this for a non-null row; this line also covers a null row,
        // where setObjToGui returns before raising it.
        formInitialised = true;

    }

    /**
     * Replaces the placeholder texts from initComponents with localized labels from controller.s,
     * restores the divider position and empties every input, so a null row shows a blank form.
     */
    private void initTexts() {

        ((TitledBorder) masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
    	
    	createdtLabel.setText(controller.s("createdt") + ":");
        updatedtLabel.setText(controller.s("geaendert") + ":");
        numberLabel.setText(controller.s("nummer") + ":");
        nameLabel.setText(controller.s("bezeichnung") + ":");
        fileNameLabel.setText(controller.s("dateiname") + ":");
        categoryLabel.setText(controller.s("kategorie") + ":");
        dateLabel.setText(controller.s("datum") + ":");
        tagsLabel.setText(controller.s("tags") + ":");
        extraField1Label.setText(controller.s("zusatzfeld_1") + ":");
        extraField2Label.setText(controller.s("zusatzfeld_2") + ":");
        extraField3Label.setText(controller.s("zusatzfeld_3") + ":");
        favoriteCheckBox.setText(controller.s("lieblingsfoto"));
        ratingLabel.setText(controller.s("bewertung") + ":");

        ((TitledBorder) descriptionPanel.getBorder()).setTitle(controller.s("beschreibung"));
        ((TitledBorder) contactsPanel.getBorder()).setTitle(controller.s("kontakte"));

        prevButton.setText(controller.s("vorheriges_foto"));
        nextButton.setText(controller.s("naechstes_foto"));

        // Both timestamps start at the current time; setObjToGui keeps these values when it is
        // given a null row.
        createTimestamp = TmTimestamp.getCurTimeStamp();
        updateTimestamp = createTimestamp;

        // File name and contacts are display-only here; contacts change through the dialog opened
        // by editContacts.
        TmTextEdit.setEnabled(fileNameField, false);
        TmTextArea.setEnabled(contactsArea, false);

        // die Trenner Position rekonstruieren
    	int pos = controller.getDBEinstellungInt(dividerSettingKey);
    	// A stored value of 0 is treated as no saved position, so the default of 600 set in
    	// initComponents stays.
    	if (pos != 0)
    		splitPane.setDividerLocation(pos);

        
        numberField.setText("");
        titleField.setText("");
        dateField.setText("");
        descriptionArea.setText("");
        TmTextArea.turnOffTabs(descriptionArea);;
        favoriteCheckBox.setSelected(false);
        tagsField.setText("");

        // Replaces the four placeholder items from initComponents with entries from table 3022;
        // this must happen before setObjToGui selects a category by its value.
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 3022, 0, 2);

        fileNameField.setText("");
        extraField1.setText("");
        extraField2.setText("");
        extraField3.setText("");
    }
    
    /**
     * Copies a row into the widgets, then refreshes the preview image, the position label and the
     * contact list. Both initialization flags are lowered first and raised again at the end, so
     * isFormInitialisiert and the tab controller report an incomplete form while values are being
     * written.
     */
    public void setObjToGui(DataboxZeile obj) {

        tabController.setInitialized(false);
        formInitialised = false;

        // Die Timestamps aus der Zeile übernehmen, sofern vorhanden.
        if (obj != null) {
            // Column 0 holds the creation timestamp and column 2 the update timestamp. An empty
            // column shows the current time, as initTexts does.
            createTimestamp = obj.get(0).isEmpty() ? TmTimestamp.getCurTimeStamp() : obj.get(0);
            updateTimestamp = obj.get(2).isEmpty() ? TmTimestamp.getCurTimeStamp() : obj.get(2);
        }
        // The labels are refreshed even for a null row, showing whatever timestamps are currently
        // held.
        createDateValue.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
        createTimeValue.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
        updateDateValue.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp));
        updateTimeValue.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));

        // A null row stops here, leaving both initialization flags false.
        if (obj == null) {
            return;
        }
        // Column layout of a photo row as used here: 4 number, 7 title, 8 date, 11 rating, 13
        // description, 14 favourite, 15 tags, 16 category, 18 file name and 19 to 21 the extra
        // fields; setGuiToObj writes the same columns back.
        numberField.setText(obj.get(4));
        titleField.setText(obj.get(7));
        // The stored date text is converted to the display format through TmDatum with the
        // controller's settings.
        dateField.setText(TmDatum.dbToGui(controller, obj.get(8)));
        descriptionArea.setText(obj.get(13));
        TmUtils.setCheckboxItem(obj.get(14), favoriteCheckBox);
        tagsField.setText(obj.get(15));
    	TmUtils.setComboItem(obj.get(16), categoryCombo);
        fileNameField.setText(obj.get(18));
        extraField1.setText(obj.get(19));
        extraField2.setText(obj.get(20));
        extraField3.setText(obj.get(21));

    	// A rating outside 0 to 5 is kept in the field but matches no branch of updateRatingIcons,
    	// so the star icons stay as they were.
    	this.rating = TmUtils.pars(obj.get(11), 0);
        updateRatingIcons();

        
        // The preview path is built from currentRow, not from obj: column 5 selects the owner's
        // previews directory and column 18 gives the file name. Callers therefore set currentRow
        // to the same row first, as the constructor and the navigation methods do.
        String dateiname = PhotoImporter.getPreviews2Dir(currentRow.get(5)) + File.separator + currentRow.get(18);
        showImage(imagePanel, dateiname);

        // Both of these calls work from currentRow and ownerId, so they follow the row just
        // assigned by navigation.
        updatePositionInfo();

        updateContacts();

        tabController.setInitialized(true);
        formInitialised = true;
    }

    /**
     * Recomputes the 1-based position of currentRow among the owner's photos and sets the enabled
     * state of both buttons. Example: with four matching rows and currentRow third, the label
     * reads 3/4 and both buttons are enabled; with a single row it reads 1/1 and both are
     * disabled.
     */
    private void updatePositionInfo() {

        int posDisplayed = 0;
        int posGesamt = 0;
        // The whole table is scanned on every call, so rows added or removed elsewhere are counted
        // the next time this runs.
        for (DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {

            // Nur Fotos des aktuellen Eigentümers zählen
            if (!zeile.get(5).equals("" + ownerId))
                continue;

            posGesamt++;
            // Identity comparison: only the very object held in the table matches, so an equal
            // copy of the row would leave posDisplayed at 0.
            if (zeile == currentRow)
                posDisplayed = posGesamt;

        }
        positionLabel.setText("" + posDisplayed + "/" + posGesamt);
        // If currentRow is not in the list, the label reads 0/n and the previous button stays
        // enabled, because only position 1 disables it; with no matching rows at all the label
        // reads 0/0.
        prevButton.setEnabled(posDisplayed != 1);
        nextButton.setEnabled(posDisplayed != posGesamt);
    }
    
    /**
     * Writes the fields into currentRow and passes the row to the data layer only when an edit was
     * reported; with no edit it does nothing, not even a tab title refresh.
     */
    public void save() {

        if (changed) {
            setGuiToObj(currentRow);
            controller.getData().updateTabelle(3020, currentRow);
            // Cleared only after updateTabelle returns, so if that call throws the flag stays set.
            changed	= false;
            // Den Tab-Titel aktualisieren
            tabController.refreshTabName(this,  getPanelTitelEdit());
        }

    }
    
    /**
     * Reverse of setObjToGui for the editable columns; the timestamp columns 0 and 2, the owner
     * column 5 and the row id are left untouched. The rating is stored as its decimal text, so 4
     * becomes "4".
     */
    @Override
    public void setGuiToObj(DataboxZeile obj) {
        obj.set(4, numberField.getText());
        obj.set(7, titleField.getText());
        obj.set(8, TmDatum.guiToDb_onheNull(controller, dateField.getText()));
        obj.set(11, "" + rating);
        obj.set(13, descriptionArea.getText());
        obj.set(14, TmUtils.getCheckboxValue(favoriteCheckBox));
        obj.set(15, tagsField.getText());
        obj.set(16, TmUtils.getComboValue(categoryCombo));
        obj.set(18, fileNameField.getText());
        obj.set(19, extraField1.getText());
        obj.set(20, extraField2.getText());
        obj.set(21, extraField3.getText());

    }

    /**
     * Validation is delegated: a new FehlerMeldungController built from controller decides whether
     * there is an error, and if so it shows its message and this method returns false. None of
     * this panel's field values are passed to it.
     */
    @Override
    public boolean sindEingabenKorrekt() {

        FehlerMeldungController fehlermeldungController = new FehlerMeldungController(controller);

        if (fehlermeldungController.istFehlerhaft()) {
            fehlermeldungController.showFehlermeldung();
            return false;
        }

        return true;
    }

    /**
     * Each editable widget is registered twice with field id 0, once toward the tab controller and
     * once toward feldeGeaendert here. The rating stars are not among them; their listeners are
     * attached in initRatingListeners.
     */
    private void initListeners() {
        // Feldänderungen an den Tab-Controller melden
        TmListeners.initListener(tabController, numberField, 0);
        TmListeners.initListener(tabController, titleField, 0);
        TmListeners.initListener(tabController, dateField, 0);
        TmListeners.initListener(tabController, descriptionArea, 0);
        TmListeners.initListener(tabController, favoriteCheckBox, 0);
        TmListeners.initListener(tabController, tagsField, 0);
        TmListeners.initListener(tabController, categoryCombo, 0);
        TmListeners.initListener(tabController, fileNameField, 0);
        TmListeners.initListener(tabController, extraField1, 0);
        TmListeners.initListener(tabController, extraField2, 0);
        TmListeners.initListener(tabController, extraField3, 0);



        // Feldänderungen an dieses Panel melden
        TmListeners.initListener(this, numberField, 0);
        TmListeners.initListener(this, titleField, 0);
        TmListeners.initListener(this, dateField, 0);
        TmListeners.initListener(this, descriptionArea, 0);
        TmListeners.initListener(this, favoriteCheckBox, 0);
        TmListeners.initListener(this, tagsField, 0);
        TmListeners.initListener(this, categoryCombo, 0);
        TmListeners.initListener(this, fileNameField, 0);
        TmListeners.initListener(this, extraField1, 0);
        TmListeners.initListener(this, extraField2, 0);
        TmListeners.initListener(this, extraField3, 0);

    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the whole widget tree. Texts and combo items set here are placeholders that
        // initTexts overwrites, and each button forwards its action to a listener object that is
        // given this panel.
        rootPanel = new JPanel();
        splitPane = new JSplitPane();
        leftPanel = new JPanel();
        masterDataPanel = new JPanel();
        createdtLabel = new JLabel();
        nameLabel = new JLabel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        updateDateValue = new JLabel();
        createDateValue = new JLabel();
        createTimeValue = new JLabel();
        updateTimeValue = new JLabel();
        updatedtLabel = new JLabel();
        titleField = new JTextField();
        fileNameLabel = new JLabel();
        fileNameField = new JTextField();
        openFolderButton = new JButton();
        categoryLabel = new JLabel();
        dateLabel = new JLabel();
        tagsLabel = new JLabel();
        extraField1Label = new JLabel();
        extraField2Label = new JLabel();
        extraField3Label = new JLabel();
        categoryCombo = new JComboBox<>();
        categoryButton = new JButton();
        dateField = new JTextField();
        tagsField = new JTextField();
        extraField1 = new JTextField();
        extraField2 = new JTextField();
        extraField3 = new JTextField();
        favoriteCheckBox = new JCheckBox();
        ratingPanel = new JPanel();
        ratingStar1Button = new JButton();
        ratingStar2Button = new JButton();
        ratingStar3Button = new JButton();
        ratingStar4Button = new JButton();
        ratingStar5Button = new JButton();
        ratingLabel = new JLabel();
        textPanel = new JPanel();
        descriptionPanel = new JPanel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        contactsPanel = new JPanel();
        editContactsButton = new JButton();
        contactsScroll = new JScrollPane();
        contactsArea = new JTextArea();
        rightPanel = new JPanel();
        navigationPanel = new JPanel();
        zoomButton = new JButton();
        prevButton = new JButton();
        positionLabel = new JLabel();
        nextButton = new JButton();
        imagePanel = new JPanel();

        // Default divider position, kept when initTexts finds no stored value.
        splitPane.setDividerLocation(600);
        // The property listener is added after the default location is set, so that first
        // assignment does not reach it.
        splitPane.addPropertyChangeListener(new SplitDividerListener(this));

        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        createdtLabel.setText("createdt:");

        nameLabel.setText("Bezeichnung:");

        numberLabel.setText("Nummer:");

        numberField.setText("jTextField2");

        updateDateValue.setText("jLabel14");

        createDateValue.setText("jLabel4");

        createTimeValue.setText("jLabel6");

        updateTimeValue.setText("jLabel15");

        updatedtLabel.setText("updatedt:");

        titleField.setText("jTextField1");

        fileNameLabel.setText("Dateiname:");

        fileNameField.setText("jTextField5");

        openFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        openFolderButton.addActionListener(new FolderButtonListener(this));

        categoryLabel.setText("Kategorie:");

        dateLabel.setText("Datum:");

        tagsLabel.setText("Tags:");

        extraField1Label.setText("Zusatzfeld 1:");

        extraField2Label.setText("Zusatzfeld 2:");

        extraField3Label.setText("Zusatzfeld 3:");

        // Placeholder model; initTexts refills the combo from table 3022.
        categoryCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        categoryButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        categoryButton.addActionListener(new CategoryButtonListener(this));

        dateField.setText("jTextField3");

        tagsField.setText("jTextField4");

        extraField1.setText("jTextField6");

        extraField2.setText("jTextField7");

        extraField3.setText("jTextField8");

        favoriteCheckBox.setText("Lieblingsfoto");

        // Five equal cells in one row hold the stars in order 1 to 5; each star starts with the
        // unset icon until updateRatingIcons runs.
        ratingPanel.setLayout(new GridLayout(1, 5));

        // Borderless, transparent buttons with a hand cursor, so only the star image is visible
        // and clickable.
        ratingStar1Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        ratingStar1Button.setBorder(null);
        ratingStar1Button.setBorderPainted(false);
        ratingStar1Button.setContentAreaFilled(false);
        ratingStar1Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ratingStar1Button.setFocusPainted(false);
        ratingPanel.add(ratingStar1Button);

        ratingStar2Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        ratingStar2Button.setBorder(null);
        ratingStar2Button.setBorderPainted(false);
        ratingStar2Button.setContentAreaFilled(false);
        ratingStar2Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ratingStar2Button.setFocusPainted(false);
        ratingPanel.add(ratingStar2Button);

        ratingStar3Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        ratingStar3Button.setBorder(null);
        ratingStar3Button.setBorderPainted(false);
        ratingStar3Button.setContentAreaFilled(false);
        ratingStar3Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ratingStar3Button.setFocusPainted(false);
        ratingPanel.add(ratingStar3Button);

        ratingStar4Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        ratingStar4Button.setBorder(null);
        ratingStar4Button.setBorderPainted(false);
        ratingStar4Button.setContentAreaFilled(false);
        ratingStar4Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ratingStar4Button.setFocusPainted(false);
        ratingPanel.add(ratingStar4Button);

        ratingStar5Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        ratingStar5Button.setBorder(null);
        ratingStar5Button.setBorderPainted(false);
        ratingStar5Button.setContentAreaFilled(false);
        ratingStar5Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        ratingStar5Button.setFocusPainted(false);
        ratingPanel.add(ratingStar5Button);

        ratingLabel.setText("Bewertung:");

        // Labels share one trailing-aligned column and values a second leading-aligned column, so
        // each label ends right next to its field whatever its text length.
        GroupLayout masterDataPanelLayout = new GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(masterDataPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(extraField3Label)
                        .addComponent(extraField2Label)
                        .addComponent(tagsLabel)
                        .addComponent(dateLabel)
                        .addComponent(categoryLabel)
                        .addComponent(extraField1Label)
                        .addComponent(nameLabel)
                        .addComponent(numberLabel)
                        .addComponent(updatedtLabel)
                        .addComponent(createdtLabel)
                        .addComponent(fileNameLabel)
                        .addComponent(ratingLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(titleField)
                                .addGroup(masterDataPanelLayout.createSequentialGroup()
                                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                                            .addComponent(createDateValue)
                                            .addGap(18, 18, 18)
                                            .addComponent(createTimeValue))
                                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                                            .addComponent(updateDateValue)
                                            .addGap(18, 18, 18)
                                            .addComponent(updateTimeValue))
                                        .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                    .addGap(0, 0, Short.MAX_VALUE)))
                            .addGap(15, 15, 15))
                        .addGroup(GroupLayout.Alignment.TRAILING, masterDataPanelLayout.createSequentialGroup()
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(categoryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(fileNameField))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(openFolderButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                .addComponent(categoryButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                            .addContainerGap())
                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(masterDataPanelLayout.createSequentialGroup()
                                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(extraField2)
                                .addComponent(extraField3))
                            .addContainerGap())
                        .addGroup(GroupLayout.Alignment.TRAILING, masterDataPanelLayout.createSequentialGroup()
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(extraField1, GroupLayout.Alignment.LEADING)
                                .addComponent(tagsField))
                            .addContainerGap())
                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(favoriteCheckBox)
                                .addComponent(ratingPanel, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, Short.MAX_VALUE))))
        );
        // Rows are stacked in the order created, updated, number, title, file name, category,
        // date, tags, the three extra fields, favourite and rating, with each label and its field
        // aligned on the text baseline.
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(masterDataPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(categoryButton)
                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(createdtLabel)
                                .addComponent(createDateValue)
                                .addComponent(createTimeValue))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(updatedtLabel)
                                .addComponent(updateDateValue)
                                .addComponent(updateTimeValue))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(numberLabel)
                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(masterDataPanelLayout.createSequentialGroup()
                                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(nameLabel)
                                        .addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(fileNameLabel)
                                        .addComponent(fileNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(openFolderButton))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(categoryLabel)
                                .addComponent(categoryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(dateLabel)
                        .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tagsLabel)
                        .addComponent(tagsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(extraField1Label)
                        .addComponent(extraField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(extraField2Label)
                        .addComponent(extraField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(extraField3Label)
                        .addComponent(extraField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(favoriteCheckBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(ratingPanel, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ratingLabel))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Two rows of equal height: the description on top and the contacts below.
        textPanel.setLayout(new GridLayout(2, 1));

        descriptionPanel.setBorder(BorderFactory.createTitledBorder("Beschreibung"));

        // With line wrap at word boundaries the description wraps to the view width instead of
        // scrolling sideways.
        descriptionArea.setColumns(20);
        // Uses the text-field font so the text areas match the single-line fields.
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        GroupLayout descriptionPanelLayout = new GroupLayout(descriptionPanel);
        descriptionPanel.setLayout(descriptionPanelLayout);
        descriptionPanelLayout.setHorizontalGroup(
            descriptionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(descriptionPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 527, Short.MAX_VALUE)
                    .addContainerGap())
        );
        descriptionPanelLayout.setVerticalGroup(
            descriptionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
        );

        textPanel.add(descriptionPanel);

        contactsPanel.setBorder(BorderFactory.createTitledBorder("Kontakte"));

        editContactsButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editContactsButton.setToolTipText("");
        editContactsButton.addActionListener(new ContactsButtonListener(this));

        contactsArea.setColumns(20);
        contactsArea.setFont(UIManager.getFont("TextField.font"));
        contactsArea.setRows(1);
        contactsScroll.setViewportView(contactsArea);

        GroupLayout contactsPanelLayout = new GroupLayout(contactsPanel);
        contactsPanel.setLayout(contactsPanelLayout);
        contactsPanelLayout.setHorizontalGroup(
            contactsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, contactsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(contactsScroll, GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(editContactsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        contactsPanelLayout.setVerticalGroup(
            contactsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contactsPanelLayout.createSequentialGroup()
                    .addGroup(contactsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contactsScroll)
                        .addComponent(editContactsButton, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE))
                    .addContainerGap())
        );

        textPanel.add(contactsPanel);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(leftPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(textPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(leftPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(masterDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(textPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        splitPane.setLeftComponent(leftPanel);

        zoomButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        zoomButton.addActionListener(new ZoomButtonListener(this));
        navigationPanel.add(zoomButton);

        // Default text, replaced by the localized text in initTexts.
        prevButton.setText("Vorheriges Foto");
        prevButton.setMinimumSize(new Dimension(145, 33));
        prevButton.setPreferredSize(new Dimension(170, 33));
        prevButton.addActionListener(new PreviousPhotoListener(this));
        navigationPanel.add(prevButton);

        // Placeholder; updatePositionInfo writes the real position.
        positionLabel.setText("1/100");
        navigationPanel.add(positionLabel);

        nextButton.setText("Nächstes Foto");
        nextButton.setMaximumSize(new Dimension(131, 33));
        nextButton.setPreferredSize(new Dimension(170, 33));
        nextButton.addActionListener(new NextPhotoListener(this));
        navigationPanel.add(nextButton);

        imagePanel.addMouseListener(new ImageClickListener(this));

        // showImage replaces this layout with BorderLayout the first time it runs.
        imagePanel.setLayout(new GridLayout(1, 1));

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(navigationPanel, GroupLayout.DEFAULT_SIZE, 509, Short.MAX_VALUE)
                .addGroup(rightPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(imagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        // The image takes all spare height and the navigation bar keeps its preferred height below
        // it.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(imagePanel, GroupLayout.DEFAULT_SIZE, 728, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(navigationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        splitPane.setRightComponent(rightPanel);

        GroupLayout rootPanelLayout = new GroupLayout(rootPanel);
        rootPanel.setLayout(rootPanelLayout);
        rootPanelLayout.setHorizontalGroup(
            rootPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(splitPane)
        );
        rootPanelLayout.setVerticalGroup(
            rootPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(splitPane)
        );

        // The panel itself holds only rootPanel, stretched in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rootPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rootPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Opens the settings dialog for the category table 3022 with its detail part hidden, at 550 by
     * 600 pixels; ZeileUpdateListener is given this panel.
     */
    void showCategoryDialog(ActionEvent evt) {

        InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorie"), 3022, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, detail, null), new ZeileUpdateListener(this));
        dialog.setVisible(true);

    }

    /**
     * Opens the owner's full-size photo directory, as returned by PhotoImporter.getFotosDir for
     * column 5, in the desktop's file manager; an IOException is caught and nothing further
     * happens.
     */
    final void openPhotoFolder(ActionEvent evt) {
        try {
            Desktop.getDesktop().open(new File(PhotoImporter.getFotosDir(currentRow.get(5))));
        } catch (IOException ex) {
        }
    }

    /**
     * Stores the current divider position under dividerSettingKey. controller is assigned only
     * after initComponents, so a call that comes before the constructor reaches that assignment
     * returns without storing.
     */
    void saveDividerLocation(PropertyChangeEvent evt) {

    	if (controller == null)
    		return;
    	
        int pos = splitPane.getDividerLocation();
        controller.setDBEinstellung(dividerSettingKey, pos);

    }

    /**
     * Moves to the owner's next photo. Pending edits are saved through tabController.save first,
     * so they are written for the row being left. Example: with matching rows A, B, C and
     * currentRow B, posDisplayed is 1 and C at index 2 is loaded.
     */
    final void gotoNext(ActionEvent evt) {

        if (changed)    tabController.save();

        // Liste aller Fotos des aktuellen Eigentümers anlegen
        List<DataboxZeile> filterlist = new ArrayList<>();
        int posDisplayed = -1;
        // The owner list is rebuilt on every call, so rows added or removed since the last move
        // are taken into account.
        for (DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {

            // Nur Fotos des aktuellen Eigentümers
            if (!zeile.get(5).equals("" + ownerId))
                continue;

            filterlist.add(zeile);

            if (zeile == currentRow)
                posDisplayed = filterlist.size() - 1;
        }
        DataboxZeile newRow = null;
        try {
            // Past the end the list throws: with C current, index 3 is out of range and the panel
            // stays on C. If currentRow is not in the list, posDisplayed stays -1 and index 0
            // loads the owner's first photo.
            newRow = filterlist.get(posDisplayed + 1);
        } catch (Exception e) {
            // The position label and buttons are refreshed even when no move happens.
            updatePositionInfo();
            // ignore
            return;
        }
        // currentRow must be replaced before setObjToGui, which reads the image path from it.
        currentRow = newRow;

        setObjToGui(currentRow);
        // Cleared after the fill, so any change notification raised while the new values are
        // written does not mark the new photo as edited.
        changed = false;
    }

    /**
     * Mirror of gotoNext moving one step back: with A, B, C and currentRow B, index 0 loads A.
     */
    final void gotoPrevious(ActionEvent evt) {
        if (changed)    tabController.save();
        // Liste aller Fotos des aktuellen Eigentümers anlegen
        List<DataboxZeile> filterlist = new ArrayList<>();
        int posDisplayed = -1;
        for (DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {

            // Nur Fotos des aktuellen Eigentümers
            if (!zeile.get(5).equals("" + ownerId))
                continue;

            filterlist.add(zeile);

            if (zeile == currentRow)
                posDisplayed = filterlist.size() - 1;
        }
        DataboxZeile newRow = null;
        try {
            // At the first photo, index -1 throws and nothing moves. If currentRow is not in the
            // list, index -2 throws as well, so unlike gotoNext there is no jump to another photo.
            newRow = filterlist.get(posDisplayed - 1);
        } catch (Exception e) {
            updatePositionInfo();
            // ignore
            return;
        }
        currentRow = newRow;

        setObjToGui(currentRow);
        changed = false;
    }

    /**
     * A click on the image advances like the next button, but only while that button is enabled,
     * which after the last position update means currentRow is not the owner's last photo.
     */
    void onImagePanelClicked(MouseEvent evt) {
        if (nextButton.isEnabled())
            gotoNext(null);
    }

    /**
     * Opens the full-size viewer with the current photo first, then the owner's later photos and
     * then the earlier ones, so browsing wraps around. Example: owner rows A, B, C, D with C
     * current give the order C, D, A, B.
     */
    final void showImagesFullscreen(ActionEvent evt) {

        List<String> preparedImages = new ArrayList<>(); 
        
        // Das aktuelle Bild als erstes anlegen...
        String dateiname = PhotoImporter.getFotosDir(currentRow.get(5)) + File.separator + currentRow.get(18);
        preparedImages.add(dateiname);

        List<String> tempListe = new ArrayList<>();

        // Liste aller Bilder des aktuellen Eigentümers anlegen
        int fotoPos = -1;
        for (DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {

            // Nur Fotos des aktuellen Eigentümers
            if (!zeile.get(5).equals("" + ownerId))
                continue;

            // Each row's path uses currentRow's owner directory; because the rows are filtered by
            // ownerId, this matches them as long as currentRow's column 5 equals ownerId.
            String zeileDateiname = PhotoImporter.getFotosDir(currentRow.get(5)) + File.separator + zeile.get(18);

            tempListe.add(zeileDateiname);
            // The current photo is found by path text, not by row identity; if two rows share a
            // file name, the later one sets fotoPos. If none matches, fotoPos stays -1, the first
            // loop appends the whole list and the second appends nothing.
            if (zeileDateiname.equals(dateiname))
                    fotoPos = tempListe.size() - 1;
        }

        // erst die folgenden, dann die vorherigen Bilder anhängen
        for (int index = fotoPos + 1; index < tempListe.size(); index++)
            preparedImages.add(tempListe.get(index));
        for (int index = 0; index < fotoPos; index++)
            preparedImages.add(tempListe.get(index));

		// A wait cursor is shown while the viewer call runs and is restored after it returns.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
        TmImage.showBildImModalFenster_Absolut(controller, preparedImages);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Opens the contact selection for this photo's row id. The controller must be a
     * FotoController, or the cast throws ClassCastException; ContactsDialogListener is given this
     * panel.
     */
    final void editContacts(ActionEvent evt) {
        KontaktAuswahlDialog dialog = new KontaktAuswahlDialog((FotoController)controller, currentRow.getId(), new ContactsDialogListener(this));
        dialog.setVisible(true);
    }

    /**
     * Reports formInitialised, which is false while setObjToGui is writing values.
     */
    @Override
    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    /**
     * Only field id 0 counts, and every registration in initListeners uses 0, so any edit of a
     * registered widget sets changed; other ids are ignored.
     */
    @Override
    public void feldeGeaendert(int feldID) {
        if (feldID == 0) {
            changed = true;
        }
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Tab title of an existing row is its title column 7; with no row the fixed text unknown is
     * used. save passes this to refreshTabName after writing.
     */
    @Override
    public String getPanelTitelEdit() {

        if (currentRow == null)
            return "unknown";

        return currentRow.get(7);
    }
    /**
     * Fixed title for a new entry, independent of the row.
     */
    @Override
    public String getPanelTitelNew() {
        return "unknown_neu";
    }
    
    /**
     * True only while no unsaved edit is flagged.
     */
    @Override
    public boolean tabEscFragen() {
        return !changed;
    }

    /**
     * Localized confirmation caption, looked up by key through controller.s.
     */
    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    /**
     * Localized question text, looked up by key through controller.s.
     */
    @Override
    public String tabFrageMess() {
        return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }
    
    /**
     * Closing is handed entirely to the tab controller by tab index.
     */
    @Override
    public void tabClose(int index) {
        tabController.closeTab(index);
    }

    /**
     * Saves only when validation passes; false tells the caller no save took place. Even after
     * validation passes, save writes nothing if changed is false.
     */
    @Override
    public boolean tabEscClickSave() {

        if (!sindEingabenKorrekt())     return false;

        save();
        return true;
    }
    
    /**
     * Cancelling leaves both the row and the changed flag as they are.
     */
    @Override
    public void tabEscClickCancel() {
    }

    /**
     * Returns the row currently shown, which changes as the user navigates.
     */
    @Override
    public DataboxZeile getObj() {
        return currentRow;
    }

    /**
     * The enter-key listener is accepted but not stored.
     */
    @Override
    public void setEnterKeyListener(IListener enterKeyListener) {
    }

    /**
     * Replaces the panel's content with a scaled view of the file, or leaves it empty for a null
     * or empty name. Any exception, such as a file that cannot be read, is caught after removeAll,
     * so the panel ends up blank rather than showing the previous photo.
     */
    private void showImage(JPanel panel, String dateiname) {

        try {

	    	// BorderLayout puts the single pane added without a constraint in the centre, where it
	    	// fills the whole panel.
	    	panel.setLayout(new BorderLayout());
		    panel.removeAll();

            if (dateiname == null || dateiname.isEmpty()) {
                panel.repaint();
                panel.updateUI();
                // repaint only queues painting; paintAll with the panel's current Graphics draws
                // it at once as well.
                panel.paintAll(panel.getGraphics());
                return;
            }

			File imageFile = new File(dateiname);

			// Lade das Bild
			BufferedImage bufferedImage = ImageIO.read(imageFile);

			ScalablePane scalPane = new ScalablePane(bufferedImage);
			// A small preferred size keeps large images from enlarging the preferred size of the
			// right side; the real size comes from the layout.
			scalPane.setPreferredSize(new Dimension(30, 30));
			panel.add(scalPane);

			panel.repaint();
			panel.updateUI();
			panel.paintAll(panel.getGraphics());
            
        } catch (Exception e) {
        }
    }

    /**
     * Each star gets one mouse listener and one action listener, both given this panel, with a
     * separate pair of listener classes per star.
     */
    private void initRatingListeners() {

        // Maus "Angefasst"
        ratingStar1Button.addMouseListener(new RatingStar1MouseListener(this));
        ratingStar2Button.addMouseListener(new RatingStar2MouseListener(this));
        ratingStar3Button.addMouseListener(new RatingStar3MouseListener(this));
        ratingStar4Button.addMouseListener(new RatingStar4MouseListener(this));
        ratingStar5Button.addMouseListener(new RatingStar5MouseListener(this));

        // Maus geclickt
        ratingStar1Button.addActionListener(new RatingStar1ToggleListener(this));
        ratingStar2Button.addActionListener(new RatingStar2ToggleListener(this));
        ratingStar3Button.addActionListener(new RatingStar3ToggleListener(this));
        ratingStar4Button.addActionListener(new RatingStar4ToggleListener(this));
        ratingStar5Button.addActionListener(new RatingStar5ToggleListener(this));

    }

    /**
     * Fills the first rating stars and empties the rest; for example, rating 3 fills stars 1 to 3
     * and leaves 4 and 5 empty. Values outside 0 to 5 match no branch and leave the icons
     * unchanged, and the icons are loaded from the classpath again on every call.
     */
    final void updateRatingIcons() {
        if (rating == 0) {
            ratingStar1Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar2Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar3Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar4Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar5Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
        } else if (rating == 1) {
            ratingStar1Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar2Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar3Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar4Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar5Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
        } else if (rating == 2) {
            ratingStar1Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar2Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar3Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar4Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar5Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
        } else if (rating == 3) {
            ratingStar1Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar2Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar3Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar4Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
            ratingStar5Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
        } else if (rating == 4) {
            ratingStar1Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar2Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar3Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar4Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar5Button.setIcon(new ImageIcon(getClass().getResource(emptyStarIcon)));
        } else if (rating == 5) {
            ratingStar1Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar2Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar3Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar4Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
            ratingStar5Button.setIcon(new ImageIcon(getClass().getResource(filledStarIcon)));
        }
    }


    /**
     * Lists the contacts linked to currentRow, one per line, from rows of table 3025 whose column
     * 0 holds the current row's id as text. Each line is column 5, followed by a comma and column
     * 6 when that is not empty; rows (first, x) and (second, empty) give "first, x" and then
     * "second" on the next line. With no match the area is emptied.
     */
    public void updateContacts() {

        String contacts = "";

        for (DataboxZeile tmpZeile : controller.getData().getTabelle(3025, 0).getZeilen()) {

            // Die Zuordnungsspalte
            if (!tmpZeile.get(0).equals("" + currentRow.getId()))
                continue;

            String item = tmpZeile.get(5);
            if (!tmpZeile.get(6).isEmpty())
                item += (", " + tmpZeile.get(6));

            // The newline goes only between entries, so the text has no trailing line break.
            if (contacts.isEmpty())
                contacts = item;
            else
                contacts += ("\n" + item);
        }

        contactsArea.setText(contacts);
    }


    /**
     * Widget fields created in initComponents; they are null until then, which is why the
     * constructor calls it before anything else.
     */
    private JButton categoryButton;
    /**
     * Package-private, like the star buttons below, so other classes in rensanix.album can reach
     * it directly.
     */
    JComboBox<String> categoryCombo;
    private JScrollPane contactsScroll;
    private JTextArea contactsArea;
    private JButton editContactsButton;
    private JLabel nameLabel;
    private JLabel createTimeValue;
    private JLabel extraField2Label;
    private JLabel extraField3Label;
    private JLabel categoryLabel;
    private JLabel fileNameLabel;
    private JLabel updateDateValue;
    private JLabel updateTimeValue;
    private JLabel ratingLabel;
    private JPanel ratingPanel;
    private JLabel positionLabel;
    private JLabel numberLabel;
    private JLabel createdtLabel;
    private JLabel createDateValue;
    private JLabel updatedtLabel;
    private JLabel dateLabel;
    private JPanel rootPanel;
    private JPanel masterDataPanel;
    private JLabel tagsLabel;
    private JLabel extraField1Label;
    private JButton nextButton;
    private JButton openFolderButton;
    private JButton prevButton;
    private JButton zoomButton;
    private JCheckBox favoriteCheckBox;
    private JPanel navigationPanel;
    private JTextField fileNameField;
    private JTextField dateField;
    private JTextField tagsField;
    private JTextField extraField1;
    private JTextField extraField2;
    private JTextField extraField3;
    private JTextField titleField;
    private JPanel contactsPanel;
    private JPanel descriptionPanel;
    private JTextField numberField;
    private JPanel imagePanel;
    private JSplitPane splitPane;
    private JScrollPane descriptionScroll;
    private JTextArea descriptionArea;
    private JPanel textPanel;
    private JPanel leftPanel;
    private JPanel rightPanel;
    /**
     * Star buttons in rating order; updateRatingIcons sets their icons from rating, and being
     * package-private they are reachable from other classes in the same package.
     */
    JButton ratingStar1Button;
    JButton ratingStar2Button;
    JButton ratingStar3Button;
    JButton ratingStar4Button;
    JButton ratingStar5Button;

}
