/*
 * Edits one photo record at a time: loadRecord copies a record's fields and rating into the form
 * and shows its image above it, and saveToRecord writes the edited values back into that same
 * record. Back, Next and Finish each save first and then hand control to the ImportDialog callback
 * through previous, next or startImport, so loadRecord must run before any of them is clicked. The
 * rating field is shared with five star buttons whose hover listeners preview a count and then
 * call updateStarIcons to redraw the stored one. Categories come from a databox, and an editing
 * dialog for it reselects the combo entry when it reports back.
 */
package rensanix.importui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import rensanix.album.PhotoFile;

import tmtemplate.Controller;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ImageInformation;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmUtils;

public class PhotoDetailPanel extends javax.swing.JPanel {
    /**
     * Supplies translated texts through s(key) and is handed to the date conversions and the
     * databox helpers; it is assigned only after initComponents has run, so nothing built there
     * may use it.
     */
    private Controller controller;
    /**
     * Receives next, previous and startImport, each only after the form has been written into the
     * current record.
     */
    private ImportDialog callback;
    /**
     * Path of the image shown in the preview, taken from the record in loadRecord; a null or empty
     * path leaves the preview blank.
     */
    private String imagePath;
/**
 * Starts false and becomes true as the constructor's last step, after the labels, the category
 * list and the star listeners are in place.
 */
boolean initialized = false;

/**
 * The record being edited; loadRecord replaces it and saveToRecord writes into it, so it is null
 * until the first loadRecord call and every save before that would fail.
 */
private PhotoFile record;
/**
 * Number of filled stars, 0 to 5. It is read from the record's rating and written back to it.
 * updateStarIcons only draws values in this range.
 */
int rating = 0;
/**
 * Classpath resource paths of the two star images; package-private so the hover listeners draw
 * with the same images as updateStarIcons.
 */
String starEmptyPath = "/star_bw24.png";
String starFilledPath = "/star24.png";
    private JButton nextButton;
    private JButton backButton;
    private JButton finishButton;
    private JButton editCategoriesButton;
    /**
     * The five star buttons are package-private so the hover listeners in this package can set
     * their icons directly.
     */
    JButton star1;
    JButton star2;    JButton star3;    JButton star4;      JButton star5;
      private JCheckBox favoriteBox;
    /**
     * Package-private so CategoryUpdateListener can select the entry chosen in the category
     * dialog.
     */
    JComboBox categoryCombo;

    private JLabel nameLabel;
    private JLabel tagsLabel;
    private JLabel categoryLabel;
    private JLabel extra1Label;
    private JLabel extra2Label;
    private JLabel ratingLabel;
    private JLabel descriptionLabel;
    private JLabel extra3Label;
    private JLabel dateLabel;
    
    /**
     * formPanel holds the labelled fields, imagePanel the preview, and starPanel the five star
     * buttons in one row.
     */
    private JPanel formPanel;
    private JPanel imagePanel;
    private JPanel starPanel;
    
    private JScrollPane descriptionScroll;
    private JTextArea descriptionArea;
    private JTextField nameField;
    private JTextField tagsField;
    private JTextField extra1Field;
    private JTextField extra2Field;
    private JTextField extra3Field;

    private JTextField dateField;    
    /**
     * initComponents must run first because applyLabelTexts and registerListeners work on the
     * components it creates, and controller must be set before applyLabelTexts calls controller.s.
     * No record is loaded here, so the fields keep their placeholder texts until loadRecord is
     * called.
     */
    public PhotoDetailPanel(Controller controller, ImportDialog callback) {
        initComponents();
        this.controller = controller;
        this.callback = callback;
        
        applyLabelTexts();
        registerListeners();
        this.initialized=true;
    }

