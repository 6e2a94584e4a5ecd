// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.tabelle;

import java.io.Serializable;

/**
 * A field to sort by; type 6 compares as a number, others as text.
 */
public class TabellenSortierungsFeld implements Serializable {

    private final int feld;
    private final int typ;

    public TabellenSortierungsFeld(int feld, int typ) {
        this.feld = feld;
        this.typ = typ;
    }

    public int getFeld() {
        return feld;
    }

    public int getTyp() {
        return typ;
    }
}
