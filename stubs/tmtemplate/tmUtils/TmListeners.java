// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import tmtemplate.einstellungen.IListener;

/**
 * Reports changes of form fields to their form as feldeGeaendert(id), once the form is initialised.
 */
public class TmListeners {

    public static void initListener(TmListenersInterface form, JTextComponent feld, int id) {
        feld.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                melden(form, id);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                melden(form, id);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                // attribute changes only
            }
        });
    }

    /** Check boxes and radio buttons report each change of state, other buttons each click. */
    public static void initListener(TmListenersInterface form, AbstractButton button, int id) {
        if (button instanceof JToggleButton) {
            button.addItemListener(e -> melden(form, id));
        } else {
            button.addActionListener(e -> melden(form, id));
        }
    }

    public static void initListener(TmListenersInterface form, JComboBox combo, int id) {
        combo.addActionListener(e -> melden(form, id));
    }

    /** Enter in the field calls updateListener(null). */
    public static void initEnterListener(IListener listener, JTextField feld) {
        feld.addActionListener(e -> listener.updateListener(null));
    }

    private static void melden(TmListenersInterface form, int id) {
        if (form.isFormInitialisiert()) {
            form.feldeGeaendert(id);
        }
    }
}
