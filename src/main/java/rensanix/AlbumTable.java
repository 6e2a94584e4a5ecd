/*
 * Sets up the stored column layout and the default sort order for the photo album table in its two
 * views, index 0 and index 1. updateTable first reads the stored columns through the controller's
 * data and rebuilds them only when none are stored or the stored version string differs. It then
 * does the same, on its own, for the sort definition. Columns and sort carry separate version
 * strings, so either one can be rebuilt without the other, and both results replace the stored
 * objects through set.
 */
package rensanix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Foto Album Tabelle.
 *
 */
public class AlbumTable {

    /**
     * Pruefen, ob Tabellen Objekte vorhanden sind. Evtl. anlegen.
     *
     * @param controller Controller
     * @param tabNr Para.
     * @param tabIndex Para.
     */
    public static void updateTable(Controller controller, int tabNr, int tabIndex) {
        TabellenColumns columns;
        TabellenSortierung sort;

        //die Columns:
        columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabIndex);
        // Any edit to the column lists below must come with a new value here, because a stored
        // layout already marked "1.05" is returned unchanged and the edited definitions would
        // never be applied.
        String version = "1.05";

        // Null covers the case where nothing is stored yet; on a version mismatch the stored
        // object is replaced by a new one, not merged with it.
        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tabNr, tabIndex, version); // mit Versions Nr.

            // Only indexes 0 and 1 get columns; any other index is stored as an empty
            // TabellenColumns under the new version.
            if (tabIndex == 0) {//aliste               

                // The first argument is shared in pairs (0 for createdt and createtime, 2 for
                // updatetime and updatedt), and the last argument is 1 for the *dt columns and 2
                // for the *time columns.
                columns.addColumn(0, "createdt", -1, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);

                // In this view only nummer, bezeichnung and datum get a non-negative third
                // argument (1, 2 and 0); every other column passes -1.
                columns.addColumn(4, "nummer", 1, 110, 2, 6);
                columns.addColumn(6, "album", -1, 70, 2, 0);
                columns.addColumn(7, "bezeichnung", 2, 227, 2, 0);
                columns.addColumn(8, "datum", 0, 116, 2, 3);

                columns.addColumn(11, "bewertung", -1, 70, 2, 6);

                columns.addColumn(13, "beschreibung", -1, 70, 2, 0);
                columns.addColumn(14, "lieblingsfoto", -1, 70, 2, 5);
                columns.addColumn(15, "tags", -1, 70, 2, 0);

                columns.addColumn(16, "kategorie", -1, 70, 2, 0);

                columns.addColumn(19, "zusatzfeld_1", -1, 70, 2, 0);
                columns.addColumn(20, "zusatzfeld_2", -1, 70, 2, 0);
                columns.addColumn(21, "zusatzfeld_3", -1, 70, 2, 0);

            } else if (tabIndex == 1) {//liste               

                // Same columns as index 0, but only bezeichnung keeps a non-negative third
                // argument (0), and its width argument is 445 instead of 227.
                columns.addColumn(0, "createdt", -1, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);

                columns.addColumn(4, "nummer", -1, 110, 2, 6);
                columns.addColumn(6, "album", -1, 70, 2, 0);
                columns.addColumn(7, "bezeichnung", 0, 445, 2, 0);
                columns.addColumn(8, "datum", -1, 116, 2, 3);

                columns.addColumn(11, "bewertung", -1, 70, 2, 6);

                columns.addColumn(13, "beschreibung", -1, 70, 2, 0);
                columns.addColumn(14, "lieblingsfoto", -1, 70, 2, 5);
                columns.addColumn(15, "tags", -1, 70, 2, 0);

                columns.addColumn(16, "kategorie", -1, 70, 2, 0);

                columns.addColumn(19, "zusatzfeld_1", -1, 70, 2, 0);
                columns.addColumn(20, "zusatzfeld_2", -1, 70, 2, 0);
                columns.addColumn(21, "zusatzfeld_3", -1, 70, 2, 0);
            }

            //Columns in List
            controller.getData().getTabellenSpalten().set(columns);
            checkTableEmpty(controller, tabNr, tabIndex);
        }

        //jetzt die Sortierung:
        sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabIndex);
        // Versioned apart from the columns, so raising only this string rebuilds the sort while
        // the stored columns stay.
        String sortversion = "1.02";

        if (sort == null || !sort.getVersion().equals(sortversion)) {

            if (tabIndex == 0) {                
                // The pair (4, 6) matches the first and last arguments of the nummer column above.
                TabellenSortierungsFeld[] felder0 = {new TabellenSortierungsFeld(4, 6)}; // die Sortierung
                sort = new TabellenSortierung(tabNr, tabIndex, sortversion, false, felder0);

            } else if (tabIndex == 1) {
                TabellenSortierungsFeld[] felder1 = {new TabellenSortierungsFeld(4, 6)}; // die Sortierung
                // Same sort field as index 0; the two views differ only in the boolean, false for
                // index 0 and true for index 1.
                sort = new TabellenSortierung(tabNr, tabIndex, sortversion, true, felder1);

            }

            // For an index other than 0 or 1 no new sort is built, so sort still holds whatever
            // the lookup returned.
            controller.getData().getTabellenSortierungen().set(sort);
        }
    }

    /**
     * Prueft ob Tabelle leer ist.
     *
     * @param controller Controller
     * @param tabNr Para.
     * @param tabIndex Para.
     */
    private static void checkTableEmpty(Controller controller, int tabNr, int tabIndex) {
        if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
        }
    }
}
