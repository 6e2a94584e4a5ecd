/*
 * Defines the stored column layout and default sort for the photo event table. Columns are built
 * only for view 0, while the sort step covers views 0 and 1. Each part is rebuilt when it is
 * missing or its stored version string differs. The result replaces the stored object through the
 * controller's data.
 */
package rensanix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Event Tabelle => Foto Ereignis.
 *
 */
public class EventTable {

    /**
     * Pruefen, ob Tabellen Objekte vorhanden sind. Evtl. anlegen.
     *
     * @param controller Controller
     * @param tabNr
     * @param tabIndex
     */
    public static void updateTable(Controller controller, int tabNr, int tabIndex) {
        TabellenColumns columns;
        TabellenSortierung sort;

        //die Columns:
        columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabIndex);
        // Must be raised whenever the column list changes, otherwise a layout already stored under
        // "1.06" is kept.
        String version = "1.06";

        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tabNr, tabIndex, version); // mit Versions Nr.         

            // Any tabIndex other than 0, including 1, gets an empty column set under this version,
            // although the sort step below still builds a sort for index 1.
            if (tabIndex == 0) {
                columns.addColumn(0, "createdt", 0, 167, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);

                columns.addColumn(4, "nummer", 1, 133, 2, 6);
                columns.addColumn(5, "bezeichnung", 2, 430, 2, 0);
                // ab and bis each appear twice, under first arguments 6 and 7 and 8 and 9; each
                // pair differs in its last three arguments (for ab, 128, 2, 9 against 77, 4, 6).
                columns.addColumn(6, "ab", -1, 128, 2, 9);
                columns.addColumn(7, "ab", -1, 77, 4, 6);
                columns.addColumn(8, "bis", -1, 118, 2, 9);
                columns.addColumn(9, "bis", -1, 99, 4, 6);
                columns.addColumn(10, "beschreibung", -1, 220, 2, 0);

                columns.addColumn(11, "kategorie", 3, 90, 2, 0);
                columns.addColumn(12, "lieblingsalbum", 4, 80, 2, 5);
                columns.addColumn(13, "zusatzfeld_1", -1, 220, 2, 0);
                columns.addColumn(14, "zusatzfeld_2", -1, 220, 2, 0);
                columns.addColumn(15, "zusatzfeld_3", -1, 220, 2, 0);
                // The non-negative third arguments in this view run 0 to 5 over createdt, nummer,
                // bezeichnung, kategorie, lieblingsalbum and anzahl.
                columns.addColumn(16, "anzahl", 5, 100, 4, 6);
            }

            //Columns in List
            controller.getData().getTabellenSpalten().set(columns);

            checkTableEmpty(controller, tabNr, tabIndex);

        }

        //jetzt die Sortierung:
        sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabIndex);
        String sortversion = "1.02";

        if (sort == null || !sort.getVersion().equals(sortversion)) {
            if (tabIndex == 0) {
                // The pair (4, 6) matches the first and last arguments of the nummer column.
                TabellenSortierungsFeld[] felder0 = {new TabellenSortierungsFeld(4, 6)};
                sort = new TabellenSortierung(tabNr, tabIndex, sortversion, false, felder0);

            } else if (tabIndex == 1) {
                TabellenSortierungsFeld[] felder1 = {new TabellenSortierungsFeld(4, 6)};
                // Built for index 1 even though the column step above defines no columns for that
                // index; it differs from index 0 only in passing true.
                sort = new TabellenSortierung(tabNr, tabIndex, sortversion, true, felder1);
            
            }

            controller.getData().getTabellenSortierungen().set(sort);

        }
       
    }

    /**
     * Prueft ob Tabelle leer ist.
     *
     * @param controller Controller
     * @param tabNr
     * @param tabIndex
     */
    private static void checkTableEmpty(Controller controller, int tabNr, int tabIndex) {
        if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
        }
    }
}
