// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.standard.extras;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import tmtemplate.Controller;
import tmtemplate.DataVorlagen;

/**
 * Settings panel for the templates: the list of their names, the chosen one's text to edit and
 * a save button.
 */
public class PanelVorlagen extends JPanel {

    public PanelVorlagen(Controller controller) {
        setName(controller.s("vorlagen"));
        DataVorlagen vorlagen = controller.getData().getDataVorlagen();
        JList<String> liste = new JList<>(vorlagen.getNamen().toArray(new String[0]));
        liste.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JTextArea text = new JTextArea();
        JButton speichern = new JButton(controller.s("speichern"));
        speichern.setEnabled(false);

        liste.addListSelectionListener(e -> {
            String name = liste.getSelectedValue();
            text.setText(name == null ? "" : vorlagen.getVorlage(name));
            text.setCaretPosition(0);
            speichern.setEnabled(name != null);
        });
        speichern.addActionListener(e -> {
            String name = liste.getSelectedValue();
            if (name != null) {
                vorlagen.setVorlage(name, text.getText());
            }
        });

        JPanel rechts = new JPanel(new BorderLayout());
        rechts.add(new JScrollPane(text), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(speichern);
        rechts.add(buttons, BorderLayout.SOUTH);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(liste), rechts);
        split.setDividerLocation(160);
        setLayout(new BorderLayout());
        add(split, BorderLayout.CENTER);
    }
}
