// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

/**
 * How a settings list shows its table: table number and view, tree name, buttons, detail part
 * and the size of its dictionary dialog.
 */
public class PanelEinstellungListeConfig {

    private boolean buttonRefreshHide;
    private Dimension dialogSize = new Dimension(550, 600);
    private int feldNoDel = -1;
    private boolean filter1Hide;
    private boolean filter2Hide;
    private String jtreeIcon;
    private String jtreeName = "";
    private boolean multiSelect = true;
    private boolean panelDetailHide;
    private int tabelleNummer;
    private int tabellenVariante;

    public PanelEinstellungListeConfig() {
    }

    public boolean isButtonRefreshHide() {
        return buttonRefreshHide;
    }

    public void setButtonRefreshHide(boolean buttonRefreshHide) {
        this.buttonRefreshHide = buttonRefreshHide;
    }

    public Dimension getDialogSize() {
        return dialogSize;
    }

    public void setDialogSize(Dimension dialogSize) {
        this.dialogSize = dialogSize;
    }

    /** Stored only; the lists do not use it. */
    public void setFeldNoDel(int feldNoDel) {
        this.feldNoDel = feldNoDel;
    }

    /** Stored only; the lists have no filter fields. */
    public void setFilter1Hide(boolean filter1Hide) {
        this.filter1Hide = filter1Hide;
    }

    /** Stored only; the lists have no filter fields. */
    public void setFilter2Hide(boolean filter2Hide) {
        this.filter2Hide = filter2Hide;
    }

    /** Stored only; the tree shows no icons. */
    public void setJtreeIcon(String jtreeIcon) {
        this.jtreeIcon = jtreeIcon;
    }

    public String getJtreeName() {
        return jtreeName;
    }

    public void setJtreeName(String jtreeName) {
        this.jtreeName = jtreeName;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isPanelDetailHide() {
        return panelDetailHide;
    }

    public void setPanelDetailHide(boolean panelDetailHide) {
        this.panelDetailHide = panelDetailHide;
    }

    public int getTabelleNummer() {
        return tabelleNummer;
    }

    public void setTabelleNummer(int tabelleNummer) {
        this.tabelleNummer = tabelleNummer;
    }

    public int getTabellenVariante() {
        return tabellenVariante;
    }

    public void setTabellenVariante(int tabellenVariante) {
        this.tabellenVariante = tabellenVariante;
    }
}
