/*
 * Extends the shared Controller with this program's list of wizard pages and with a search term
 * for the contact dialog, held in a field so it outlives a single dialog.
 */
package rensanix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rensanix.main.wizard.FotoWizardPanel;
import rensanix.main.wizard.FotoSettingsPanel;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

/**
 * Haupt Controller für Program-Logik.
 */
public class FotoController extends Controller {

    /**
     * Starts empty rather than null, so the getter returns a usable string before any set call.
     */
    private String kontaktSuchbegriff = "";

    /**
     * Konstruktore
     */
    public FotoController(String tabellenDatei, String verName) {
        super(tabellenDatei, verName);
        // Sets the inherited list to the two codes de and en after the super constructor has run.
        wwwLangTutorials = Arrays.asList("de", "en");
    }

    /**
     * Liste mit Panels für den Wizard dieses Programmes
     */
    @Override
    public List getWizardPanels(boolean showLangPanel) {
        // The list order is the page order: the optional language panel first, then
        // FotoWizardPanel and FotoSettingsPanel, giving two or three panels.
        List panels = new ArrayList();
        if (showLangPanel) {
            panels.add(new DialogWizard_Panel_Lang(this));
        }
        panels.add(new FotoWizardPanel(this));
        panels.add(new FotoSettingsPanel(this));
        return panels;
    }

    /**
     * @return gespeicherter Suchbegriff des Kontaktdialogs
     */
    public String getKontaktSuchbegriff() {
        return kontaktSuchbegriff;
    }

    /**
     * Setzt den Suchbegriff des Kontaktdialogs
     */
    public void setKontaktSuchbegriff(String kontaktSuchbegriff) {
        // Stores the reference as given; no check is made, so null is accepted.
        this.kontaktSuchbegriff = kontaktSuchbegriff;

    }
    
}
