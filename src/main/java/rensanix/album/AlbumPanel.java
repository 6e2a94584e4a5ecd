/*
 * Shows and edits one album row of table 3000: on the left a form for its fields 4 to 15 plus a
 * read-only photo count, on the right an XHTML page with one tile for each photo row of table 3020
 * whose field 5 holds the album's id. The constructor builds the components, sets the texts, fills
 * the form from the row and only then attaches change listeners. Each later edit reports field id
 * 0 to the edit panel. That panel later calls setGuiToObj to copy the form back, and calls
 * refreshOverview when titles or the count may have changed. Link clicks in the overview go to
 * LinkOpenListener instead of the renderer's own link handling. The category and add-photos
 * buttons open dialogs whose listeners receive this panel.
 */
package rensanix.album;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import org.xhtmlrenderer.simple.FSScrollPane;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xhtmlrenderer.swing.FSMouseListener;
import org.xhtmlrenderer.swing.LinkListener;

import rensanix.importer.PhotoImporter;
import rensanix.importui.ImportDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Master data of one album row of table 3000 on the left, an XHTML overview of its photos on the
 * right. The overview's "z3020id=" links open the photo through tabOpener.
 */
public class AlbumPanel extends JPanel {

    public static String numberPrefixKey = "num.praefix.3000";
    public static String numberKey = "num.nummer.3000";

    /**
     * False while the fields are filled from code.
     */
    boolean formReady = false;
    Controller controller;
    InterfacePanel_Edit editPanel;
    InterfaceOpenReiter tabOpener;
    private DataboxZeile album;

