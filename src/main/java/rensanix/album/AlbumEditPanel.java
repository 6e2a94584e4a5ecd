package rensanix.album;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.reiter.TmTabReiter;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * One album's tab. Its own tabs: the master data (AlbumPanel), the tabular photo list
 * (AlbumPhotoListPanel), then one tab per opened photo (AlbumPhotoPanel).
 */
public class AlbumEditPanel extends JPanel implements InterfacePanel_Edit, TmListenersInterface, InterfaceOpenReiter {

    private Controller controller;
    private AlbumTabPanel tabPanel;
    private DataboxZeile album;

    /**
     * False while fields are filled from code; AlbumPhotoPanel clears and sets it while it loads a
     * photo, since its fields report to this panel too.
     */
    private boolean initialized = false;
    private boolean changed = false;

    private AlbumPanel albumPanel;
    private AlbumPhotoListPanel photoListPanel;

    /**
     * The open photo panels in tab order, after the master data and list tabs.
     */
    private List openTabs = new ArrayList();
    /**
     * Inner tabs 0 and 1 are fixed, so the photo panel at inner tab 4 is openTabs entry 2.
     */
    private int tabOffset = 2;	// Stammdaten und Liste

    private JTabbedPane innerPane;

    public AlbumEditPanel(Controller controller, AlbumTabPanel tabPanel, DataboxZeile album, String unused) {

        // innerPane is created here and must exist before the two fixed tabs are added below.
        buildLayout();

        this.controller = controller;
        this.tabPanel = tabPanel;
        this.album = album;

        albumPanel = new AlbumPanel(controller, this, album, this);
        // The master data tab is added first and the list second, so these two take the inner
        // positions that tabOffset skips.
        innerPane.add(controller.s("stammdaten"), albumPanel);

        photoListPanel = new AlbumPhotoListPanel(controller, this, album, album.getId(), this);
        // tabTitle is set by the AlbumPhotoListPanel constructor.
        innerPane.add(AlbumPhotoListPanel.tabTitle, photoListPanel);

        // Set only after both fixed panels are built, so their own loading does not count as an
        // edit.
        initialized = true;

        // A newly created or imported album then shows in the journal.
        tabPanel.refreshTabelle(album);
    }

    private void buildLayout() {

        this.innerPane = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(innerPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(innerPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Writes the album's master data when they changed, then lets every open photo panel save
     * its own edits (AlbumPhotoPanel calls this before it moves to another photo).
     */
    public void save() {

        if (changed) {
            // The form is written into the row before the row is stored, and the tab title is
            // refreshed after that, so both see the new title.
            albumPanel.setGuiToObj(album);
            controller.getData().updateTabelle(3000, album);
            changed = false;
            tabPanel.refreshTabName(this, getPanelTitelEdit());
            tabPanel.refreshTabelle(album);
        }

        // Photo panels save even when the album itself is unchanged.
        for (Object o : openTabs) {
            ((AlbumPhotoPanel) o).save();
        }
        // Titles shown in the overview may have changed.
        albumPanel.refreshOverview();
    }

    /**
     * After an import: the photo list, the album's count and its overview are read anew.
     */
    public void refreshAlbumPanels() {
        photoListPanel.refreshTable();
        albumPanel.refreshOverview();
        tabPanel.refreshTabelle(album);
    }

    /**
     * Removes the photo panel of the closed inner tab from openTabs.
     */
    public void closeTab(int index) {
        // Precondition: index is an inner tab position of at least tabOffset. Inner tab 3 removes
        // openTabs entry 1.
        openTabs.remove(openTabs.get(index - tabOffset));
    }

    //==InterfaceOpenReiter: the photo tabs==========================================

    @Override
    public void openTab(DataboxZeile zeile) {
        AlbumPhotoPanel panel = new AlbumPhotoPanel(controller, this, zeile, album.getId());
        // closeTab relies on photo panel i sitting at inner tab i + tabOffset, so openTabs and
        // innerPane are handed over together with the offset.
        TmTabReiter.openTab(controller, zeile, openTabs, innerPane, panel, tabOffset);
    }

    @Override
    public void refreshTabName(Component panelEdit, String tabName) {
        TmTabReiter.refreshTabName(panelEdit, tabName, innerPane);
    }

    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        // The row argument is not used; the whole photo list is read anew.
        photoListPanel.refreshTable();
    }

    @Override
    public void deleteObjGui(DataboxZeile zeile) {
        TmTabReiter.deleteObjGui(zeile, openTabs, innerPane, tabOffset);
    }

    /**
     * The album's own tab closes: its entry leaves the album tab panel. (Photo tabs close through
     * closeTab.)
     */
    @Override
    public void tabClose(int index) {
        tabPanel.tabClose(index);
    }

    //==TmListenersInterface=========================================================

    @Override
    public boolean isFormInitialisiert() {
        return initialized;
    }

    @Override
    public void feldeGeaendert(int feldID) {
        // Only field id 0 marks a change, and changed is reset only by save.
        if (feldID == 0) {
            changed = true;
        }
    }

    //==InterfacePanel_Edit: the album===============================================

    @Override
    public String getPanelTitelEdit() {
        // Field 5 is the album title, the same field setGuiToObj writes from the title field.
        return album.get(5);
    }

    @Override
    public String getPanelTitelNew() {
        return controller.s("neues_album");
    }

    @Override
    public void setObjToGui(DataboxZeile obj) {
        // Cleared around the filling so that isFormInitialisiert reports false while the fields
        // are set from code.
        initialized = false;
        albumPanel.setObjToGui(obj);
        initialized = true;
    }

    @Override
    public void setGuiToObj(DataboxZeile obj) {
        albumPanel.setGuiToObj(obj);
    }

    @Override
    public boolean sindEingabenKorrekt() {

        FehlerMeldungController fehlermeldungController = new FehlerMeldungController(controller);

        // On an error the message is shown, and false tells the caller not to save.
        if (fehlermeldungController.istFehlerhaft()) {
            fehlermeldungController.showFehlermeldung();
            return false;
        }

        return true;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * True when neither the album nor an open photo has unsaved edits.
     */
    @Override
    public boolean tabEscFragen() {
        if (changed)
            return false;
        for (Object o : openTabs) {
            if (!((AlbumPhotoPanel) o).tabEscFragen())
                return false;
        }
        return true;
    }

    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    @Override
    public String tabFrageMess() {
        return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    @Override
    public boolean tabEscClickSave() {

        // Invalid input leaves the tab open with nothing saved.
        if (!sindEingabenKorrekt())     return false;

        save();
        return true;
    }

    @Override
    public void tabEscClickCancel() {
    }

    @Override
    public DataboxZeile getObj() {
        return album;
    }

    @Override
    public void setEnterKeyListener(IListener enterKeyListener) {
    }
}
