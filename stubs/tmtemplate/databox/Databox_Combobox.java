// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox;

import java.util.List;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.Einstellungen;

/**
 * Dictionary tables whose entries fill combo boxes; an entry's text is field 2 of its row.
 */
public class Databox_Combobox {

    /**
     * Adds the texts of the keys to the table once per version; entries the user made stay.
     */
    public static void initTabelleCombo(Controller controller, int tabNr, int tabIndex, String version, List keys) {
        String versionKey = "combo.version." + tabNr;
        if (version.equals(Einstellungen.get(versionKey))) {
            return;
        }
        for (Object key : keys) {
            String text = controller.s("" + key);
            if (controller.getData().getTabelle(tabNr, tabIndex).suchen(2, text) == null) {
                DataboxZeile z = controller.newDto();
                z.set(1, "" + key);
                z.set(2, text);
                controller.getData().add(tabNr, z);
            }
        }
        Einstellungen.set(versionKey, version);
    }

    /** An empty first entry, then the given field of each row. */
    public static void fillComboAusDatabox(Controller controller, JComboBox combo, int tabNr, int tabIndex, int feld) {
        combo.removeAllItems();
        combo.addItem("");
        for (DataboxZeile z : controller.getData().getTabelle(tabNr, tabIndex).getZeilen()) {
            combo.addItem(z.get(feld));
        }
    }
}
