/*
 * Builds a form for editing one photo record at a time inside the import dialog: showRecord copies
 * a PhotoFile into the fields, loads a rotated, scalable preview and draws the star icons, and
 * saveRecord writes the fields back into that same object. The back and next handlers save before
 * asking the dialog for another photo, and the finish handler saves, disables its button and asks
 * the dialog to import. The rating lives in the rating field, while small listener classes in this
 * package receive the panel and work directly on its package-private star buttons, icon paths,
 * category box and initialized flag. The constructor runs initComponents before setLabelTexts and
 * registerListeners, because both use the components it creates.
 */
package rensanix.album;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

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

/**
 * PhotoEditPanel – allows the user to edit the meta information (metadata) of a
 * single photo. The panel displays a preview of the selected image together
 * with various input fields such as name, category, tags, description and a
 * rating system.
 */
public class PhotoEditPanel extends javax.swing.JPanel
{

    // ///////////////////////////////////////////
    // Attributes for controller and navigation
    // ///////////////////////////////////////////
    private Controller controller;
    /**
     * Import dialog that drives navigation; onNext, onBack and onFinish call showNextPhoto,
     * showPreviousPhoto and importPhotos on it.
     */
    private PhotoImportDialog dialog;

    // ////////////////////////////
    // Currently selected image
    // ////////////////////////////
    private String imagePath;
    /**
     * False until the constructor has finished; CategoryListener clears it while it changes the
     * category selection and sets it to true again afterwards.
     */
    boolean initialized = false;

    // ////////////////////////////////
    // Current photo dataset object
    // ////////////////////////////////
    private PhotoFile photo;

    // ///////////////////////////////////
    // Rating system (stars 1–5)
    // ///////////////////////////////////
    int rating = 0;
    // Paths to star icons (empty/filled)
    String emptyStarPath = "/star_bw24.png";
    /**
     * Both paths start with a slash, so getResource resolves them from the classpath root. The
     * hover listeners read these same fields, and initComponents uses the same empty-star path as
     * a literal.
     */
    String filledStarPath = "/star24.png";

    // ////////////////////////////
    // GUI components (fields)
    // ////////////////////////////
    private javax.swing.JButton nextButton, backButton, finishButton, editCategoriesButton;
    /**
     * Package-private so the hover listeners can set their icons directly; for a rating from 1 to
     * 5, star k shows the filled icon when k is at most the rating.
     */
    javax.swing.JButton star1Button, star2Button, star3Button, star4Button, star5Button;

    private javax.swing.JCheckBox favoriteBox;
    /**
     * Package-private because CategoryListener selects an item in it; setLabelTexts fills it
     * through fillComboAusDatabox after initComponents has given it a four-item placeholder model.
     */
    javax.swing.JComboBox categoryBox;
    /**
     * Each label first gets a German text in initComponents, which setLabelTexts then overwrites
     * with the controller's translation.
     */
    private javax.swing.JLabel nameLabel, tagsLabel, categoryLabel, extra1Label, extra2Label, ratingLabel,
                                descriptionLabel, extra3Label, dateLabel;
    /**
     * imagePanel holds the photo preview, formPanel the labelled input fields and starsPanel the
     * five star buttons in one row.
     */
    private javax.swing.JPanel formPanel, imagePanel, starsPanel;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTextArea descriptionArea;
    private javax.swing.JTextField nameField, tagsField, extra1Field, extra2Field, extra3Field, dateField;

    // ////////////////////
    // Constructor
    // ////////////////////
    public PhotoEditPanel(Controller c, PhotoImportDialog dialog)
    {
        // initialize GUI components
        initComponents();

        // save controller references
        controller = c;
        // Both references are stored after initComponents, which uses neither of them, but before
        // setLabelTexts, which needs controller for every translated string.
        this.dialog = dialog;

        // fill text labels with translated texts
        setLabelTexts();

        // register event listeners for stars etc.
        registerListeners();

        // mark as initialized
        initialized = true;
    }

