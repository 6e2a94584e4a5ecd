/*
 * Edits one contact row. In that DataboxZeile, columns 0 and 2 hold the creation and change
 * timestamps, column 4 the number, columns 5 to 7 three names, column 8 the category and column 9
 * a comment. setObjToGui loads a row into the fields, or prepares a new contact when given null;
 * sindEingabenKorrekt rejects an empty or already used number; setGuiToObj writes the fields back
 * into a row. For a new contact, the number proposed is the prefix setting plus the stored counter
 * plus one, raised past numbers other rows of table 3030 hold. The counter is only stored back in
 * setGuiToObj, so that call must follow setObjToGui(null) for the proposal to be recorded. The
 * category combo is filled from table 3031 and can be edited in a dialog opened by the folder
 * button.
 */
package rensanix.kontaktauswahl;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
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
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public class ContactEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile obj;
    /**
     * Stays 0 for a new contact. setObjToGui sets it to the loaded row's id, so isNumberTaken
     * skips that row when checking numbers.
     */
    private int currentId; // fuer Nummernbereich Pruefung
    /**
     * Package-visible so CategoryUpdateListener can lower it around a programmatic combo change.
     * It stays false until the constructor has filled the fields.
     */
    boolean comboListenerEnabled = false;
    /**
     * Both timestamps start as the time initFields runs. They are replaced only by non-empty
     * values from a loaded row.
     */
    private String createTimestamp;
    private String changeTimestamp;

    /**
     * These keys are public so SettingsTree can register them with its numbering panel. Changing
     * either one changes which stored setting both classes use.
     */
    public static String prefixSettingKey = "num.praefix.3030";
    public static String numberSettingKey = "num.nummer.3030";
    /**
     * Stays 0 unless setObjToGui proposed a number for a new contact. setGuiToObj writes it to
     * numberSettingKey only when it is non-zero.
     */
    private int currentNumber;
    
    /**
     * Creates new form ContactEditPanel
     */
    public ContactEditPanel(Controller controller) {
        // Components must exist before initFields sets their texts and fills the combo. The combo
        // flag is raised only after that filling is done.
        initComponents();
        this.controller = controller;
        this.initFields();
        comboListenerEnabled = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    @Override
    public String getPanelTitelNew() {
        return "";
    }

    
    private void initFields() {
        // Captions are looked up through controller.s with these keys and replace the fixed texts
        // set in initComponents.
        createCaptionLabel.setText(controller.s("createdt") + ":");
        changeCaptionLabel.setText(controller.s("geaendert") + ":");
        numberCaptionLabel.setText(controller.s("nummer") + ":");
        name1CaptionLabel.setText(controller.s("name1") + ":");
        name2CaptionLabel.setText(controller.s("name2") + ":");
        name3CaptionLabel.setText(controller.s("name3") + ":");
        categoryCaptionLabel.setText(controller.s("kategorie") + ":");
        commentCaptionLabel.setText(controller.s("kommentar") + ":");
        createTimestamp = TmTimestamp.getCurTimeStamp();
        changeTimestamp = createTimestamp; // init
        numberField.setText("");
        name1Field.setText("");
        name2Field.setText("");
        name3Field.setText("");
        // Fills the combo from table 3031 with arguments 0 and 2. CategoryUpdateListener later
        // selects entries by column 2 of a category row.
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 3031, 0, 2);
        commentArea.setText("");
        TmTextArea.turnOffTabs(commentArea);
    }

    @Override
    public void setObjToGui(DataboxZeile o) {
        if (o == null) {
            // A missing prefix setting becomes an empty string, so the number is then just the
            // counter.
            String prefix = controller.getDBEinstellung(prefixSettingKey);
            if (prefix == null)
                prefix = "";
            currentNumber = controller.getDBEinstellungInt(numberSettingKey) + 1;
            // Raises the counter until no other row holds the number. Example: prefix "K" and
            // stored counter 41 give K42; if K42 is taken, K43 is tried next. The first free value
            // is shown in the number field.
            while (isNumberTaken(prefix + currentNumber)) {
                currentNumber++;
            }
            numberField.setText(prefix + currentNumber);
        } else {
            // Loading an existing row: its id is kept for isNumberTaken, and an empty timestamp
            // column keeps the time from initFields.
            currentId = o.getId();
            if (!o.get(0).isEmpty()) {
                createTimestamp = o.get(0);
            }
            if (!o.get(2).isEmpty()) {
                changeTimestamp = o.get(2);
            }
        }
        // Both branches show dates and times from the two timestamps. For a new contact both are
        // the time the panel was built.
        createDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
        createTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
        changeDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, changeTimestamp));
        changeTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changeTimestamp));
        if (o == null)
            return; // bei new (o == null) nur die Felder init
        // The loaded columns 4 to 9 fill the fields in order, overwriting the placeholder texts
        // cleared in initFields.
        numberField.setText(o.get(4));
        name1Field.setText(o.get(5));
        name2Field.setText(o.get(6));
        name3Field.setText(o.get(7));
        // Selects the combo entry whose value matches column 8.
        TmUtils.setComboItem(o.get(8), categoryCombo);
        commentArea.setText(o.get(9));
    }

    @Override
    public void setGuiToObj(DataboxZeile o) {
        // Stores the proposed counter even if the user typed a different number. For example,
        // proposing 42 records 42 whatever the field holds. setObjToGui with a row never sets
        // currentNumber, so editing alone does not reach this call.
        if(currentNumber != 0)  controller.setDBEinstellung(numberSettingKey, currentNumber + "");
        // Column 0 gets the loaded creation time, or this panel's creation time for a new row.
        o.set(0, createTimestamp);
        // An empty column 2, as in a fresh row, gets the creation time, so both timestamps start
        // equal. Otherwise the change time becomes the current moment.
        if (o.get(2).isEmpty())
            o.set(2, createTimestamp);
        else
            o.set(2, TmTimestamp.getCurTimeStamp());
        o.set(4, numberField.getText());
        o.set(5, name1Field.getText());
        o.set(6, name2Field.getText());
        o.set(7, name3Field.getText());
        o.set(8, TmUtils.getComboValue(categoryCombo));
        o.set(9, commentArea.getText());
    }

    /**
     * Scans every row of table 3030, variant 0, comparing column 4 with String.equals, so case and
     * spaces matter. A match only counts when its id differs from currentId, so a contact saved
     * again keeps its own number.
     */
    private boolean isNumberTaken(String nummer) {
        List<DataboxZeile> kontakte = controller.getData().getTabelle(3030, 0).getZeilen();
        for (DataboxZeile kontakt : kontakte) {
            if (kontakt.get(4).equals(nummer)) {
                if (kontakt.getId() != currentId)
                    return true;
            }
        }
        return false;
    }

    /**
     * An empty number, or one that another contact holds, is reported through
     * FehlerMeldungController and shown before returning false.
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // Messages are gathered in one FehlerMeldungController. The two checks are exclusive, so
        // at most one number message is added.
        FehlerMeldungController fmd = new FehlerMeldungController(controller);
        if (numberField.getText().isEmpty()) {
            fmd.addFehlermeldung(controller.s("bitte_eine_nummer_eingeben"));
        } else if (isNumberTaken(numberField.getText())) {
            fmd.addFehlermeldung(controller.s("nummer_bereits_vergeben"));
        }
        if (fmd.istFehlerhaft()) {
            fmd.showFehlermeldung();
            return false;
        }
        return true;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        createCaptionLabel = new javax.swing.JLabel();
        changeCaptionLabel = new javax.swing.JLabel();
        numberCaptionLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        changeDateLabel = new javax.swing.JLabel();
        createDateLabel = new javax.swing.JLabel();
        createTimeLabel = new javax.swing.JLabel();
        changeTimeLabel = new javax.swing.JLabel();
        name1Field = new javax.swing.JTextField();
        name1CaptionLabel = new javax.swing.JLabel();
        name2CaptionLabel = new javax.swing.JLabel();
        name3CaptionLabel = new javax.swing.JLabel();
        categoryCaptionLabel = new javax.swing.JLabel();
        commentCaptionLabel = new javax.swing.JLabel();
        name2Field = new javax.swing.JTextField();
        name3Field = new javax.swing.JTextField();
        categoryCombo = new javax.swing.JComboBox<>();
        commentScroll = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();
        folderButton = new javax.swing.JButton();

        createCaptionLabel.setText("createdt:");

        changeCaptionLabel.setText("updatedt:");

        numberCaptionLabel.setText("Nummer:");

        numberField.setText("jTextField2");

        changeDateLabel.setText("jLabel14");

        createDateLabel.setText("jLabel4");

        createTimeLabel.setText("jLabel6");

        changeTimeLabel.setText("jLabel15");

        name1Field.setText("jTextField1");

        name1CaptionLabel.setText("Name1:");

        name2CaptionLabel.setText("Name2:");

        name3CaptionLabel.setText("Name3:");

        categoryCaptionLabel.setText("Kategorie:");

        commentCaptionLabel.setText("Kommentar:");

        name2Field.setText("jTextField3");

        name3Field.setText("jTextField4");

        categoryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        commentArea.setColumns(20);
        // The comment area takes the font UIManager gives text fields and wraps at word boundaries
        // inside its scroll pane.
        commentArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        commentArea.setLineWrap(true);
        commentArea.setRows(1);
        commentArea.setWrapStyleWord(true);
        commentScroll.setViewportView(commentArea);

        folderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        // The folder button calls openCategoryDialog through CategoryButtonListener.
        folderButton.addActionListener(new CategoryButtonListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(commentCaptionLabel)
                    .addComponent(categoryCaptionLabel)
                    .addComponent(name3CaptionLabel)
                    .addComponent(name2CaptionLabel)
                    .addComponent(name1CaptionLabel)
                    .addComponent(numberCaptionLabel)
                    .addComponent(changeCaptionLabel)
                    .addComponent(createCaptionLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(name1Field)
                    .addComponent(name2Field)
                    .addComponent(commentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(createDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createTimeLabel))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(changeDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(changeTimeLabel))
                            .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(categoryCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(folderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(name3Field))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createCaptionLabel)
                    .addComponent(createDateLabel)
                    .addComponent(createTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(changeCaptionLabel)
                    .addComponent(changeDateLabel)
                    .addComponent(changeTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(numberCaptionLabel)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(name1CaptionLabel)
                    .addComponent(name1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(name2CaptionLabel)
                    .addComponent(name2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(name3CaptionLabel)
                    .addComponent(name3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(categoryCaptionLabel)
                            .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(commentCaptionLabel)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(commentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(folderButton)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
    }// </editor-fold>                        

    /**
     * Opens a list dialog over table 3031, variant 0, with its detail panel hidden and a size of
     * 550 by 600. The CategoryUpdateListener passed along selects a category row in this panel's
     * combo whenever its updateListener is called.
     */
    void openCategoryDialog(java.awt.event.ActionEvent evt) {                                    
        InterfacePanelEinstellungen_Detail p = new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorie"), 3031, 0, null);
        PanelEinstellungListeConfig config = p.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict d = new DialogEinstellungenDict(controller, new PE_TAB(controller, p, null), new CategoryUpdateListener(this));
        d.setVisible(true);
    }                                   

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void feldeGeaendert(int i) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(int i) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataboxZeile getObj() {
        return obj;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
        // Only the four text fields get the listener; the comment area and the combo do not.
        TmListeners.initEnterListener(listener, numberField);
        TmListeners.initEnterListener(listener, name1Field);
        TmListeners.initEnterListener(listener, name2Field);
        TmListeners.initEnterListener(listener, name3Field);
    }

    // Variables declaration
    private javax.swing.JLabel categoryCaptionLabel;
    /**
     * Package-visible so CategoryUpdateListener can select entries directly.
     */
    javax.swing.JComboBox<String> categoryCombo;
    private javax.swing.JLabel changeCaptionLabel;
    private javax.swing.JLabel changeDateLabel;
    private javax.swing.JLabel changeTimeLabel;
    private javax.swing.JTextArea commentArea;
    private javax.swing.JLabel commentCaptionLabel;
    private javax.swing.JScrollPane commentScroll;
    private javax.swing.JLabel createCaptionLabel;
    private javax.swing.JLabel createDateLabel;
    private javax.swing.JLabel createTimeLabel;
    private javax.swing.JButton folderButton;
    private javax.swing.JLabel name1CaptionLabel;
    private javax.swing.JTextField name1Field;
    private javax.swing.JLabel name2CaptionLabel;
    private javax.swing.JTextField name2Field;
    private javax.swing.JLabel name3CaptionLabel;
    private javax.swing.JTextField name3Field;
    private javax.swing.JLabel numberCaptionLabel;
    private javax.swing.JTextField numberField;
    // End of variables declaration                   
}
