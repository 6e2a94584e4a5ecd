// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * A panel that edits one row, in a tab or in an edit dialog.
 */
public interface InterfacePanel_Edit extends TmListenersInterface {

    String getPanelTitelEdit();

    String getPanelTitelNew();

    void setObjToGui(DataboxZeile obj);

    void setGuiToObj(DataboxZeile obj);

    boolean sindEingabenKorrekt();

    JPanel getPanel();

    /** True when the tab may close without asking. */
    boolean tabEscFragen();

    String tabFrageTitle();

    String tabFrageMess();

    /** Saves; false keeps the tab open. */
    boolean tabEscClickSave();

    void tabEscClickCancel();

    void tabClose(int index);

    DataboxZeile getObj();

    void setEnterKeyListener(IListener enterKeyListener);
}
