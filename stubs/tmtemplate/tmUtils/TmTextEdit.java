// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Text fields that are editable or display-only.
 */
public class TmTextEdit {

    /** Editable with the normal background, or read-only with the inactive one. */
    public static void setEnabled(JTextField feld, boolean enabled) {
        feld.setEditable(enabled);
        Color c = UIManager.getColor(enabled ? "TextField.background" : "TextField.inactiveBackground");
        if (c != null) {
            feld.setBackground(c);
        }
    }
}
