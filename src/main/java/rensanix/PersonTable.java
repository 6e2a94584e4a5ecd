/*
 * Defines the stored column layout and default sort for the persons table in views 0 and 1. The
 * column step runs first and is rebuilt when nothing is stored or the stored version differs from
 * "1.07". The sort step follows and is rebuilt when its version is not "1.04". Each rebuilt object
 * replaces the stored one through the controller's data.
 */
package rensanix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Personen Tabelle.
 *
 */
public class PersonTable {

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
        // Any change to the definitions below needs a new value here, since a layout stored under
        // this version is returned unchanged.
        String version = "1.07";

        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tabNr, tabIndex, version); // mit Versions Nr.

            // View 0 gives non-negative third arguments only to name1 and name2 (0 and 1); view 1
            // also gives kategorie 2 and lowers the width argument of name1 and name2 from 211 and
            // 223 to 127 and 144.
            if (tabIndex == 0) {//aliste

                columns.addColumn(0, "createdt", -1,159, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);               
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);

                columns.addColumn(4, "nummer", -1, 106, 2, 6);
                columns.addColumn(5, "name1", 0, 211, 2, 0);
                columns.addColumn(6, "name2",1, 223, 2, 0);
                columns.addColumn(7, "name3", -1, 70, 2, 0);
                columns.addColumn(8, "kategorie", -1, 170, 2, 0);
                columns.addColumn(9, "kommentar", -1, 528, 2, 0);


            } else if (tabIndex == 1) {//liste             

                columns.addColumn(0, "createdt",-1, 159, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);

                columns.addColumn(4, "nummer", -1, 106, 2, 6);
                columns.addColumn(5, "name1", 0, 127, 2, 0);
                columns.addColumn(6, "name2",  1, 144, 2, 0);
                columns.addColumn(7, "name3", -1, 70, 2, 0);
                columns.addColumn(8, "kategorie", 2, 170, 2, 0);
                columns.addColumn(9, "kommentar", -1, 528, 2, 0);

            }

            //Columns in List
            controller.getData().getTabellenSpalten().set(columns);
            checkTableEmpty(controller, tabNr, tabIndex);
        }

        //jetzt die Sortierung:
        sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabIndex);
        // Kept apart from the column version, so the sort can be rebuilt while the stored columns
        // stay.
        String sortversion = "1.04";

        if (sort == null || !sort.getVersion().equals(sortversion)) {

            if (tabIndex == 0) {                
                // Both views sort on (5, 0), the first and last arguments of name1, and differ
                // only in the boolean, false here and true for view 1.
                TabellenSortierungsFeld[] felder0 = {new TabellenSortierungsFeld(5, 0)}; // die Sortierung
                sort = new TabellenSortierung(tabNr, tabIndex, sortversion, false, felder0);

            } else if (tabIndex == 1) {
                TabellenSortierungsFeld[] felder1 = {new TabellenSortierungsFeld(5, 0)}; // die Sortierung
                sort = new TabellenSortierung(tabNr, tabIndex, sortversion, true, felder1);

            }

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
