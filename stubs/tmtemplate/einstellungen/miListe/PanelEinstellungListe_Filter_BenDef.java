// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * A row filter of user conditions; a row passes when all conditions hold. Field -1 is the row id.
 */
public class PanelEinstellungListe_Filter_BenDef {

    /** Mode 0 equals, 5 not equal, 6 contains ignoring case; with ids: the value is one of them. */
    private static class Bedingung {
        int feld;
        String wert;
        int modus;
        List<String> ids;
    }

    private final List<Bedingung> bedingungen = new ArrayList<>();

    public PanelEinstellungListe_Filter_BenDef(Controller controller) {
        // the conditions need nothing from the controller
    }

    public void addBedingung(int feld, String wert) {
        addBedingung(feld, wert, 0);
    }

    public void addBedingung(int feld, String wert, int modus) {
        Bedingung b = new Bedingung();
        b.feld = feld;
        b.wert = wert;
        b.modus = modus;
        bedingungen.add(b);
    }

    /** The field (with -1 the row id) is one of the ids; an empty list lets no row pass. */
    public void addBedingung(int feld, List<String> ids) {
        Bedingung b = new Bedingung();
        b.feld = feld;
        b.ids = ids;
        bedingungen.add(b);
    }

    public void removeAllBedingungen() {
        bedingungen.clear();
    }

    /** True when the row meets all conditions. */
    public boolean passt(DataboxZeile zeile) {
        for (Bedingung b : bedingungen) {
            String wert = b.feld == -1 ? "" + zeile.getId() : zeile.get(b.feld);
            boolean ok;
            if (b.ids != null) {
                ok = b.ids.contains(wert);
            } else if (b.modus == 5) {
                ok = !wert.equals(b.wert);
            } else if (b.modus == 6) {
                ok = wert.toLowerCase().contains(b.wert.toLowerCase());
            } else {
                ok = wert.equals(b.wert);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
