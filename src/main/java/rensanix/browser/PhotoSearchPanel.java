/*
 * Builds a photo search screen: a form of filter fields, a five-star rating picker and album and
 * contact checklists sit to the left of a split pane holding the result table and an image
 * preview. The constructor creates the widgets, localizes them through the controller, and binds
 * the table for table 3020 to one shared filter object. It then fills the album and contact lists.
 * search() rebuilds that filter from the form in applyFilter and reloads the table model on a
 * worker thread while a wait dialog is shown. The radio buttons are registered with TmListeners
 * under IDs 11 to 14, the same IDs feldeGeaendert maps to enabling or disabling the two lists, and
 * the divider position is saved to the controller's database settings.
 */
package rensanix.browser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import rensanix.gui.browser.selection.SelectionItem;
import rensanix.browser.SelectionList;
import rensanix.slideshow.PlayerSettingsDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.images.TmImage;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.gui.standard.wait.TmDialogWait;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Suche Panel - Filterfelder, Ergebnistabelle und Bildvorschau
 */
public class PhotoSearchPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {
	/**
	 * Key under which the divider position is written to and read from the controller's database
	 * settings.
	 */
	private String dividerSettingKey = "20.suche.split";
	
	/**
	 * Static, so every instance shares it; each constructor overwrites it in applyTexts with the
	 * translated panel title.
	 */
	public static String title;
	
	protected Controller controller;
	/**
	 * Built in initTable; search skips the reload while it is still null.
	 */
	TabellenModell tableModel;
	/**
	 * One filter object for the panel's lifetime: initTable hands it to the table model, and every
	 * applyFilter clears and refills the same instance.
	 */
	private PanelEinstellungListe_Filter_BenDef filter;
	/**
	 * Path of the image in the preview, or empty when none is shown. showImage uses it to skip
	 * rereading the same file, and showImageModal uses it to decide whether there is anything to
	 * open.
	 */
	private String currentImagePath = "";

	/**
	 * Becomes true only at the end of the constructor; search returns early until then.
	 */
	boolean formInitialized = false;
	/**
	 * Minimum star rating for the filter: 0 means no rating condition, 1 to 5 select that many
	 * stars. updateStarIcons draws it, and applyFilter compares column 11 of each photo against
	 * it.
	 */
	int minRating = 0;

	/**
	 * Classpath resources for the star icons; initComponents hard-codes the same empty icon on
	 * each star before updateStarIcons takes over.
	 */
	String starEmptyIconPath = "/star_bw24.png";
	String starFilledIconPath = "/star24.png";
		
	/**
	 * Replaced by a new instance on every loadAlbums call and null before the first one, so code
	 * reading it must run after the constructor or only while the select radio is on.
	 */
	private SelectionList albumList;

	/**
	 * Same lifecycle as albumList, rebuilt by each loadContacts call.
	 */
	private SelectionList contactList;
	
	private ButtonGroup albumButtonGroup;
	private ButtonGroup contactButtonGroup;
	private JButton refreshButton;
	private JButton clearFilterButton;
	private JButton playerButton;
	private JButton folderButton;
	JButton star1Button;
	JButton star2Button;
	JButton star3Button;
	JButton star4Button;
	JButton star5Button;
	private JCheckBox favoriteCheckBox;
	/**
	 * Package-private like the star buttons, the table, the count label and the preview panel, so
	 * helper listener classes in this package can reach them.
	 */
	JComboBox categoryCombo;
	private JButton settingsButton;
	JLabel countLabel;
	JTable photoTable;
	private JLabel categoryLabel;
	private JLabel dashLabel;
	private JLabel ratingLabel;
	private JLabel dateRangeLabel;
	private JLabel extraField1Label;
	private JLabel extraField2Label;
	private JLabel extraField3Label;
	private JLabel numberLabel;
	private JLabel titleLabel;
	private JLabel tagsLabel;
	private JPanel buttonPanel;
	private JPanel tablePanel;
	JPanel previewPanel;
	private JPanel filterPanel;
	private JPanel starPanel;
	private JPanel albumPanel;
	private JPanel albumListPanel;
	private JPanel contactPanel;
	private JPanel contactListPanel;
	private JPanel radioPanel;
	private JPanel mainPanel;
	private JRadioButton allAlbumsRadio;
	private JRadioButton selectAlbumsRadio;
	private JRadioButton allContactsRadio;
	private JRadioButton selectContactsRadio;
	private JScrollPane tableScrollPane;
	private JSplitPane splitPane;
	private JTextField titleField;
	private JTextField dateFromField;
	private JTextField dateToField;
	private JTextField numberField;
	private JTextField tagsField;
	private JTextField extraField1;
	private JTextField extraField2;
	private JTextField extraField3;

	
	/**
	 * Konstruktor für PhotoSearchPanel
	 * 
	 * @param controller
	 */
	public PhotoSearchPanel(Controller controller) {
		// initComponents must run first because every later step uses its widgets. The controller
		// is assigned only afterwards, so anything fired during initComponents sees a null
		// controller; saveDividerLocation checks for this. initTable runs before loadAlbums and
		// loadContacts. That works only because both "all" radios start selected, so applyFilter
		// never reads the still-null albumList or contactList. formInitialized is set last, so
		// search() does nothing while construction is still going on.
		initComponents();		
		this.controller = controller;
		
		applyTexts();
		
		initTable();
		initStarListeners();
		loadAlbums();
		loadContacts();
		initListeners();
		formInitialized = true;
	}
	
