// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * Helpers for form fields; a check box is stored as "J" or "N".
 */
public class TmUtils {

    public static String getCheckboxValue(JCheckBox box) {
        return box.isSelected() ? "J" : "N";
    }

    public static void setCheckboxItem(String value, JCheckBox box) {
        box.setSelected("J".equals(value));
    }

    /** The selected entry, or "". */
    public static String getComboValue(JComboBox combo) {
        Object o = combo.getSelectedItem();
        return o == null ? "" : o.toString();
    }

    /** Selects the entry; a value the combo lacks is added, so it is not lost. */
    public static void setComboItem(String value, JComboBox combo) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (String.valueOf(combo.getItemAt(i)).equals(value)) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        combo.addItem(value);
        combo.setSelectedItem(value);
    }

    /** The number in the text, or the default. */
    public static int pars(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
