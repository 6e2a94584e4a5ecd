// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import tmtemplate.Controller;

/**
 * Settings panel for number generators: per item a prefix and a counter (the last number used),
 * saved as the user types and read anew whenever the panel is shown.
 */
public class PanelNummirierung extends JPanel {

    private final Controller controller;
    private final JPanel rows = new JPanel(new GridBagLayout());
    private final List<Runnable> loaders = new ArrayList<>();
    private boolean loading;

    public PanelNummirierung(Controller controller) {
        this.controller = controller;
        setName(controller.s("nummerierung"));
        rows.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        rows.add(new JLabel(controller.s("praefix")), gbc(1, 0));
        rows.add(new JLabel(controller.s("zaehler")), gbc(2, 0));
        setLayout(new BorderLayout());
        add(rows, BorderLayout.NORTH);
        addAncestorListener(new AncestorListener() {
            @Override
            public void ancestorAdded(AncestorEvent event) {
                load();
            }

            @Override
            public void ancestorRemoved(AncestorEvent event) {
            }

            @Override
            public void ancestorMoved(AncestorEvent event) {
            }
        });
    }

    /** A row with the title, a prefix field and a counter field bound to the two settings. */
    public void addItem(String title, String prefixKey, String counterKey) {
        int y = loaders.size() + 1;
        JTextField prefix = new JTextField(8);
        JTextField counter = new JTextField(8);
        rows.add(new JLabel(title), gbc(0, y));
        rows.add(prefix, gbc(1, y));
        rows.add(counter, gbc(2, y));
        onChange(prefix, () -> controller.setDBEinstellung(prefixKey, prefix.getText()));
        onChange(counter, () -> {
            try {
                controller.setDBEinstellung(counterKey, Integer.parseInt(counter.getText().trim()));
            } catch (NumberFormatException e) {
                // not a number (yet): nothing saved
            }
        });
        loaders.add(() -> {
            String p = controller.getDBEinstellung(prefixKey);
            prefix.setText(p == null ? "" : p);
            counter.setText("" + controller.getDBEinstellungInt(counterKey));
        });
        load();
    }

    private void load() {
        loading = true;
        for (Runnable r : loaders) {
            r.run();
        }
        loading = false;
    }

    private void onChange(JTextField field, Runnable save) {
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                changed();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                changed();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                changed();
            }

            private void changed() {
                if (!loading) {
                    save.run();
                }
            }
        });
    }

    private static GridBagConstraints gbc(int x, int y) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 5, 3, 5);
        return c;
    }
}