	/**
	 * Replaces the fixed German labels from initComponents with controller.s lookups. It then
	 * restores the saved divider position and ends by resetting the filter fields, which also
	 * clears the placeholder texts.
	 */
	private void applyTexts() {
		title = controller.s("foto-suche");
		titleLabel.setText(controller.s("bezeichnung")+":");
		dateRangeLabel.setText(controller.s("zeitraum")+":");
		numberLabel.setText(controller.s("nummer")+":");
		categoryLabel.setText(controller.s("kategorie")+":");
		tagsLabel.setText(controller.s("tags")+":");
		extraField1Label.setText(controller.s("zusatzfeld_1")+":");
		extraField2Label.setText(controller.s("zusatzfeld_2")+":");
		extraField3Label.setText(controller.s("zusatzfeld_3")+":");
		favoriteCheckBox.setText(controller.s("lieblingsfoto"));
		ratingLabel.setText(controller.s("bewertung")+":");
		clearFilterButton.setToolTipText(controller.s("filter_loeschen"));
		refreshButton.setText(controller.s("aktualisieren"));
		
		((TitledBorder)albumPanel.getBorder()).setTitle(controller.s("alben"));
		allAlbumsRadio.setText(controller.s("alle"));
		selectAlbumsRadio.setText(controller.s("auswaehlen"));
		
		((TitledBorder)contactPanel.getBorder()).setTitle(controller.s("kontakte"));
		allContactsRadio.setText(controller.s("alle"));
		selectContactsRadio.setText(controller.s("auswaehlen"));
		
		playerButton.setText(controller.s("foto-player"));
		
		//divider (links tabelle, rechts die vorschau)
		int value = controller.getDBEinstellungInt(dividerSettingKey);
		if(value!=0) {
			splitPane.setDividerLocation(value);
		}
		
		// Must come after the controller is set, because resetFilter fills the category combo
		// through it, and before initTable, whose first applyFilter reads these fields.
		resetFilter();
	}

