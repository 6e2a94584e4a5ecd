/*
 * Shows album editing in a tabbed pane: tab 0 holds the album list panel, and each later tab holds
 * an AlbumEditPanel opened for one data row. openTab, tabClose and deleteObjGui share the openTabs
 * list and tabOffset, so list entry i belongs to tab i + tabOffset. The constructor's order
 * matters: the layout creates tabbedPane, and the controller must be set before the titles and the
 * list panel use it.
 */
package rensanix.album;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.reiter.TmTabReiter;

public class AlbumTabPanel extends JPanel implements InterfaceOpenReiter {

	private boolean initialized = false;
	protected Controller controller;
	private AlbumListPanel journalPanel;
	/**
	 * Static, so each new AlbumTabPanel overwrites it for all instances.
	 */
	public static String albumsTitle;
	
	//==Constructor==============================================================
	
	public AlbumTabPanel(Controller controller) {

		this.buildLayout();
		
		this.controller = controller;

		initTitles();
		
		this.journalPanel = new AlbumListPanel(this.controller, this);
		// Added first, so the list takes tab index 0, which is why tabOffset is 1.
		this.tabbedPane.add(controller.s("journal"), this.journalPanel);

		this.initialized = true;
	}
	
	private void initTitles() {
		albumsTitle = this.controller.s("meine_alben");
	}
	
	//########################################################################################################################
	
	//was wird erstellt, wenn ein Reiter geöffnet werden soll
	private InterfacePanel_Edit createEditPanel (DataboxZeile zeile) {
		// Each openTab call builds a new panel for the row, with this tab panel passed as its
		// owner.
		return new AlbumEditPanel(this.controller, this, zeile, "");
	}	

	private List openTabs = new ArrayList();
	/**
	 * Example: closing tab index 3 removes openTabs element 2.
	 */
	private int tabOffset = 1;	//erster Reiter ist das Journal
	
	private JTabbedPane tabbedPane;
	
	private void buildLayout() {
		
	       	// Both groups let the pane stretch from 400 by 300 up to Short.MAX_VALUE, so it fills
	       	// this panel.
	       	this.tabbedPane = new JTabbedPane();

	        GroupLayout layout = new GroupLayout(this);
	        this.setLayout(layout);

	        layout.setHorizontalGroup(
	            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
	        );
	        
	        layout.setVerticalGroup(
	            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
	        );
		
	}
	
	@Override
	public void openTab(DataboxZeile zeile) {				
		
		InterfacePanel_Edit editPanel = createEditPanel(zeile);
		
		TmTabReiter.openTab(controller, zeile, openTabs, tabbedPane, editPanel, tabOffset);
		
	}
	
	@Override
	public void refreshTabName(Component panelEdit, String tabName) {
		TmTabReiter.refreshTabName(panelEdit, tabName, tabbedPane);		
	}

	@Override
	public void refreshTabelle(DataboxZeile zeile) {
		// The row is ignored; the whole list is reloaded.
		this.journalPanel.reload();  		
	}

	@Override
	public void tabClose(int tabIndex) {
		// tabIndex must be at least tabOffset; tab 0 would call get(-1). Only the list entry is
		// dropped here.
		InterfacePanel_Edit editPanel = (InterfacePanel_Edit) openTabs.get(tabIndex - tabOffset);
		openTabs.remove(editPanel);		
	}

	@Override
	public void deleteObjGui(DataboxZeile zeile) {  		
		TmTabReiter.deleteObjGui(zeile, openTabs, tabbedPane, tabOffset);		
	}
	
	//==Auswahl Panel==============================================================
	public void selectJournal() {
		this.tabbedPane.setSelectedComponent(this.journalPanel);
		// Unlike selectJournalTab, this also refreshes the list.
		this.journalPanel.refresh();
	}

	//==Auswahl Panel==============================================================
	public void selectJournalTab() {
		this.tabbedPane.setSelectedComponent(this.journalPanel);
	}
}
