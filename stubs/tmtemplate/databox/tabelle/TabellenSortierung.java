// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.Comparator;

import tmtemplate.databox.DataboxZeile;

/**
 * The sorting of a table view: by each field in turn, ascending or descending.
 */
public class TabellenSortierung implements Serializable {

    private final int tabNr;
    private final int tabIndex;
    private final String version;
    private final boolean absteigend;
    private final TabellenSortierungsFeld[] felder;

    public TabellenSortierung(int tabNr, int tabIndex, String version, boolean absteigend, TabellenSortierungsFeld[] felder) {
        this.tabNr = tabNr;
        this.tabIndex = tabIndex;
        this.version = version;
        this.absteigend = absteigend;
        this.felder = felder;
    }

    public String getVersion() {
        return version;
    }

    public int getTabNr() {
        return tabNr;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public Comparator<DataboxZeile> getComparator() {
        Comparator<DataboxZeile> c = (a, b) -> 0;
        for (TabellenSortierungsFeld f : felder) {
            if (f.getTyp() == 6) {
                c = c.thenComparing(z -> zahl(z.get(f.getFeld())));
            } else {
                c = c.thenComparing(z -> z.get(f.getFeld()), String.CASE_INSENSITIVE_ORDER);
            }
        }
        return absteigend ? c.reversed() : c;
    }

    /** The number in a text, "A12" gives 12; text without digits gives 0. */
    private static long zahl(String s) {
        String digits = s.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
