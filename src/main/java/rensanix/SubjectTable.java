/*
 * Defines the stored column layout and default sort for the photo subject table. View 0 has a
 * single column and view 1 a fuller one. Columns are rebuilt when nothing is stored or the stored
 * version differs from "1.03". The sort is then rebuilt on its own when its version is not "1.02".
 * Both results replace the stored objects through the controller's data.
 */
package rensanix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Foto Motiv Tabelle.
 *
 */
public class SubjectTable {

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
        // Must be raised with any column change, since a layout already stored under this version
        // is returned unchanged.
        String version = "1.03";

        if (columns == null || !columns.getVersion().equals(version)) {
            columns = new TabellenColumns(tabNr, tabIndex, version); // mit Versions Nr.

            // View 0 holds only bezeichnung with first argument 1, and its sort further down uses
            // (1, 0), the first and last arguments of that column.
            if (tabIndex == 0) {//aliste
                columns.addColumn(1, "bezeichnung", 0, 400, 2, 0);
                

            } else if (tabIndex == 1) {//liste

                // View 1 adds the created and updated pairs and nummer; its non-negative third
                // arguments run 0 to 2 over createdt, nummer and bezeichnung.
                columns.addColumn(0, "createdt", 0, 112, 2, 1);
                columns.addColumn(0, "createtime", -1, 100, 2, 2);
                columns.addColumn(2, "updatetime", -1, 100, 2, 2);
                columns.addColumn(2, "updatedt", -1, 100, 2, 1);

                columns.addColumn(4, "nummer", 1, 70, 2, 6);
                columns.addColumn(5, "bezeichnung", 2, 220, 2, 0);

             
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
                TabellenSortierungsFeld[] felder0 = {new TabellenSortierungsFeld(1, 0)}; // die Sortierung      
                sort = new TabellenSortierung(tabNr, tabIndex, sortversion, false, felder0);

            } else if (tabIndex == 1) {
                // The pair (4, 6) matches nummer in view 1 and is paired with true, while view 0
                // passes false.
                TabellenSortierungsFeld[] felder1 = {new TabellenSortierungsFeld(4, 6)}; // die Sortierung 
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