	/**
	 * Setzt den Filter zurück (alle Felder leeren, Sterne zurücksetzen)
	 */
	private void resetFilter() {
		clearFilterButton.setToolTipText(controller.s("filter_loeschen"));
		
		titleField.setText("");
			
		dateFromField.setText(TmDatum.dbToGui(controller,"01.01.1900"));
		dateToField.setText("");
		
		numberField.setText("");
		Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 3022, 0, 2);
		tagsField.setText("");
		extraField1.setText("");
		extraField2.setText("");
		extraField3.setText("");
		
		
		// Set the model value before redrawing, since updateStarIcons reads only minRating.
		minRating = 0;
		updateStarIcons();
	}
	
	
	/**
	 * Listeners für verschiedene Elemente initialisieren
	 */
	private void initListeners() {
		TmListeners.initListener(this,allAlbumsRadio, 11);
		TmListeners.initListener(this,selectAlbumsRadio, 12);
		TmListeners.initListener(this,allContactsRadio, 13);
		TmListeners.initListener(this,selectContactsRadio, 14);
		
		photoTable.getSelectionModel().addListSelectionListener(new PreviewSelectionListener(this));
	}
	
	
	
	/**
	 * Shows the image at path in the given panel through a ScalablePane and records the path in
	 * currentImagePath. A path equal to the current one returns at once, so selecting the same
	 * photo again does not reread the file. A null or empty path clears the panel and resets
	 * currentImagePath to empty. Any exception while reading or building the view falls back to
	 * the null case and leaves an empty panel. That recursive call cannot recurse again, because
	 * null skips straight to the clearing branch.
	 */
	void showImage(JPanel panel, String path) {
		if(path!=null) {
			if(path.equals(currentImagePath))
				return;
		}
		try {
			// The GroupLayout that initComponents gave the preview panel is replaced by a
			// BorderLayout on every call, so the single added child takes the whole area.
			panel.setLayout(new BorderLayout());
			panel.removeAll();
			if(path==null || path.isEmpty()) {
				panel.repaint();
				panel.updateUI();
				// repaint, updateUI and paintAll with the panel's current Graphics together force
				// an immediate redraw of the emptied panel instead of waiting for the next paint
				// cycle.
				panel.paintAll(panel.getGraphics());
				currentImagePath = "";
				return;
			}
			
			BufferedImage image = null;
			image = ImageIO.read(new File(path));
			
			// The path is recorded before the view is built. If the constructor below throws, the
			// clearing call in the catch resets it to empty again.
			currentImagePath = path; 
			ScalablePane scalablePane = new ScalablePane(image);
			
			// A tiny preferred size keeps the panel's preferred size from growing to the image's
			// pixel size; the BorderLayout still stretches the view to fill the panel.
			scalablePane.setPreferredSize(new Dimension(30,30));
			panel.add(scalablePane);
			panel.repaint();
			panel.updateUI();
			panel.paintAll(panel.getGraphics());
			
		} catch (Exception e) {
			showImage(panel, null);
		}
	}
	

	
	/**
	 * Creates and lays out every widget with GroupLayout. The filter form and star row go at the
	 * top left, the album and contact boxes below them, and the split pane with the table and
	 * preview on the right. Texts set here are placeholders that applyTexts and resetFilter
	 * overwrite, and the table model set here is replaced in initTable. Nothing in this method
	 * uses the controller, which is still null when it runs.
	 */
	private void initComponents() {
		albumButtonGroup = new ButtonGroup();
		contactButtonGroup = new ButtonGroup();
		filterPanel = new JPanel();
		titleLabel = new JLabel();
		numberLabel = new JLabel();
		categoryLabel = new JLabel();
		tagsLabel = new JLabel();
		extraField1Label = new JLabel();
		extraField2Label = new JLabel();
		extraField3Label = new JLabel();
		dateRangeLabel = new JLabel();
		favoriteCheckBox = new JCheckBox();
		titleField = new JTextField();
		dateFromField = new JTextField();
		dashLabel = new JLabel();
		dateToField = new JTextField();
		numberField = new JTextField();
		tagsField = new JTextField();
		categoryCombo = new JComboBox<>();
		extraField1 = new JTextField();
		extraField2 = new JTextField();
		extraField3 = new JTextField();
		starPanel = new JPanel();
		star1Button = new JButton();
		star2Button = new JButton();
		star3Button = new JButton();
		star4Button = new JButton();
		star5Button = new JButton();
		ratingLabel = new JLabel();
		folderButton = new JButton();
		buttonPanel = new JPanel();
		refreshButton = new JButton();
		clearFilterButton = new JButton();
		mainPanel = new JPanel();
		radioPanel = new JPanel();
		albumPanel = new JPanel();
		allAlbumsRadio = new JRadioButton();
		selectAlbumsRadio = new JRadioButton();
		albumListPanel = new JPanel();
		contactPanel = new JPanel();
		allContactsRadio = new JRadioButton();
		selectContactsRadio = new JRadioButton();
		contactListPanel = new JPanel();
		splitPane = new JSplitPane();
		tablePanel = new JPanel();
		tableScrollPane = new JScrollPane();
		photoTable = new JTable();
		countLabel = new JLabel();
		settingsButton = new JButton();
		playerButton = new JButton();
		previewPanel = new JPanel();

		//======== filterPanel ========
		{

			//---- titleLabel ----
			titleLabel.setText("Bezeichnung:");

			//---- numberLabel ----
			numberLabel.setText("Nummer:");

			//---- categoryLabel ----
			categoryLabel.setText("Kategorie:");

			//---- tagsLabel ----
			tagsLabel.setText("Tags:");

			//---- extraField1Label ----
			extraField1Label.setText("Zusatzfeld 1:");

			//---- extraField2Label ----
			extraField2Label.setText("Zusatzfeld 2:");

			//---- extraField3Label ----
			extraField3Label.setText("Zusatzfeld 3:");

			//---- dateRangeLabel ----
			dateRangeLabel.setText("Zeitraum:");

			//---- favoriteCheckBox ----
			favoriteCheckBox.setText("Lieblingsfoto");

			//---- titleField ----
			titleField.setText("jTextField1");

			//---- dateFromField ----
			dateFromField.setText("jTextField2");

			//---- dashLabel ----
			dashLabel.setText("-");

			//---- dateToField ----
			dateToField.setText("jTextField3");

			//---- numberField ----
			numberField.setText("jTextField4");

			//---- tagsField ----
			tagsField.setText("jTextField5");

			//---- categoryCombo ----
			categoryCombo.setModel(new DefaultComboBoxModel<>(new String[] {
				"Item 1",
				"Item 2",
				"Item 3",
				"Item 4"
			}));

			//---- extraField1 ----
			extraField1.setText("jTextField6");

			//---- extraField2 ----
			extraField2.setText("jTextField7");

			//---- extraField3 ----
			extraField3.setText("jTextField8");

			//======== starPanel ========
			{
				// One row of five equal cells, one per star, so stars 1 to 5 read from left to
				// right.
				starPanel.setPreferredSize(new Dimension(165, 33));
				starPanel.setLayout(new GridLayout(1, 5));

				//---- star1Button ----
				star1Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png")));
				// Without border, content fill or focus ring, only the star icon is visible on
				// each button.
				star1Button.setBorder(null);
				star1Button.setBorderPainted(false);
				star1Button.setContentAreaFilled(false);
				star1Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
				star1Button.setFocusPainted(false);
				starPanel.add(star1Button);

				//---- star2Button ----
				star2Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png")));
				star2Button.setBorder(null);
				star2Button.setBorderPainted(false);
				star2Button.setContentAreaFilled(false);
				star2Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
				star2Button.setFocusPainted(false);
				starPanel.add(star2Button);

				//---- star3Button ----
				star3Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png")));
				star3Button.setBorder(null);
				star3Button.setBorderPainted(false);
				star3Button.setContentAreaFilled(false);
				star3Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
				star3Button.setFocusPainted(false);
				starPanel.add(star3Button);

				//---- star4Button ----
				star4Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png")));
				star4Button.setBorder(null);
				star4Button.setBorderPainted(false);
				star4Button.setContentAreaFilled(false);
				star4Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
				star4Button.setFocusPainted(false);
				starPanel.add(star4Button);

				//---- star5Button ----
				star5Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png")));
				star5Button.setBorder(null);
				star5Button.setBorderPainted(false);
				star5Button.setContentAreaFilled(false);
				star5Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
				star5Button.setFocusPainted(false);
				starPanel.add(star5Button);
			}

			//---- ratingLabel ----
			ratingLabel.setText("Bewertung:");

			//---- folderButton ----
			folderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png")));
			// Opens the category dictionary editor from the button beside the category combo.
			folderButton.addActionListener(e -> openDictionaryConfig(e));

			//======== buttonPanel ========
			{

				//---- refreshButton ----
				refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
				refreshButton.setText("Aktualisieren");
				// Within this class, this button is the only path into search().
				refreshButton.addActionListener(e -> refresh(e));

				//---- clearFilterButton ----
				clearFilterButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
				// Resets fields, stars, favorite box, radios and both lists without running a
				// search; the table keeps its old rows until refresh.
				clearFilterButton.addActionListener(e -> resetAll(e));

				GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
				buttonPanel.setLayout(buttonPanelLayout);
				buttonPanelLayout.setHorizontalGroup(
					buttonPanelLayout.createParallelGroup()
						.addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
							.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(clearFilterButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(refreshButton)
							.addContainerGap())
				);
				buttonPanelLayout.setVerticalGroup(
					buttonPanelLayout.createParallelGroup()
						.addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(clearFilterButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
				);
			}

			GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
			filterPanel.setLayout(filterPanelLayout);
			filterPanelLayout.setHorizontalGroup(
				filterPanelLayout.createParallelGroup()
					.addGroup(filterPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(dateRangeLabel)
							.addComponent(titleLabel)
							.addComponent(extraField3Label)
							.addComponent(extraField2Label)
							.addComponent(extraField1Label)
							.addComponent(tagsLabel)
							.addComponent(categoryLabel)
							.addComponent(numberLabel)
							.addComponent(ratingLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup()
							.addGroup(filterPanelLayout.createSequentialGroup()
								.addComponent(categoryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(folderButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
							.addGroup(filterPanelLayout.createSequentialGroup()
								.addGroup(filterPanelLayout.createParallelGroup()
									.addComponent(starPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(favoriteCheckBox)
									.addGroup(filterPanelLayout.createSequentialGroup()
										.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
											.addComponent(numberField, GroupLayout.Alignment.LEADING)
											.addComponent(dateFromField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(dashLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(dateToField, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)))
								.addGap(0, 95, Short.MAX_VALUE))
							.addComponent(tagsField)
							.addComponent(extraField1)
							.addComponent(extraField2)
							.addComponent(extraField3)
							.addComponent(titleField))
						.addContainerGap())
					.addComponent(buttonPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			);
			filterPanelLayout.setVerticalGroup(
				filterPanelLayout.createParallelGroup()
					.addGroup(filterPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(titleLabel)
							.addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(dateRangeLabel)
							.addComponent(dateFromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(dashLabel)
							.addComponent(dateToField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(numberLabel)
							.addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(categoryLabel)
								.addComponent(categoryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addComponent(folderButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(tagsLabel)
							.addComponent(tagsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(extraField1Label)
							.addComponent(extraField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(extraField2Label)
							.addComponent(extraField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(extraField3Label)
							.addComponent(extraField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(favoriteCheckBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(starPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(ratingLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		}

		//======== radioPanel ========
		{
			radioPanel.setLayout(new GridLayout(2, 1));

			//======== albumPanel ========
			{
				albumPanel.setBorder(BorderFactory.createTitledBorder("Alben"));

				//---- allAlbumsRadio ----
				albumButtonGroup.add(allAlbumsRadio);
				// Both "all" radios start selected. The constructor relies on this, since
				// applyFilter in initTable would otherwise read album and contact lists that do
				// not exist yet.
				allAlbumsRadio.setSelected(true);
				allAlbumsRadio.setText("Alle");

				//---- selectAlbumsRadio ----
				albumButtonGroup.add(selectAlbumsRadio);
				selectAlbumsRadio.setText("Ausw\u00e4hlen:");

				//======== albumListPanel ========
				{
					// Placeholder content only: loadAlbums removes it and installs a BorderLayout
					// holding the scrollable album list.
					albumListPanel.setBackground(new Color(204, 255, 255));

					GroupLayout albumListPanelLayout = new GroupLayout(albumListPanel);
					albumListPanel.setLayout(albumListPanelLayout);
					albumListPanelLayout.setHorizontalGroup(
						albumListPanelLayout.createParallelGroup()
							.addGap(0, 0, Short.MAX_VALUE)
					);
					albumListPanelLayout.setVerticalGroup(
						albumListPanelLayout.createParallelGroup()
							.addGap(0, 49, Short.MAX_VALUE)
					);
				}

				GroupLayout albumPanelLayout = new GroupLayout(albumPanel);
				albumPanel.setLayout(albumPanelLayout);
				albumPanelLayout.setHorizontalGroup(
					albumPanelLayout.createParallelGroup()
						.addGroup(albumPanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(albumPanelLayout.createParallelGroup()
								.addGroup(albumPanelLayout.createSequentialGroup()
									.addComponent(allAlbumsRadio)
									.addGap(18, 18, 18)
									.addComponent(selectAlbumsRadio)
									.addGap(0, 181, Short.MAX_VALUE))
								.addComponent(albumListPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addContainerGap())
				);
				albumPanelLayout.setVerticalGroup(
					albumPanelLayout.createParallelGroup()
						.addGroup(albumPanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(albumPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(allAlbumsRadio)
								.addComponent(selectAlbumsRadio))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(albumListPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addContainerGap())
				);
			}
			radioPanel.add(albumPanel);

			//======== contactPanel ========
			{
				contactPanel.setBorder(BorderFactory.createTitledBorder("Kontakte"));

				//---- allContactsRadio ----
				contactButtonGroup.add(allContactsRadio);
				allContactsRadio.setSelected(true);
				allContactsRadio.setText("Alle");

				//---- selectContactsRadio ----
				contactButtonGroup.add(selectContactsRadio);
				selectContactsRadio.setText("Ausw\u00e4hlen:");

				//======== contactListPanel ========
				{
					// Placeholder content only: loadContacts replaces it with the scrollable
					// contact list.
					contactListPanel.setBackground(new Color(204, 255, 255));

					GroupLayout contactListPanelLayout = new GroupLayout(contactListPanel);
					contactListPanel.setLayout(contactListPanelLayout);
					contactListPanelLayout.setHorizontalGroup(
						contactListPanelLayout.createParallelGroup()
							.addGap(0, 0, Short.MAX_VALUE)
					);
					contactListPanelLayout.setVerticalGroup(
						contactListPanelLayout.createParallelGroup()
							.addGap(0, 49, Short.MAX_VALUE)
					);
				}

				GroupLayout contactPanelLayout = new GroupLayout(contactPanel);
				contactPanel.setLayout(contactPanelLayout);
				contactPanelLayout.setHorizontalGroup(
					contactPanelLayout.createParallelGroup()
						.addGroup(contactPanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(contactPanelLayout.createParallelGroup()
								.addGroup(contactPanelLayout.createSequentialGroup()
									.addComponent(allContactsRadio)
									.addGap(18, 18, 18)
									.addComponent(selectContactsRadio)
									.addGap(0, 181, Short.MAX_VALUE))
								.addComponent(contactListPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addContainerGap())
				);
				contactPanelLayout.setVerticalGroup(
					contactPanelLayout.createParallelGroup()
						.addGroup(contactPanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(allContactsRadio)
								.addComponent(selectContactsRadio))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(contactListPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addContainerGap())
				);
			}
			radioPanel.add(contactPanel);
		}

		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(
			mainPanelLayout.createParallelGroup()
				.addGap(0, 0, Short.MAX_VALUE)
				.addGroup(mainPanelLayout.createParallelGroup()
					.addGroup(mainPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(radioPanel, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
						.addContainerGap()))
		);
		mainPanelLayout.setVerticalGroup(
			mainPanelLayout.createParallelGroup()
				.addGap(0, 0, Short.MAX_VALUE)
				.addGroup(mainPanelLayout.createParallelGroup()
					.addGroup(mainPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(radioPanel, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
						.addContainerGap()))
		);

		//======== splitPane ========
		{
			// This listener receives every property change of the split pane, including those
			// fired while it is being set up and moved, and saves the divider position each time.
			splitPane.addPropertyChangeListener(e -> saveDividerLocation(e));

			//======== tablePanel ========
			{

				//---- photoTable ----
				photoTable.setModel(new DefaultTableModel(
					new Object[][] {
						{null, null, null, null},
						{null, null, null, null},
						{null, null, null, null},
						{null, null, null, null},
					},
					new String[] {
						"Title 1", "Title 2", "Title 3", "Title 4"
					}
				));
				// The placeholder model set above is swapped out by TmTabelle.setTabMod in
				// initTable.
				photoTable.setRowHeight(20);
				tableScrollPane.setViewportView(photoTable);

				//---- countLabel ----
				countLabel.setText("[0]");

				//---- settingsButton ----
				settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
				settingsButton.setToolTipText("");
				// The button's own action does nothing; initTable hands the button to
				// TmTabelle.initEinstPopup, which attaches its settings popup.
				settingsButton.addActionListener(e -> ignoreAction(e));

				//---- playerButton ----
				playerButton.setIcon(new ImageIcon(getClass().getResource("/play24.png")));
				playerButton.setText("Player");
				// Opens the player on the rows the table model currently reports as filtered.
				playerButton.addActionListener(e -> openPlayerDialog(e));

				GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
				tablePanel.setLayout(tablePanelLayout);
				tablePanelLayout.setHorizontalGroup(
					tablePanelLayout.createParallelGroup()
						.addGroup(tablePanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(tablePanelLayout.createParallelGroup()
								.addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE)
								.addGroup(tablePanelLayout.createSequentialGroup()
									.addComponent(playerButton)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(countLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
									.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
							.addContainerGap())
				);
				tablePanelLayout.setVerticalGroup(
					tablePanelLayout.createParallelGroup()
						.addGroup(GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
							.addGap(16, 16, 16)
							.addGroup(tablePanelLayout.createParallelGroup()
								.addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(playerButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addComponent(countLabel))
								.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
							.addContainerGap())
				);
			}
			// Table on the left and preview on the right; the saved divider position measures the
			// width of the table side.
			splitPane.setLeftComponent(tablePanel);

			//======== previewPanel ========
			{
				// A click anywhere on the preview opens the currently shown image in a modal
				// window.
				previewPanel.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						showImageModal(e);
					}
				});

				GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
				previewPanel.setLayout(previewPanelLayout);
				previewPanelLayout.setHorizontalGroup(
					previewPanelLayout.createParallelGroup()
						.addGap(0, 231, Short.MAX_VALUE)
				);
				previewPanelLayout.setVerticalGroup(
					previewPanelLayout.createParallelGroup()
						.addGap(0, 736, Short.MAX_VALUE)
				);
			}
			splitPane.setRightComponent(previewPanel);
		}

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
						.addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(splitPane))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addComponent(splitPane)
		);
	}

	void ignoreAction(ActionEvent e) {
		// keine Aktion
	}

	
	/**
	 * Öffnet den Config-Dialog mit dem übersetzten Titel "Kategorie"
	 */
	final void openDictionaryConfig(ActionEvent e) {
		InterfacePanelEinstellungen_Detail detailPanel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorie"), 3022, 0, null);
		PanelEinstellungListeConfig config = detailPanel.getConfig();
		config.setPanelDetailHide(true);
		config.setDialogSize(new Dimension(550,600));
		DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, detailPanel, null), new ComboUpdateListener(this));
		dialog.setVisible(true);
	}
	
	/**
	 * The event is ignored; every refresh runs the same search().
	 */
	final void refresh(ActionEvent e) {
		search();
	}
	
	/**
	 * Speichert die aktuelle Position des Dividers (SplitPane)
	 */
	void saveDividerLocation(PropertyChangeEvent e) {
		if(controller==null)
			return;
		int divPos = splitPane.getDividerLocation();
		controller.setDBEinstellung(dividerSettingKey, divPos);
	}
	
	/**
	 * Returns at once when no image is shown. Otherwise it builds a path list that starts with
	 * currentImagePath and passes it to TmImage.showBildImModalFenster_Absolut. The wait cursor is
	 * set on this panel for the duration of that call.
	 */
	void showImageModal(MouseEvent e) {
		if(currentImagePath.isEmpty())
			return;
		List<String> pathes = new ArrayList<String>();
		pathes.add(currentImagePath);
		List<String> absAndRelPathes = new ArrayList<String>();
		int absPos = -1;
		for(int i=absPos+1;i<absAndRelPathes.size();i++) {
			pathes.add(absAndRelPathes.get(i));
		}
		for(int i=0;i<absPos;i++) {
			pathes.add(absAndRelPathes.get(i));
		}
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		TmImage.showBildImModalFenster_Absolut(controller, pathes);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Setzt die Filterfelder, Checkboxen und Radiobuttons usw. zurück
	 * @param e
	 */
	final void resetAll(ActionEvent e) {
		resetFilter();
		favoriteCheckBox.setSelected(false);
		allAlbumsRadio.setSelected(true);
		loadAlbums();
		allContactsRadio.setSelected(true);
		loadContacts();
	}
	
	/**
	 * Copies the rows returned by tableModel.getZeilenGefilterd into a new ArrayList and opens the
	 * player settings dialog on that list, so the dialog holds its own list object.
	 */
	final void openPlayerDialog(ActionEvent e) {
		List<DataboxZeile> filteredData = new ArrayList<DataboxZeile>();
		for(DataboxZeile zeile : tableModel.getZeilenGefilterd()) {
			filteredData.add(zeile);
		}
		PlayerSettingsDialog dialog = new PlayerSettingsDialog(controller, filteredData);
		dialog.setVisible(true);
	}
	
	/**
	 * Initialisiert die Hover-Listener für die Sterne
	 */
	private void initStarListeners() {
		star1Button.addMouseListener(new StarOneHoverListener(this));
		star2Button.addMouseListener(new StarTwoHoverListener(this));
		star3Button.addMouseListener(new StarThreeHoverListener(this));
		star4Button.addMouseListener(new StarFourHoverListener(this));
		star5Button.addMouseListener(new StarFiveHoverListener(this));
		
		// Click-Listener um Filter zu setzen
		star1Button.addActionListener(new FilterOneToggleListener(this));
		star2Button.addActionListener(new FilterTwoToggleListener(this));
		star3Button.addActionListener(new FilterThreeToggleListener(this));
		star4Button.addActionListener(new FilterFourToggleListener(this));
		star5Button.addActionListener(new FilterFiveToggleListener(this));
	}
	
	/**
	 * Aktualisiert die Stern-Icons basierend auf der aktuellen Bewertung
	 */
	final void updateStarIcons() {
		if (minRating==0) {
			star1Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star2Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star3Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star4Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star5Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			
		} else if (minRating==1) {
			star1Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star2Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star3Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star4Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star5Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
		} else if (minRating==2) {
			star1Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star2Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star3Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star4Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star5Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
		} else if (minRating==3) {
			star1Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star2Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star3Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star4Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
			star5Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
		} else if (minRating==4) {
			star1Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star2Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star3Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star4Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star5Button.setIcon(new ImageIcon(getClass().getResource(starEmptyIconPath)));
		} else if (minRating==5) {
			star1Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star2Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star3Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star4Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
			star5Button.setIcon(new ImageIcon(getClass().getResource(starFilledIconPath)));
		}
	}

	@Override
	public void setCursorWait() {
		controller.setCursorWait();
	}

	@Override
	public void setCursorDefault() {
		controller.setCursorDefault();
	}

	

	@Override
	public boolean isFormInitialisiert() {
		if(formInitialized)
			return true;
		return false;
	}
	
	@Override
	public void feldeGeaendert(int feldID) {
		if(feldID==0) return;
		
		if(feldID==11) {
			albumList.setEnabled(false);
		} else if(feldID==12){
			albumList.setEnabled(true);
		} else if(feldID==13) {
			contactList.setEnabled(false);
		} else if(feldID==14){
			contactList.setEnabled(true);
		}
	}	

	
	/**
	 * Tabelle initialisieren
	 */
	private void initTable()
	{
		// Binds the result table to table 3020 in view 1.
		int tabNr = 3020;
		int view = 1;
		JTable jTable = photoTable;
		JButton addButton = null;
		String addButtonText = controller.s("hinzufuegen");
		JButton deleteButton = null;
		String deleteButtonText = controller.s("loeschen");
		JButton changeButton = null;
		String changeButtonText = controller.s("aendern");
		JButton popupButton = settingsButton;
		String popupButtonTooltip = controller.s("einstellungen");
		
		JLabel anzahlLabel = countLabel;
	    // Creates the filter and fills it once from the form, then TmTabelle.setTabMod builds the
	    // table model around photoTable and that filter. Later searches refill this same object
	    // rather than creating a new one, so the model keeps the filter it was built with.
	    this.filter = new PanelEinstellungListe_Filter_BenDef(controller);
	    applyFilter();
		
	    this.tableModel = TmTabelle.setTabMod(controller, tabNr, view, jTable, filter);
		
		// The count is shown in brackets, for example [42], in the same format search uses after
		// each reload.
		anzahlLabel.setText("["+TmZahl.getZahlToString(controller, jTable.getRowCount())+"]");
		// The settings button gets the popup from this first call. A second popup built without a
		// button goes to setBE_und_DoppelClick, together with null add, delete and change buttons
		// and their translated texts.
		TmTabelle.initEinstPopup(controller, popupButton, tabNr, view, tableModel, jTable);
		
		TmTabelle.setBE_und_DoppelClick(jTable, TmTabelle.initEinstPopup(controller, null, tabNr, view, tableModel, jTable), addButton, addButtonText, deleteButton, deleteButtonText, changeButton, changeButtonText, popupButton, popupButtonTooltip);
	}
	
	/**
	 * Filter anwenden
	 */
	private void applyFilter() {
		setCursorWait();
		
		// Without this, conditions from earlier searches would pile up on the same filter object.
		filter.removeAllBedingungen();
		
		if(!titleField.getText().isEmpty()) {
			String value = titleField.getText();
			filter.addBedingung(7, value, 6);
		}
		if(!dateFromField.getText().isEmpty()) {
			String dateString = dateFromField.getText();
			Date date = TmDatum.guiToDate(controller, dateString);
			// A start text that does not parse to a date adds no condition at all.
			if(date!=null) {
				List<String> passendeRelIds = new ArrayList<String>();
				// Keeps photos whose column 8 date is not before the start date, so a photo dated
				// exactly at the bound is kept. Photos with no parseable date in column 8 are also
				// kept, so the date bounds never exclude undated photos.
				for(DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {
					Date dateFoto = TmDatum.dbToDate(zeile.get(8));
					if(dateFoto==null) {
						passendeRelIds.add(zeile.getId()+"");
					} else {
						//nicht vor datum
						if(!dateFoto.before(date)) {
							passendeRelIds.add(zeile.getId()+"");
						}
					}
				}
				filter.addBedingung(-1, passendeRelIds);
			}
		}
		if(!dateToField.getText().isEmpty()) {
			String dateString = dateToField.getText();
			Date date = TmDatum.guiToDate(controller, dateString);
			// Mirror of the start bound: only photos dated after the end date are dropped. Each
			// bound adds its own ID list, so setting both gives two separate conditions.
			if(date!=null) {
				List<String> passendeRelIds = new ArrayList<String>();
				for(DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {
					Date dateFoto = TmDatum.dbToDate(zeile.get(8));
					if(dateFoto==null) {
						passendeRelIds.add(zeile.getId()+"");
					} else {
						//nicht nach datum (nachher)
						if(!dateFoto.after(date)) {
							passendeRelIds.add(zeile.getId()+"");
						}
					}
				}
				filter.addBedingung(-1, passendeRelIds);
			}
			
		}
		if(!numberField.getText().isEmpty()) {
			String value = numberField.getText();
			filter.addBedingung(4, value, 6);
		}
		
		// An empty combo value means no category condition.
		String category = TmUtils.getComboValue(categoryCombo);
		if(!category.isEmpty())
			filter.addBedingung(16, category, 0);
		
		if(!tagsField.getText().isEmpty()) {
			String value = tagsField.getText();
			filter.addBedingung(15, value, 6);
		}
		if(!extraField1.getText().isEmpty()) {
			String value = extraField1.getText();
			filter.addBedingung(19, value, 6);
		}
		if(!extraField2.getText().isEmpty()) {
			String value = extraField2.getText();
			filter.addBedingung(20, value, 6);
		}
		if(!extraField3.getText().isEmpty()) {
			String value = extraField3.getText();
			filter.addBedingung(21, value, 6);
		}
		if(favoriteCheckBox.isSelected()) {
			filter.addBedingung(14, "J", 0);
		}
		// A rating of 0 adds no condition. Otherwise column 11 of each photo row is parsed with
		// TmUtils.pars and kept when the result is at least minRating. With minRating 3, a photo
		// rated 4 passes and one rated 2 does not.
		if(minRating!=0) {
			List<String> passendeRelIds = new ArrayList<String>();
			for(DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {
				int fotoRating = TmUtils.pars(zeile.get(11),0);
				if(fotoRating>=minRating) {
					passendeRelIds.add(zeile.getId()+"");
				}
			}
			filter.addBedingung(-1, passendeRelIds);
		}
		// Works in two steps. First it collects the IDs of album rows in table 3000 that appear
		// among the list's selected items, then every photo whose column 5 parses to one of those
		// IDs. A selected item whose ID is missing from table 3000 is ignored. With nothing
		// selected, the added ID list is empty.
		if(selectAlbumsRadio.isSelected()) {
			List<Integer> selectedAlbumRelIds = new ArrayList<Integer>();
			List<SelectionItem> selectedAlbums = albumList.getSelectedItems();
			for(DataboxZeile zeile : controller.getData().getTabelle(3000, 0).getZeilen()) {
				if(containsId(selectedAlbums, zeile.getId())) {
					selectedAlbumRelIds.add(zeile.getId());
				}
			}
			List<String> passendeRelIds = new ArrayList<String>();
			for(DataboxZeile zeile : controller.getData().getTabelle(3020, 0).getZeilen()) {
				int albumId = TmUtils.pars(zeile.get(5), -1);
				if(selectedAlbumRelIds.contains(albumId)) {
					passendeRelIds.add(zeile.getId()+"");
				}
			}
			filter.addBedingung(-1, passendeRelIds);
		}
		
		// Contacts reach photos through table 3025. Selected contact IDs are first checked against
		// table 3030, then each 3025 row whose column 3 matches adds its column 0 as a photo ID. A
		// photo linked to two selected contacts appears twice in the list.
		if(selectContactsRadio.isSelected()) {
			List<Integer> selectedContactRelIds = new ArrayList<Integer>();
			List<SelectionItem> selectedContacts = contactList.getSelectedItems();
			for(DataboxZeile zeile : controller.getData().getTabelle(3030, 0).getZeilen()) {
				if(containsId(selectedContacts, zeile.getId())) {
					selectedContactRelIds.add(zeile.getId());
				}
			}
			List<String> passendeRelIds = new ArrayList<String>();
			for(DataboxZeile zeile : controller.getData().getTabelle(3025, 0).getZeilen()) {
				int contactId = TmUtils.pars(zeile.get(3), -1);
				if(selectedContactRelIds.contains(contactId)) {
					passendeRelIds.add(zeile.get(0));
				}
			}
			filter.addBedingung(-1, passendeRelIds);
		}

		setCursorDefault();
	}
	
	/**
	 * Führt die Suche aus und aktualisiert die Tabelle
	 */
	public void search() {
		if(!formInitialized) return;
		applyFilter();
		if(tableModel==null) return;
		// The dialog is fetched before the thread starts so the worker disposes of this same
		// instance.
		TmDialogWait waitDlg = TmDialogWait.getInstance(controller);
		new Thread(new Runnable()
		{
			@Override public void run() 
			{
				try
				{
					setCursorWait();
					// The rows and the counter change on the event thread, which paints them. The
					// counter shows the row count after filtering, formatted like the initial
					// count in initTable.
					SwingUtilities.invokeAndWait(() -> {
						tableModel.setDaten();
						tableModel.aktualisiereTabelle();
						countLabel.setText("["+TmZahl.getZahlToString(controller, photoTable.getRowCount())+"]");
					});
					setCursorDefault();
				}
				catch(Exception d)
				{
					setCursorDefault();
					// invokeAndWait wraps what the reload threw; its cause is what the user is told
					controller.showFehler("" + (d.getCause() == null ? d : d.getCause()));
				}
				waitDlg.dispose();
			}
		}).start();
		// Shown only after the thread has started, so the worker may already be running; the
		// dispose call in the worker is what closes it.
		waitDlg.setVisible(true);
	}
	
	/**
	 * Lädt die Alben aus Tabelle 3000 in die Albenliste
	 */
	private void loadAlbums() {
		DefaultListModel<SelectionItem> albums = new DefaultListModel<SelectionItem>();
		albumList = new SelectionList();
		albumList.setModel(albums);
		// Daten aus Tabelle 3000 (Alben) laden
		for(DataboxZeile zeile : controller.getData().getTabelle(3000, 0).getZeilen()) {
			// Spalte 5 enthält den Albumnamen
			SelectionItem item = new SelectionItem(zeile.get(5), zeile.getId());
			item.setEnabled(false);
			albums.addElement(item);
		}
		
		JPanel panel = new JPanel();
		// The list sits in a BorderLayout panel inside the scroll pane, which scrolls vertically
		// 24 pixels per unit step.
		JScrollPane scrollPane = new JScrollPane(panel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getVerticalScrollBar().setUnitIncrement(24);
		panel.setLayout(new BorderLayout());
		panel.add(albumList);
		
		// BorderLayout für die Liste setzen
		albumListPanel.removeAll();
		albumListPanel.setLayout(new BorderLayout());
		albumListPanel.add(scrollPane);
		albumListPanel.revalidate();
		albumListPanel.repaint();
	}
	
	/**
	 * Lädt die Kontakte aus Tabelle 3030 in die Kontaktliste
	 */
	private void loadContacts() {
		DefaultListModel<SelectionItem> contacts = new DefaultListModel<SelectionItem>();
		contactList = new SelectionList();
		contactList.setModel(contacts);
		// Anzeige = Spalte 5, falls vorhanden mit Komma und Spalte 6
		for(DataboxZeile zeile : controller.getData().getTabelle(3030, 0).getZeilen()) {
			String displayText = zeile.get(5);
			if(!zeile.get(6).isEmpty())
				displayText = displayText+", "+zeile.get(6);
			SelectionItem item = new SelectionItem(displayText, zeile.getId());
			item.setEnabled(false);
			contacts.addElement(item);
		}

		JPanel panel = new JPanel();
		JScrollPane scrollPane = new JScrollPane(panel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getVerticalScrollBar().setUnitIncrement(24);
		panel.setLayout(new BorderLayout());
		panel.add(contactList);
		
		// BorderLayout für die Liste setzen
		contactListPanel.removeAll();
		contactListPanel.setLayout(new BorderLayout());
		contactListPanel.add(scrollPane);
		contactListPanel.revalidate();
		contactListPanel.repaint();
	}
	
	/**
	 * Linear scan for an item whose getId equals id. An empty list gives false, so with no
	 * selection no album or contact ID is collected.
	 */
	private boolean containsId(List<SelectionItem> items, int id) {
		for(SelectionItem item : items) {
			if(item.getId()==id)
				return true;
		}
		return false;
	}
}
