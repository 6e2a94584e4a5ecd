// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The columns of a table view: field, header key, position (-1 hidden), width, alignment, type.
 */
public class TabellenColumns implements Serializable {

    /** One column; type 1 and 2 show the date and the time of a timestamp. */
    public static class Spalte implements Serializable {
        public int feld;
        public String name;
        public int position;
        public int breite;
        public int ausrichtung;
        public int typ;
    }

    private final int tabNr;
    private final int tabIndex;
    private final String version;
    private final List<Spalte> spalten = new ArrayList<>();

    public TabellenColumns(int tabNr, int tabIndex, String version) {
        this.tabNr = tabNr;
        this.tabIndex = tabIndex;
        this.version = version;
    }

    public void addColumn(int feld, String name, int position, int breite, int ausrichtung, int typ) {
        Spalte s = new Spalte();
        s.feld = feld;
        s.name = name;
        s.position = position;
        s.breite = breite;
        s.ausrichtung = ausrichtung;
        s.typ = typ;
        spalten.add(s);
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

    /** All columns, hidden ones included. */
    public List<Spalte> getSpalten() {
        return spalten;
    }

    /** The shown columns in their order. */
    public List<Spalte> getSichtbareSpalten() {
        List<Spalte> list = new ArrayList<>();
        for (Spalte s : spalten) {
            if (s.position >= 0) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingInt(s -> s.position));
        return list;
    }
}
