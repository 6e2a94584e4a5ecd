// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import tmtemplate.databox.tabelle.TabellenSortierung;

/**
 * The sortings of the table views.
 */
public class TabellenSortierungen {

    private final Layouts<TabellenSortierung> layouts = new Layouts<>("sortierungen.dat");

    /** The stored sorting of a view, or null. */
    public TabellenSortierung getTabellenSortierungNachTabNr(int tabNr, int tabIndex) {
        return layouts.get(tabNr, tabIndex);
    }

    /** A null sorting is not stored. */
    public void set(TabellenSortierung sortierung) {
        if (sortierung != null) {
            layouts.set(sortierung.getTabNr(), sortierung.getTabIndex(), sortierung);
        }
    }
}
