/*
 * Builds the application's main window: a tabbed pane inside a scroll pane, holding album, search,
 * extras and settings tabs, and then handed to the controller's loadPlugins. The constructor's
 * order matters: initLayout must create tabbedPane before any tab is added, and settingsPanel must
 * exist before createMenuBar asks it for a menu. The package-private fields app, tabbedPane,
 * albumPanel and settingsPanel are shared with small listener classes, which call back into
 * showAlbumPanel, playAllPhotos, selectSettingsTab and onTabChanged. Files dropped on the window
 * go to FilesDropHandler.
 */
package rensanix.main;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;

import rensanix.FotoController;
import rensanix.album.AlbumTabPanel;
import rensanix.slideshow.PlayerSettingsDialog;
import rensanix.browser.PhotoSearchPanel;
import rensanix.main.extras.ExtrasPanel;
import rensanix.kontaktauswahl.SettingsTree;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuExtra;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;
import tmtemplate.gui.standard.dateien.FileDrop;
import tmtemplate.tmUtils.TmLog;

public class PhotoFrame extends JFrame {

	FotoController app;

	AlbumTabPanel albumPanel;
	private PhotoSearchPanel searchPanel;
	SettingsTree settingsPanel;
	private ExtrasPanel extrasPanel;
	private JScrollPane scrollPane;
	JTabbedPane tabbedPane;

	public PhotoFrame(FotoController app, List languages) {

		setWindowIcon();
		// initLayout does not use app, so it can run before app is assigned.
		initLayout();

		this.app = app;
		this.app.setGui(this);
		TmMainFrame.initStandard(this.app);

		albumPanel = new AlbumTabPanel(app);
		tabbedPane.add(AlbumTabPanel.albumsTitle, albumPanel);
		TmLog.log("PanelAlbum created.");

		searchPanel = new PhotoSearchPanel(app);
		tabbedPane.add(PhotoSearchPanel.title, searchPanel);
		TmLog.log("PanelSuche created.");

		extrasPanel = new ExtrasPanel(this.app);
		tabbedPane.add(ExtrasPanel.title, extrasPanel);
		TmLog.log("PanelExtras created.");

		// SettingsTabOpener lets the settings tree switch the frame to the settings tab and select
		// a tree entry by id.
		settingsPanel = new SettingsTree(this.app, new SettingsTabOpener(this),
		    languages);
		tabbedPane.add(SettingsTree.K_NAME, settingsPanel);

		createMenuBar();

		// Runs after the four built-in tabs and the menu bar exist, so the pane passed in already
		// holds them.
		this.app.loadPlugins(tabbedPane);

		// Drop Support for main frame:
		new FileDrop(this, new FilesDropHandler(this));

	}// Ende Konstruktor

	/**
	 * Select a tab in Einstellungen panel.
	 * 
	 * @param id
	 */
	public void selectSettingsTab(int id) {
		// Only selects the tree entry; a caller that needs the settings tab visible must select it
		// first, as SettingsTabOpener does.
		settingsPanel.selectInJTree1(id);
	}

	/**
	 * Eigene Funktionen zu den Menu Bar des Hauptfensters hinzufügen.
	 * 
	 */
	private void createMenuBar() {
		JMenuBar menubar = new JMenuBar();
		this.setJMenuBar(menubar);

		JMenu menuDatei = new JMenu();
		menuDatei.setText(app.s("datei"));
		menuDatei.add(MenuFile.getMenuSicherung(app));
		if (!FotoController.isMacOs()) {
			menuDatei.add(MenuFile.getMenuBeenden(app));
		}
		menubar.add(menuDatei);

		JMenu menuHotKeys = new JMenu();
		menuHotKeys.setText(app.s("hotkeys"));
		// F5 switches to the album list and F6 starts a slideshow of all photos; both keys are
		// bound without modifiers.
		menuHotKeys.add(TmMainFrame.createQuickMenuItem(app,
		    app.s("fotos_hinzufuegen"),
		    "/add_foto24.png",
		    KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0),
		    new ShowAlbumAction(this)));
		menuHotKeys.add(TmMainFrame.createQuickMenuItem(app,
		    app.s("foto-player"),
		    "/play24.png",
		    KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0),
		    new PlayAllPhotosAction(this)));

		menubar.add(menuHotKeys);

		JMenu menuExtra = new JMenu();
		menuExtra.setText(app.s("extras"));
		menuExtra.add(MenuExtra.getMenuScreenshot(app));
		menubar.add(menuExtra);

		// Needs settingsPanel, so createMenuBar must run after the settings tab is created in the
		// constructor.
		menubar.add(settingsPanel.getMenu());

		menubar.add(MenuProgram.getMenu(app, tabbedPane));
	}

	/**
	 * Show tab main view with albums list.
	 */
	final void showAlbumPanel() {
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabbedPane.setSelectedComponent(albumPanel);
		albumPanel.selectJournal();
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Plays all photos with the player's default settings.
	 */
	final void playAllPhotos() {
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		List<DataboxZeile> alleFotos = new ArrayList<DataboxZeile>();
		// Copies each row of the data table addressed by 3020 and 0 into a fresh list, which
		// becomes the slideshow's photo list.
		for (DataboxZeile f : app.getData().getTabelle(
		    3020,
		    0).getZeilen()) {
			alleFotos.add(f);
		}
		PlayerSettingsDialog settings = new PlayerSettingsDialog(app,
		    alleFotos);
		// Defaults are applied before starting, so F6 plays with the player's default settings.
		settings.resetDefaults();
		settings.startSlideshow();
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	private void initLayout() {
		scrollPane = new JScrollPane();
		tabbedPane = new JTabbedPane();
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("xxx");
		// The listener forwards to onTabChanged, whose body is empty.
		tabbedPane.addChangeListener(new TabChangeListener(this));
		scrollPane.setViewportView(tabbedPane);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The scroll pane fills the content pane, preferring 609 by 477 pixels and able to grow
		// without limit; pack then sizes the frame from those preferences.
		layout.setHorizontalGroup(layout
		    .createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane,
		        GroupLayout.DEFAULT_SIZE, 609, Short.MAX_VALUE));
		layout.setVerticalGroup(layout
		    .createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane,
		        GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE));
		pack();
	}

	void onTabChanged(ChangeEvent arg0) {
		// Nothing to do on tab change.
	}

	/**
	 * Set framework icon to main window.
	 */
	private void setWindowIcon() {
		TmMainFrame.setIcon(Toolkit.getDefaultToolkit().getImage(
		    this.getClass().getResource("/Icon.png")),
		    this);
	}

	/**
	 * Open Tab with specified album.
	 * 
	 * @param album
	 *          The album to show.
	 */
	public void openAlbumTab(DataboxZeile album) {
		albumPanel.openTab(album);
	}

}// PhotoFrame