    // ////////////////////////////////////////////
    // Set text labels using the controller translation system
    // ////////////////////////////////////////////
    private void setLabelTexts()
    {
        // Each label gets the controller's translation for its key with a colon appended,
        // replacing the German text set in initComponents.
        nameLabel.setText(controller.s("bezeichnung") + ":");       // Name
        categoryLabel.setText(controller.s("kategorie") + ":");     // Category
        dateLabel.setText(controller.s("datum") + ":");             // Date
        tagsLabel.setText(controller.s("tags") + ":");              // Tags
        descriptionLabel.setText(controller.s("beschreibung") + ":"); // Description
        extra1Label.setText(controller.s("zusatzfeld_1") + ":");    // Extra 1
        extra2Label.setText(controller.s("zusatzfeld_2") + ":");    // Extra 2
        extra3Label.setText(controller.s("zusatzfeld_3") + ":");    // Extra 3

        favoriteBox.setText(controller.s("lieblingsfoto"));         // Favorite image
        ratingLabel.setText(controller.s("bewertung") + ":");       // Rating

        backButton.setText(controller.s("zurueck"));                // Back
        nextButton.setText(controller.s("weiter"));                 // Next
        finishButton.setText(controller.s("fertig"));               // Finish

        // turn off tab input in descriptionArea
        TmTextArea.turnOffTabs(descriptionArea);

        // fill category combo box from the databox
        Databox_Combobox.fillComboAusDatabox(controller, categoryBox, 3022, 0, 2);
    }

    // ////////////////////////////////
    // Show one record in the GUI fields
    // ////////////////////////////////
    public void showRecord(PhotoFile record)
    {
        // save current object
        photo = record;
        // loadImage reads imagePath, so the path must be stored before the loadImage call further
        // down.
        this.imagePath = record.getPath();

        // write record data into GUI fields
        nameField.setText(record.getName());                                    // name
        // The category combo is selected from record.getCategory(), and saveRecord writes it back
        // with setCategory. The two must stay symmetric or a save and reload will change the data.
        TmUtils.setComboItem(record.getCategory(), categoryBox);                // category
        // The date field takes its value from getDate and is converted from database format to
        // display format. saveRecord reverses this with setDate.
        String ldate = TmDatum.dbToGui(controller, record.getDate());           // date
        // The field shows the converted value, not the raw string held in the record.
        dateField.setText(ldate);
        // Text values are shown as the getters return them; JTextComponent.setText treats null as
        // empty, so a null getter result gives an empty field.
        tagsField.setText(record.getTags());                                    // tags
        descriptionArea.setText(record.getDescription());                       // description
        extra1Field.setText(record.getExtra1());                                // extra1
        extra2Field.setText(record.getExtra2());                                // extra2
        extra3Field.setText(record.getExtra3());                                // extra3
        favoriteBox.setSelected(record.isFavorite());                           // favorite
        // Only the values 0 to 5 change the star icons.
        rating = record.getRating();                                            // rating

        // load the preview image
        loadImage();

        // update the star rating display
        updateStarIcons();
    }

    // //////////////////////////////////////////////
    // Store current GUI field values in record
    // //////////////////////////////////////////////
    private void saveRecord()
    {
        // Writes in place into the PhotoFile passed to the last showRecord call, so photo must not
        // be null and showRecord must have run before any button calls this.
        photo.setName(nameField.getText());
        photo.setCategory(TmUtils.getComboValue(categoryBox));
        // The date text goes through the _onheNull conversion before it is stored, which is the
        // reverse direction of dbToGui in showRecord.
        String ldate = TmDatum.guiToDb_onheNull(controller, dateField.getText());
        photo.setDate(ldate);
        photo.setTags(tagsField.getText());
        photo.setDescription(descriptionArea.getText());
        photo.setExtra1(extra1Field.getText());
        photo.setExtra2(extra2Field.getText());
        photo.setExtra3(extra3Field.getText());
        photo.setFavorite(favoriteBox.isSelected());
        // Stores the rating field, not what the star icons happen to show, since the hover
        // listeners change only the icons.
        photo.setRating(rating);
    }

