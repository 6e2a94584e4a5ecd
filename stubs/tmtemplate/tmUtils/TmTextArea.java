// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Set;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Text areas that are editable or display-only, and Tab handling.
 */
public class TmTextArea {

    /** Editable with the normal background, or read-only with the inactive one. */
    public static void setEnabled(JTextArea area, boolean enabled) {
        area.setEditable(enabled);
        Color c = UIManager.getColor(enabled ? "TextArea.background" : "TextArea.inactiveBackground");
        if (c != null) {
            area.setBackground(c);
        }
    }

    /** Tab and Shift-Tab move the focus instead of inserting a tab. */
    public static void turnOffTabs(JTextArea area) {
        area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                Set.of(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0)));
        area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                Set.of(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK)));
    }
}