    /**
     * Replaces the fixed texts set in initComponents with those returned by controller.s for each
     * key; labels get a trailing colon, while the favorite checkbox and the three buttons do not.
     */
    private void applyLabelTexts() {
        nameLabel.setText(controller.s("bezeichnung") + ":");
        categoryLabel.setText(controller.s("kategorie") + ":");
        dateLabel.setText(controller.s("datum") + ":");
        tagsLabel.setText(controller.s("tags") + ":");
        descriptionLabel.setText(controller.s("beschreibung") + ":");
        extra1Label.setText(controller.s("zusatzfeld_1") + ":");
        extra2Label.setText(controller.s("zusatzfeld_2") + ":");
        extra3Label.setText(controller.s("zusatzfeld_3") + ":");
        favoriteBox.setText(controller.s("lieblingsfoto"));
        ratingLabel.setText(controller.s("bewertung") + ":");
        backButton.setText(controller.s("zurueck"));
        nextButton.setText(controller.s("weiter"));
        finishButton.setText(controller.s("fertig"));
        
        
        // Applied to descriptionArea, the one multi-line field of the form.
        TmTextArea.turnOffTabs(descriptionArea);
        // The combo is filled from databox 3022, the same one onEditCategories opens for editing.
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 3022, 0, 2);
    }

    /**
     * Shows rec in the form and makes it the record that later saves write into. rec must not be
     * null, since each getter is called on it. The rating is copied as it is, so a stored value
     * outside 0 to 5 leaves the star icons as they were last drawn.
     */
    public void loadRecord(PhotoFile rec) {
        // Stored first so the next saveToRecord writes into this record and no longer into the one
        // shown before.
        this.record = rec;

        // loadImagePreview reads this field rather than taking the path as a parameter, so it must
        // be set before that call below.
        this.imagePath = rec.getPath();
        
        // Each of these calls overwrites a placeholder text from initComponents with the record's
        // value.
        this.nameField.setText(rec.getName());
        // Selects the entry for the record's category in the list that applyLabelTexts filled from
        // the databox.
        TmUtils.setComboItem(rec.getCategory(), categoryCombo);
        // The date field shows the date converted from database to display format.
        // saveToRecord converts it back.
        this.dateField.setText( TmDatum.dbToGui(controller, rec.getDate()) );
        this.tagsField.setText(rec.getTags());
        descriptionArea.setText(rec.getDescription());
        extra1Field.setText(rec.getExtra1()); 
        extra2Field.setText(rec.getExtra2()); 
        extra3Field.setText(rec.getExtra3());
        
        this.favoriteBox.setSelected(rec.isFavorite());
        // Copied into the shared field that updateStarIcons and the star listeners read.
        rating = rec.getRating();
        // The image is loaded before the stars are redrawn; loadImagePreview catches any error
        // itself, so updateStarIcons still runs when the image cannot be read.
        loadImagePreview();
        updateStarIcons();
    }

    /**
     * Copies every form value back into record, the reverse of loadRecord, and may only be called
     * after loadRecord has set record. All properties are written on each call, whether or not the
     * user changed them.
     */
    private void saveToRecord() {
        record.setName(nameField.getText());
        // Reads the selected value through TmUtils.getComboValue, the counterpart of the
        // setComboItem call in loadRecord.
        record.setCategory( TmUtils.getComboValue(categoryCombo) );
        // Converts the date field text from display format back to database format before it is
        // stored.
        String d = TmDatum.guiToDb_onheNull(controller, dateField.getText());
        record.setDate(d );
        record.setTags(tagsField.getText());
        record.setDescription(descriptionArea.getText());
        record.setExtra1(extra1Field.getText());
        record.setExtra2(this.extra2Field.getText());
        record.setExtra3(this.extra3Field.getText());

        // The checkbox state goes back unchanged, mirroring the setSelected call in loadRecord.
        record.setFavorite(this.favoriteBox.isSelected());
        // rating goes to the same property loadRecord reads it from.
        record.setRating(rating);
      
}


    /**
     * Creates every component, sets placeholder texts and icons, connects the Back, Next, Finish
     * and category buttons to their handlers, and lays everything out with GroupLayout. The texts
     * set here stay visible only until applyLabelTexts and loadRecord replace them.
     */
    private void initComponents() {

        backButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        finishButton = new javax.swing.JButton();
        formPanel = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        tagsLabel = new javax.swing.JLabel();
        categoryLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        extra1Label = new javax.swing.JLabel();
        extra2Label = new javax.swing.JLabel();
        ratingLabel = new javax.swing.JLabel();
        favoriteBox = new javax.swing.JCheckBox();
        descriptionLabel = new javax.swing.JLabel();
        extra3Label = new javax.swing.JLabel();
        tagsField = new javax.swing.JTextField();
        descriptionScroll = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();
        extra1Field = new javax.swing.JTextField();
        extra2Field = new javax.swing.JTextField();
        extra3Field = new javax.swing.JTextField();
        categoryCombo = new javax.swing.JComboBox<>();
        editCategoriesButton = new javax.swing.JButton();
        starPanel = new javax.swing.JPanel();
        star1 = new javax.swing.JButton();
        star2 = new javax.swing.JButton();
        star3 = new javax.swing.JButton();
        star4 = new javax.swing.JButton();
        star5 = new javax.swing.JButton();
        dateLabel = new javax.swing.JLabel();
        dateField = new javax.swing.JTextField();
        imagePanel = new javax.swing.JPanel();

        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1leftarrow 24-24.png"))); // NOI18N
        backButton.setText("Zurück");
        // BackButtonListener passes the click on to onPreviousClick.
        backButton.addActionListener(new BackButtonListener(this));

        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1rightarrow 24-24.png"))); // NOI18N
        nextButton.setText("Weiter");
        // Puts the text before the icon so the right arrow sits on the right side of the Next
        // button.
        nextButton.setHorizontalTextPosition(SwingConstants.LEADING);
        nextButton.addActionListener(new NextButtonListener(this));

        finishButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        finishButton.setText("Fertig");
        // Finish calls onFinishClick through a method reference instead of a separate listener
        // class.
        finishButton.addActionListener(this::onFinishClick);

        nameLabel.setText("Bezeichnung:");

        tagsLabel.setText("Tags:");

        categoryLabel.setText("Kategorie:");

        // Placeholders such as this one remain on screen only until loadRecord sets the record's
        // values.
        nameField.setText("jTextField1");

        extra1Label.setText("Zusatzfeld 1:");

        extra2Label.setText("Zusatzfeld 2:");

        ratingLabel.setText("Bewertung:");

        favoriteBox.setText("Lieblingsfoto");

        descriptionLabel.setText("Beschreibung:");

        extra3Label.setText("Zusatzfeld 3:");

        tagsField.setText("jTextField2");

        // Two visible rows with word wrapping inside a scroll pane; the text-field font makes it
        // match the single-line fields around it.
        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(2);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        extra1Field.setText("jTextField3");

        extra2Field.setText("jTextField4");

        extra3Field.setText("jTextField5");

        // Placeholder entries until applyLabelTexts fills the combo from the databox.
        categoryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        editCategoriesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        editCategoriesButton.addActionListener(new EditCategoriesListener(this));

        // One row of five equal cells, so star1 to star5 appear left to right and starN stands for
        // a rating of N.
        starPanel.setLayout(new java.awt.GridLayout(1, 5));

        // Every star starts with the empty image; registerListeners redraws all five from rating
        // once the constructor reaches it.
        star1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star1.setBorder(null);
        star1.setBorderPainted(false);
        star1.setContentAreaFilled(false);
        star1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        star1.setFocusPainted(false);
        star1.addMouseListener(new Star1HoverForwarder(this));
        starPanel.add(star1);

        star2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star2.setBorder(null);
        star2.setBorderPainted(false);
        star2.setContentAreaFilled(false);
        star2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        star2.setFocusPainted(false);
        star2.addMouseListener(new Star2HoverForwarder(this));
        starPanel.add(star2);

        star3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star3.setBorder(null);
        star3.setBorderPainted(false);
        star3.setContentAreaFilled(false);
        star3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        star3.setFocusPainted(false);
        star3.addMouseListener(new Star3HoverForwarder(this));
        starPanel.add(star3);

        star4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star4.setBorder(null);
        star4.setBorderPainted(false);
        star4.setContentAreaFilled(false);
        star4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        star4.setFocusPainted(false);
        star4.addMouseListener(new Star4HoverForwarder(this));
        starPanel.add(star4);

        star5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star5.setBorder(null);
        star5.setBorderPainted(false);
        star5.setContentAreaFilled(false);
        star5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        star5.setFocusPainted(false);
        star5.addMouseListener(new Star5HoverForwarder(this));
        starPanel.add(star5);

        dateLabel.setText("Datum:");

        dateField.setText("jTextField6");

        // Labels form one right-aligned column and the editors a second column that takes the
        // extra width; nameField prefers 346 pixels, the date field is fixed at 100 and the star
        // panel at 165, with the category edit button fixed at 28 next to the combo.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dateLabel)
                    .addComponent(descriptionLabel)
                    .addComponent(tagsLabel)
                    .addComponent(extra3Label)
                    .addComponent(ratingLabel)
                    .addComponent(extra2Label)
                    .addComponent(extra1Label)
                    .addComponent(nameLabel)
                    .addComponent(categoryLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(nameField, javax.swing.GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(categoryCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(editCategoriesButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(tagsField)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(favoriteBox)
                                    .addComponent(starPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 165, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(descriptionScroll)
                            .addComponent(extra1Field)
                            .addComponent(extra2Field)
                            .addComponent(extra3Field))
                        .addGap(15, 15, 15))))
        );
        // Rows from top to bottom follow the field order of loadRecord, name through extra3, then
        // the favorite box and the 33 pixel star row; the trailing container gap absorbs any extra
        // height.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(categoryLabel)
                        .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(editCategoriesButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dateLabel)
                    .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tagsField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tagsLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionScroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(extra1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(extra1Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(extra2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(extra2Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(extra3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(extra3Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(favoriteBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(starPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ratingLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This background stays visible whenever loadImagePreview leaves the panel empty.
        imagePanel.setBackground(new java.awt.Color(204, 204, 255));

        // This layout with a 482 by 64 gap holds only until loadImagePreview switches the panel to
        // BorderLayout.
        javax.swing.GroupLayout imagePanelLayout = new javax.swing.GroupLayout(imagePanel);
        imagePanel.setLayout(imagePanelLayout);
        imagePanelLayout.setHorizontalGroup(
            imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 482, Short.MAX_VALUE)
        );
        imagePanelLayout.setVerticalGroup(
            imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 64, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // A flexible leading gap pushes Back, Next and Finish to the right edge, while the form
        // and the image panel span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(backButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nextButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(finishButton)
                .addContainerGap())
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically the image panel takes all extra height, the form keeps its preferred height,
        // and the three buttons share one baseline at 33 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nextButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(backButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(finishButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
    }


/**
 * Writes the form into the current record before callback.next runs, so the edits are already in
 * that record whatever the dialog does next; the wait cursor stays set for both steps.
 */
void onNextClick(ActionEvent evt)
{
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        saveToRecord();
        callback.next();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

/**
 * Same order as onNextClick: save first, then callback.previous, with the wait cursor around both
 * steps.
 */
void onPreviousClick(ActionEvent evt)
{
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        saveToRecord();
        callback.previous();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

/**
 * Opens a settings dialog on databox 3022, titled with the category text, with its detail pane
 * hidden and a size of 550 by 600. A CategoryUpdateListener is passed as the dialog's listener;
 * when it is called with a row, it selects that row's value at index 2 in categoryCombo.
 */
void onEditCategories(ActionEvent evt)
{
    InterfacePanelEinstellungen_Detail tb = new PE_TAB_Dict_Combo_Detail(controller,controller.s("kategorie"),3022,0,null);
    PanelEinstellungListeConfig pnlcfg = tb.getConfig();
    pnlcfg.setPanelDetailHide(true);
    pnlcfg.setDialogSize(new Dimension(550,600));


    DialogEinstellungenDict dlg = new DialogEinstellungenDict(controller,
            new PE_TAB(controller,tb,null),new CategoryUpdateListener(this)
        );

        dlg.setVisible(true);

}

void onStar3Entered(MouseEvent evt)
{}

void onStar2Entered(MouseEvent evt)
{}

void onStar2Exited(MouseEvent evt)
{}

void onStar1Entered(MouseEvent evt)
{}

final void onStar1Exited(MouseEvent evt)
{}

final void onStar3Exited(MouseEvent evt)
{}

final void onStar4Entered(MouseEvent evt)
{}

final void onStar4Exited(MouseEvent evt)
{}

final void onStar5Entered(MouseEvent evt)
{}

final void onStar5Exited(MouseEvent evt)
{}

/**
 * Saves the last edits, then disables Finish before startImport so further clicks fire no action
 * event; nothing in this class enables the button again.
 */
void onFinishClick(ActionEvent evt)
{
        saveToRecord();
        finishButton.setEnabled(false);
        callback.startImport();
}

    /**
     * Aktiviert oder deaktiviert den "Weiter"-Button.
     */
    public void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }
    /**
     * Rebuilds the preview from imagePath. The panel is switched to BorderLayout and cleared on
     * each call, so the previous image is removed even when the new path is empty or reading
     * fails.
     */
    private void loadImagePreview()
    {
        try
        {
            this.imagePanel.setLayout(new BorderLayout());
          this.imagePanel.removeAll();
            
            if (imagePath == null || imagePath.isEmpty())
                return;

            // The file is decoded in full by ImageIO and then passed to ImageInformation.rotateImg
            // together with the file itself.
            File imgFile = new File(imagePath);
            BufferedImage bi = javax.imageio.ImageIO.read(imgFile);
            bi = ImageInformation.rotateImg(bi, imgFile);

           
            ScalablePane sp = new ScalablePane(bi);
                   // Under BorderLayout this 30 by 100 size becomes the image panel's preferred
                   // size, and the outer layout then stretches the panel into the height left over
                   // by the form.
                   sp.setPreferredSize(new Dimension(30, 100));
           
            this.imagePanel.add( sp);
            // repaint only queues a redraw; paintAll with the panel's current Graphics draws the
            // new content at once.
            this.imagePanel.repaint();
              this.imagePanel.updateUI();
              this.imagePanel.paintAll(imagePanel.getGraphics());
        }
        catch (Exception e)
        {
            // Failures are only printed: the panel stays empty and loadRecord goes on to redraw
            // the stars.
            e.printStackTrace();
        }
    }

    /**
     * Gives each star a hover listener that previews its count and a toggle listener, then draws
     * the stars for the initial rating of 0, which leaves all five empty.
     */
    private void registerListeners()
    {
        star1.addMouseListener(new Star1HoverListener(this));
        star2.addMouseListener(new Star2HoverListener(this));
        star3.addMouseListener(new Star3HoverListener(this));
        star4.addMouseListener(new Star4HoverListener(this));
        star5.addMouseListener(new Star5HoverListener(this));

        star1.addActionListener(new Star1ToggleListener(this));
        star2.addActionListener(new Star2ToggleListener(this));
        star3.addActionListener(new Star3ToggleListener(this));
        star4.addActionListener(new Star4ToggleListener(this));
        star5.addActionListener(new Star5ToggleListener(this));

        updateStarIcons();
    }

    /**
     * Fills the first rating stars and empties the rest; for example rating 3 gives star1 to star3
     * filled and star4 and star5 empty. Each call loads fresh icons from the two resource paths,
     * and a value matching no branch leaves every icon untouched.
     */
    final void updateStarIcons() {
        if (rating == 0) {
            star1.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star2.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star3.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star4.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star5.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
        } else if (rating == 1) {
            star1.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star2.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star3.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star4.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star5.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
        } else if (rating == 2) {
            star1.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star2.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star3.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star4.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star5.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
        } else if (rating == 3) {
            star1.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star2.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star3.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star4.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
            star5.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
        } else if (rating == 4) {
            star1.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star2.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star3.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star4.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star5.setIcon(new ImageIcon(getClass().getResource(starEmptyPath)));
        } else if (rating == 5) {
            star1.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star2.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star3.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star4.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
            star5.setIcon(new ImageIcon(getClass().getResource(starFilledPath)));
        }
    }

}