    // //////////////////////////////////////////////////////////
    // Creates and lays out the GUI components
    // //////////////////////////////////////////////////////////
    @SuppressWarnings("unchecked")
    private void initComponents()
    {
        // Every component is created before any is configured, because the layout groups further
        // down refer to all of them.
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
        scrollPane = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();
        extra1Field = new javax.swing.JTextField();
        extra2Field = new javax.swing.JTextField();
        extra3Field = new javax.swing.JTextField();
        categoryBox = new javax.swing.JComboBox<>();
        editCategoriesButton = new javax.swing.JButton();
        starsPanel = new javax.swing.JPanel();
        star1Button = new javax.swing.JButton();
        star2Button = new javax.swing.JButton();
        star3Button = new javax.swing.JButton();
        star4Button = new javax.swing.JButton();
        star5Button = new javax.swing.JButton();
        dateLabel = new javax.swing.JLabel();
        dateField = new javax.swing.JTextField();
        imagePanel = new javax.swing.JPanel();

        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1leftarrow 24-24.png"))); // NOI18N
        // German fallback caption; setLabelTexts replaces it with the translated text, while the
        // icon set here stays.
        backButton.setText("Zurück");
        // The back, next and finish buttons each get a small listener object that holds this
        // panel; BackListener calls onBack.
        backButton.addActionListener(new BackListener(this));

        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1rightarrow 24-24.png"))); // NOI18N
        nextButton.setText("Weiter");
        // A LEADING text position puts the caption before the icon, so the right arrow sits on the
        // trailing side of the Next button.
        nextButton.setHorizontalTextPosition(SwingConstants.LEADING);
        nextButton.addActionListener(new NextListener(this));

        finishButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        finishButton.setText("Fertig");
        finishButton.addActionListener(new FinishListener(this));

        nameLabel.setText("Bezeichnung:");

        tagsLabel.setText("Tags:");

        categoryLabel.setText("Kategorie:");

        // Placeholder texts like this one are overwritten by showRecord, which sets every field of
        // the form.
        nameField.setText("jTextField1");

        extra1Label.setText("Zusatzfeld 1:");

        extra2Label.setText("Zusatzfeld 2:");

        ratingLabel.setText("Bewertung:");

        favoriteBox.setText("Lieblingsfoto");

        descriptionLabel.setText("Beschreibung:");

        extra3Label.setText("Zusatzfeld 3:");

        tagsField.setText("jTextField2");

        // Two visible rows with word wrap; because lines wrap, a long description scrolls
        // vertically inside scrollPane instead of widening the form.
        descriptionArea.setColumns(20);
        // The text field font is used so that the multi-line area looks like the single-line
        // fields around it.
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(2);
        descriptionArea.setWrapStyleWord(true);
        scrollPane.setViewportView(descriptionArea);

        extra1Field.setText("jTextField3");

        extra2Field.setText("jTextField4");

        extra3Field.setText("jTextField5");

        // Placeholder items only; setLabelTexts fills the box from the databox.
        categoryBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        editCategoriesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        // Method reference to onEditCategories, which opens the category editor dialog.
        editCategoriesButton.addActionListener(this::onEditCategories);

        // One row of five equal cells; the star buttons are added in order, so cells 1 to 5 hold
        // stars 1 to 5 from left to right.
        starsPanel.setLayout(new GridLayout(1,5));

        star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        // Border, content fill and focus ring are all switched off, so each star button draws only
        // its icon, with a hand cursor over it.
        star1Button.setBorder(null);
        star1Button.setBorderPainted(false);
        star1Button.setContentAreaFilled(false);
        star1Button.setCursor(new java.awt.Cursor(Cursor.HAND_CURSOR));
        star1Button.setFocusPainted(false);
        star1Button.addMouseListener(new StarOneHoverForwarder(this));
        starsPanel.add(star1Button);

        // Stars 2 to 5 repeat the same setup and differ only in the forwarder class they register.
        star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star2Button.setBorder(null);
        star2Button.setBorderPainted(false);
        star2Button.setContentAreaFilled(false);
        star2Button.setCursor(new java.awt.Cursor(Cursor.HAND_CURSOR));
        star2Button.setFocusPainted(false);
        star2Button.addMouseListener(new StarTwoHoverForwarder(this));
        starsPanel.add(star2Button);

        star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star3Button.setBorder(null);
        star3Button.setBorderPainted(false);
        star3Button.setContentAreaFilled(false);
        star3Button.setCursor(new java.awt.Cursor(Cursor.HAND_CURSOR));
        star3Button.setFocusPainted(false);
        star3Button.addMouseListener(new StarThreeHoverForwarder(this));
        starsPanel.add(star3Button);

        star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star4Button.setBorder(null);
        star4Button.setBorderPainted(false);
        star4Button.setContentAreaFilled(false);
        star4Button.setCursor(new java.awt.Cursor(Cursor.HAND_CURSOR));
        star4Button.setFocusPainted(false);
        star4Button.addMouseListener(new StarFourHoverForwarder(this));
        starsPanel.add(star4Button);

        star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star5Button.setBorder(null);
        star5Button.setBorderPainted(false);
        star5Button.setContentAreaFilled(false);
        star5Button.setCursor(new java.awt.Cursor(Cursor.HAND_CURSOR));
        star5Button.setFocusPainted(false);
        star5Button.addMouseListener(new StarFiveHoverForwarder(this));
        starsPanel.add(star5Button);

        dateLabel.setText("Datum:");

        dateField.setText("jTextField6");

        // Form layout: horizontally a right-aligned label column followed by a left-aligned field
        // column, and vertically one row per label and field pair.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // In the field column the name field prefers 346 pixels and can grow, the category box
        // grows beside a fixed 28-pixel edit button, and the date field is fixed at 100 pixels.
        // The stars panel is fixed at 165 pixels, and the remaining fields fill the column with a
        // 15-pixel right gap.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(dateLabel)
                        .addComponent(descriptionLabel)
                        .addComponent(tagsLabel)
                        .addComponent(extra3Label)
                        .addComponent(ratingLabel)
                        .addComponent(extra2Label)
                        .addComponent(extra1Label)
                        .addComponent(nameLabel)
                        .addComponent(categoryLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                            .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(categoryBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(editCategoriesButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, Short.MAX_VALUE)))
                            .addContainerGap())
                        .addGroup(formPanelLayout.createSequentialGroup()
                            .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(tagsField)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(favoriteBox)
                                        .addComponent(starsPanel, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
                                    .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(scrollPane)
                                .addComponent(extra1Field)
                                .addComponent(extra2Field)
                                .addComponent(extra3Field))
                            .addGap(15, 15, 15))))
        );
        // Rows run name, category, date, tags, description, extras 1 to 3, favourite box and
        // stars. The final container gap can grow without limit, so extra height goes below the
        // stars and the rows keep their preferred heights.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(categoryLabel)
                            .addComponent(categoryBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(editCategoriesButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(dateLabel)
                        .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(tagsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tagsLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(descriptionLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(extra1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(extra1Label))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(extra2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(extra2Label))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(extra3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(extra3Label))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(favoriteBox)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(starsPanel, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ratingLabel))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This light background shows when no preview is loaded, for example after an empty path
        // or a failed load.
        imagePanel.setBackground(new Color(204, 204, 255));

        // Only gaps size the empty panel: 482 by 64 pixels preferred, shrinkable to zero and
        // growable. loadImage later swaps this GroupLayout for a BorderLayout.
        GroupLayout imagePanelLayout = new GroupLayout(imagePanel);
        imagePanel.setLayout(imagePanelLayout);
        imagePanelLayout.setHorizontalGroup(
            imagePanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 482, Short.MAX_VALUE)
        );
        imagePanelLayout.setVerticalGroup(
            imagePanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 64, Short.MAX_VALUE)
        );

        // Main layout: the image panel on top, the form below it and the button row at the bottom.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // A growing container gap pushes back, next and finish to the right edge, while the form
        // and image panels span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(backButton)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(nextButton)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(finishButton)
                    .addContainerGap())
                .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(imagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The image panel takes all spare height, the form keeps its preferred height and the
        // buttons are fixed at 33 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(imagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(backButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(finishButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );
    }

    // ////////////////////////////////////////////////////////////
    // Event handlers (navigation buttons, browse, finish, etc.)
    // ////////////////////////////////////////////////////////////
    void onNext(ActionEvent evt)
    {                                     
       // The wait cursor covers both the save and the dialog's switch to the next photo, which
       // includes loading its image, and is reset afterwards.
       this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
       // Saving first puts the current edits into the shown record before the dialog moves on.
       saveRecord();
       // After this returns, saveRecord writes to whatever PhotoFile was last passed to
       // showRecord, so a new photo only receives edits if it was shown through that method.
       dialog.showNextPhoto();
       this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }                                    

    void onBack(ActionEvent evt)
    {                                     
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // Mirrors onNext: the current record is saved before stepping backwards, so edits are kept
        // in either direction.
        saveRecord();
        dialog.showPreviousPhoto();
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));       
    } 

    void onEditCategories(ActionEvent evt) {                                                  

        // Get config for categories
        InterfacePanelEinstellungen_Detail p = new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorie"),
                                                                                      3022, 0, null);
        // The config is adjusted before it is wrapped in the dialog below: the detail area is
        // hidden and the size is set to 550 by 600. The databox number matches the one used to
        // fill categoryBox in setLabelTexts.
        PanelEinstellungListeConfig conf = p.getConfig();
        conf.setPanelDetailHide(true);
        conf.setDialogSize(new Dimension(550, 600));

        // Open Dialog
        DialogEinstellungenDict d = new DialogEinstellungenDict(controller, new PE_TAB(controller, p, null),
                                                                new CategoryListener(this));

        // The dialog receives a CategoryListener for this panel, whose updateListener selects a
        // row's value in categoryBox.
        d.setVisible(true);

    }              
    
    void onStar1Entered(java.awt.event.MouseEvent evt) {
    }                                       

    void onStar1Exited(java.awt.event.MouseEvent evt) {
    }                                      

    void onStar2Entered(java.awt.event.MouseEvent evt) {
    }                                       

    void onStar2Exited(java.awt.event.MouseEvent evt) {
    }                                      

    final void onStar3Entered(java.awt.event.MouseEvent evt) {
    }                                       

    final void onStar3Exited(java.awt.event.MouseEvent evt) {
    }                                      

    final void onStar4Entered(java.awt.event.MouseEvent evt) {
    }                                       

    final void onStar4Exited(java.awt.event.MouseEvent evt) {
    }                                      

    final void onStar5Entered(java.awt.event.MouseEvent evt) {
    }                                       

    final void onStar5Exited(java.awt.event.MouseEvent evt) {
    }
      
    void onFinish(ActionEvent evt)
    {
       // Saves the shown photo's fields first, so the last edits are part of what importPhotos
       // receives.
       saveRecord();
       // Disabled before importPhotos so the finish action cannot be started again from this
       // button; nothing in this class enables it again.
       this.finishButton.setEnabled(false);
       dialog.importPhotos();
    }

    /**
     * Only the Next button can be switched from outside; Back and Finish have no such setter here.
     */
    public void setNextEnabled(boolean enable)
    {
        nextButton.setEnabled(enable);
    }

    private void loadImage()
    {
        try
        {
            // Replaces the GroupLayout from initComponents with a BorderLayout, so the single
            // ScalablePane added below lands in the centre and fills the panel.
            imagePanel.setLayout(new BorderLayout());
            // Clearing first means a null or empty path, or a load that throws, leaves the panel
            // empty instead of showing the previous photo.
            imagePanel.removeAll();

            if (imagePath == null || imagePath.isEmpty())
            {
                // Kein Bild angegeben → Leeres Panel
                return;
            }

            File imgFile = new File(imagePath);

            // Bild laden und drehen
            BufferedImage img = ImageIO.read(imgFile);
            img = ImageInformation.rotateImg(img, imgFile);

            // Skalierbares Panel einsetzen
            ScalablePane sc = new ScalablePane(img);
            // A small preferred size of 30 by 100 keeps the panel's preferred size low whatever
            // the image's dimensions; the BorderLayout still stretches the pane to the panel's
            // full area.
            sc.setPreferredSize(new Dimension(30, 100));

            imagePanel.add(sc);
            // repaint and updateUI queue a refresh, while paintAll with the panel's own Graphics
            // paints the components at once, during this call.
            imagePanel.repaint();
            imagePanel.updateUI();
            imagePanel.paintAll(imagePanel.getGraphics());
        }
        catch (Exception ex)
        {
            // Any failure, such as an unreadable file, is only printed; the panel stays empty and
            // showRecord goes on to update the star icons.
            ex.printStackTrace();
        }
    }

    // Hover- und Klick-Listener der Sterne registrieren
    private void registerListeners()
    {

        // Bewertung (Mouse Hover Buttons)
        star1Button.addMouseListener(new StarOneHoverListener(this));
        // Hover listener k fills stars 1 to k while the mouse is over star k and calls
        // updateStarIcons when the mouse leaves.
        star2Button.addMouseListener(new StarTwoHoverListener(this));
        star3Button.addMouseListener(new StarThreeHoverListener(this));
        star4Button.addMouseListener(new StarFourHoverListener(this));
        star5Button.addMouseListener(new StarFiveHoverListener(this));

        // Click listeners for stars 1 to 5, in order.
        star1Button.addActionListener(new StarOneToggleListener(this));
        star2Button.addActionListener(new StarTwoToggleListener(this));
        star3Button.addActionListener(new StarThreeToggleListener(this));
        star4Button.addActionListener(new StarFourToggleListener(this));
        star5Button.addActionListener(new StarFiveToggleListener(this));

        // At construction the rating is still 0, so this starts all five stars with the empty
        // icon.
        updateStarIcons();
    }

    /**
     * Picks the branch equal to rating and sets every star icon in it. For example, rating 3 fills
     * stars 1 to 3 and empties stars 4 and 5. Each call builds new ImageIcon objects from the
     * resources.
     */
    final void updateStarIcons()
    {
        // Sterne je nach Bewertung einfärben
        if (rating == 0)
        {
            star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath))); 
        }
        else if (rating == 1)
        {
            star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));        
        }
        else if (rating == 2)
        {
            star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));  
            star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));        
        }
        else if (rating == 3)
        {
            star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));   
            star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));
            star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));         
        }
        else if (rating == 4)
        {
            star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));  
            star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(emptyStarPath)));         
        }
        else if (rating == 5)
        {
            star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));  
            star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));
            star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(filledStarPath)));             
        }
    }

}
