// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import tmtemplate.databox.tabelle.TabellenColumns;

/**
 * The column layouts of the table views.
 */
public class TabellenSpalten {

    private final Layouts<TabellenColumns> layouts = new Layouts<>("spalten.dat");

    /** The stored columns of a view, or null. */
    public TabellenColumns getTabellenColumnNachTabNr(int tabNr, int tabIndex) {
        return layouts.get(tabNr, tabIndex);
    }

    public void set(TabellenColumns columns) {
        layouts.set(columns.getTabNr(), columns.getTabIndex(), columns);
    }
}