    /**
     * AlbumEditPanel passes itself both as editPanel, which receives field changes, and as
     * tabOpener, which opens photo tabs.
     */
    public AlbumPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile album, InterfaceOpenReiter tabOpener) {
        // Components must exist before texts, data and listeners touch them.
        initComponents();

        this.controller = controller;
        this.editPanel = editPanel;
        // The album must be assigned before setObjToGui runs, because refreshOverview reads this
        // field rather than its argument and would otherwise fail on null.
        this.album = album;
        this.tabOpener = tabOpener;

        // Texts and the category entries come first, so the combo is already filled when
        // setObjToGui selects the stored category in it.
        initTexts();
        setObjToGui(album);
        // Listeners are attached only after the form is filled, so the initial setText calls reach
        // no listener and the album does not open marked as changed.
        initListeners();

        formReady = true;
    }

    private void initTexts() {
        numberLabel.setText(controller.s("nummer") + ":");
        titleLabel.setText(controller.s("bezeichnung") + ":");
        fromLabel.setText(controller.s("ab") + ":");
        toLabel.setText(controller.s("bis") + ":");
        descriptionLabel.setText(controller.s("beschreibung") + ":");
        categoryLabel.setText(controller.s("kategorie") + ":");
        favoriteCheckBox.setText(controller.s("lieblingsalbum"));
        extraField1Label.setText(controller.s("zusatzfeld_1") + ":");
        extraField2Label.setText(controller.s("zusatzfeld_2") + ":");
        extraField3Label.setText(controller.s("zusatzfeld_3") + ":");
        countLabel.setText(controller.s("anzahl") + ":");
        addPhotosButton.setText(controller.s("fotos_hinzufuegen"));

        TmTextArea.turnOffTabs(descriptionArea);
        // Fills the category combo from table 3001, view 0; this is the same dictionary that
        // showCategoryDialog edits.
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 3001, 0, 2);
    }

    /**
     * Edits mark the album changed through its edit panel.
     */
    private void initListeners() {
        // Every field reports id 0, the only id that AlbumEditPanel.feldeGeaendert treats as an
        // album change; with any other id, save would skip the album's master data.
        TmListeners.initListener(editPanel, numberField, 0);
        TmListeners.initListener(editPanel, titleField, 0);
        TmListeners.initListener(editPanel, fromField, 0);
        TmListeners.initListener(editPanel, toField, 0);
        TmListeners.initListener(editPanel, descriptionArea, 0);
        TmListeners.initListener(editPanel, categoryCombo, 0);
        TmListeners.initListener(editPanel, favoriteCheckBox, 0);
        TmListeners.initListener(editPanel, extraField1, 0);
        TmListeners.initListener(editPanel, extraField2, 0);
        TmListeners.initListener(editPanel, extraField3, 0);
    }

    /**
     * Fields 4 to 16 of the row into the form; the dates are shown in the display format.
     */
    void setObjToGui(DataboxZeile obj) {
        formReady = false;

        // Fields 7 and 9 (the sortable dates) and field 16 (the photo count) get no input field;
        // only the display dates 6 and 8 are loaded into the form.
        numberField.setText(obj.get(4));
        titleField.setText(obj.get(5));
        fromField.setText(TmDatum.dbToGui(controller, obj.get(6)));
        toField.setText(TmDatum.dbToGui(controller, obj.get(8)));
        descriptionArea.setText(obj.get(10));
        TmUtils.setComboItem(obj.get(11), categoryCombo);
        TmUtils.setCheckboxItem(obj.get(12), favoriteCheckBox);
        extraField1.setText(obj.get(13));
        extraField2.setText(obj.get(14));
        extraField3.setText(obj.get(15));

        // The overview is rebuilt from this panel's own album, not from obj, so it ignores obj
        // when the two differ.
        refreshOverview();

        formReady = true;
    }

    /**
     * The form into the row: dates as dd.MM.yyyy in 6 and 8 and as sortable yyyyMMdd in 7 and 9;
     * the photo count (16) is left as it is.
     */
    void setGuiToObj(DataboxZeile obj) {
        // Field 2 gets the current time on each copy-back, while addAlbum sets it once at creation
        // together with field 0.
        obj.set(2, TmTimestamp.getCurTimeStamp());
        obj.set(4, numberField.getText());
        obj.set(5, titleField.getText());
        // Each date is converted once, and the same value feeds both the display field and its
        // sortable twin, so the two always agree; when dbToDate yields no date, the sortable field
        // gets "".
        String ab = TmDatum.guiToDb_onheNull(controller, fromField.getText());
        obj.set(6, ab);
        obj.set(7, sortableDate(ab));
        String bis = TmDatum.guiToDb_onheNull(controller, toField.getText());
        obj.set(8, bis);
        obj.set(9, sortableDate(bis));
        obj.set(10, descriptionArea.getText());
        obj.set(11, TmUtils.getComboValue(categoryCombo));
        obj.set(12, TmUtils.getCheckboxValue(favoriteCheckBox));
        obj.set(13, extraField1.getText());
        obj.set(14, extraField2.getText());
        obj.set(15, extraField3.getText());
    }

    /**
     * "24.12.2023" gives "20231224"; no date gives "".
     */
    private static String sortableDate(String dbDate) {
        Date d = TmDatum.dbToDate(dbDate);
        // SimpleDateFormat holds mutable state, so a new one is made on each call instead of being
        // kept and shared.
        return d == null ? "" : new SimpleDateFormat("yyyyMMdd").format(d);
    }

    /**
     * Reads the album's photo count and builds the overview page anew: the title, then each photo
     * of the album with its small preview and its title as a "z3020id=ID" link.
     */
    void refreshOverview() {
        // This panel never writes field 16; it is only read here on each rebuild, for example
        // after an import through AlbumEditPanel.refreshAlbumPanels.
        countValue.setText("" + TmUtils.pars(album.get(16), 0));

        // Previews live in one directory per album id, and that directory also serves as the
        // page's base URL below.
        String previewsDir = PhotoImporter.getPreviews1Dir("" + album.getId());

        StringBuilder page = new StringBuilder();
        page.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        page.append("<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>")
                .append(xml(album.get(5))).append("</title>");
        page.append("<style type=\"text/css\">"
                + "body { font-family: sans-serif; font-size: 12px; }"
                + "div.foto { float: left; width: 310px; height: 285px; margin: 4px; text-align: center; }"
                + "</style></head><body>");
        page.append("<h2>").append(xml(album.get(5))).append("</h2>");

        // Every photo row of table 3020 is scanned, and a row is kept only when its field 5,
        // compared as text, equals the album id; an album without photos gets a page with only its
        // heading.
        for (DataboxZeile foto : controller.getData().getTabelle(3020, 0).getZeilen()) {
            if (!foto.get(5).equals("" + album.getId()))
                continue;

            // Field 18 names the preview file; File.toURI turns the path into an absolute file:
            // URI with spaces percent-encoded, so the image loads independently of the base URL.
            String image = new File(previewsDir + File.separator + foto.get(18)).toURI().toString();
            // A photo without a title is linked by its number, so the link stays clickable.
            String text = foto.get(7).isEmpty() ? foto.get(4) : foto.get(7);

            // The URI is escaped as well, because an & in a path would otherwise make the XHTML
            // invalid.
            page.append("<div class=\"foto\"><img src=\"").append(xml(image)).append("\" /><br />");
            // The href holds only the prefix and the row id, so row 42 gives z3020id=42.
            page.append("<a href=\"z3020id=").append(foto.getId()).append("\">")
                    .append(xml(text)).append("</a></div>");
        }
        page.append("</body></html>");

        // setDocument parses the whole string; any exception is swallowed, so a page that cannot
        // be shown leaves the form usable.
        try {
            // The base URL only resolves relative addresses; links reach linkClicked as written.
            overviewPanel.setDocument(new ByteArrayInputStream(page.toString().getBytes(StandardCharsets.UTF_8)),
                    new File(previewsDir).toURI().toString());
        } catch (Exception e) {
            // Seite nicht darstellbar: ignorieren
        }
    }

    /**
     * & is replaced first, because replacing it later would turn the &lt; just written into
     * &amp;lt;. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Single quotes are left as
     * they are, which is enough because every attribute built here uses double quotes.
     */
    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Opens the album category dictionary (table 3001); the chosen entry is selected in the combo.
     */
    void showCategoryDialog(ActionEvent evt) {

        // A combo-style dictionary editor for table 3001, view 0, titled with the category label;
        // only its list is shown, in a fixed-size dialog.
        InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorie"), 3001, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));

        // ComboUpdateListener receives this panel; categoryCombo is package-visible, so code in
        // this package can reach it.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, detail, null), new ComboUpdateListener(this));
        dialog.setVisible(true);
    }

    /**
     * Imports photos into this album; afterwards RefreshListener refreshes the album's panels.
     */
    void onAddPhotosClick(ActionEvent evt) {
        ImportDialog dialog = new ImportDialog(controller, album.getId(), "", new RefreshListener(this));
        dialog.setVisible(true);
    }

    private void initComponents() {

        formPanel = new JPanel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        titleLabel = new JLabel();
        titleField = new JTextField();
        fromLabel = new JLabel();
        fromField = new JTextField();
        toLabel = new JLabel();
        toField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        categoryLabel = new JLabel();
        categoryCombo = new JComboBox<>();
        categoryButton = new JButton();
        favoriteCheckBox = new JCheckBox();
        extraField1Label = new JLabel();
        extraField1 = new JTextField();
        extraField2Label = new JLabel();
        extraField2 = new JTextField();
        extraField3Label = new JLabel();
        extraField3 = new JTextField();
        countLabel = new JLabel();
        countValue = new JLabel();
        addPhotosButton = new JButton();
        overviewPanel = new XHTMLPanel();
        overviewScroll = new FSScrollPane(overviewPanel);

        formPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

        descriptionArea.setColumns(20);
        descriptionArea.setRows(5);
        // The text area takes the text-field font so the description looks like the other inputs;
        // line wrapping at word boundaries avoids horizontal scrolling.
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        // Icons are read from the root of the class path, and the panel cannot be built when one
        // of them is missing.
        categoryButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        categoryButton.addActionListener(this::showCategoryDialog);

        addPhotosButton.setIcon(new ImageIcon(getClass().getResource("/add_foto24.png"))); // NOI18N
        addPhotosButton.addActionListener(this::onAddPhotosClick);

        // The panel's own link listener would load the link as a page; LinkOpenListener opens the
        // photo's tab instead.
        for (Object l : new ArrayList<Object>(overviewPanel.getMouseTrackingListeners())) {
            // The loop runs over a copy of the listener list, so removing entries does not depend
            // on whether the panel returns its live list; instanceof also catches subclasses of
            // LinkListener.
            if (l instanceof LinkListener)
                overviewPanel.removeMouseTrackingListener((FSMouseListener) l);
        }
        // Added after the removal, so link clicks reach LinkOpenListener instead of the renderer's
        // default handler.
        overviewPanel.addMouseTrackingListener(new LinkOpenListener(this));

        GroupLayout formLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formLayout);
        // All labels share one right-aligned column and all inputs one left-aligned column, so
        // each label sits flush against its field.
        formLayout.setHorizontalGroup(
            formLayout.createSequentialGroup()
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(numberLabel)
                    .addComponent(titleLabel)
                    .addComponent(fromLabel)
                    .addComponent(toLabel)
                    .addComponent(descriptionLabel)
                    .addComponent(categoryLabel)
                    .addComponent(extraField1Label)
                    .addComponent(extraField2Label)
                    .addComponent(extraField3Label)
                    .addComponent(countLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(titleField, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(fromField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addGroup(formLayout.createSequentialGroup()
                        .addComponent(categoryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(categoryButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addComponent(favoriteCheckBox)
                    .addComponent(extraField1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(extraField2, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(extraField3, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addComponent(countValue)
                    .addComponent(addPhotosButton))
        );
        // Rows are stacked from the top, and the closing container gap takes up any extra height,
        // which keeps the form at the top of the panel.
        formLayout.setVerticalGroup(
            formLayout.createSequentialGroup()
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(titleLabel)
                    .addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromLabel)
                    .addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toLabel)
                    .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionLabel)
                    .addComponent(descriptionScroll, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(categoryLabel)
                    .addComponent(categoryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(categoryButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(favoriteCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraField1Label)
                    .addComponent(extraField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraField2Label)
                    .addComponent(extraField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraField3Label)
                    .addComponent(extraField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countLabel)
                    .addComponent(countValue))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(addPhotosButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The form keeps a fixed width of 420 pixels; only the overview grows and shrinks with the
        // window.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 420, GroupLayout.PREFERRED_SIZE)
                .addComponent(overviewScroll, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(overviewScroll, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

    private JPanel formPanel;
    private JLabel numberLabel;
    private JTextField numberField;
    private JLabel titleLabel;
    private JTextField titleField;
    private JLabel fromLabel;
    private JTextField fromField;
    private JLabel toLabel;
    private JTextField toField;
    private JLabel descriptionLabel;
    private JScrollPane descriptionScroll;
    private JTextArea descriptionArea;
    private JLabel categoryLabel;
    /**
     * Package-visible unlike the other fields, so helpers in this package such as
     * ComboUpdateListener can reach the combo.
     */
    JComboBox<String> categoryCombo;
    private JButton categoryButton;
    private JCheckBox favoriteCheckBox;
    private JLabel extraField1Label;
    private JTextField extraField1;
    private JLabel extraField2Label;
    private JTextField extraField2;
    private JLabel extraField3Label;
    private JTextField extraField3;
    private JLabel countLabel;
    private JLabel countValue;
    private JButton addPhotosButton;
    /**
     * Renders the page that refreshOverview builds; initComponents replaces its default link
     * handling.
     */
    private XHTMLPanel overviewPanel;
    private FSScrollPane overviewScroll;
}
