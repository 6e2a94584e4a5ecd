// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDatum;

/**
 * Settings panel choosing the display date format, which TmDatum then uses.
 */
public class PanelEinstellungenFormate extends JPanel {

    private static final String[] FORMATE = {"dd.MM.yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "dd/MM/yyyy"};

    public PanelEinstellungenFormate(Controller controller) {
        setName(controller.s("formate"));
        JComboBox<String> combo = new JComboBox<>(FORMATE);
        combo.setSelectedItem(TmDatum.getFormat(controller));
        combo.addActionListener(e -> controller.setDBEinstellung(TmDatum.FORMAT_KEY, (String) combo.getSelectedItem()));

        JPanel zeile = new JPanel(new FlowLayout(FlowLayout.LEFT));
        zeile.add(new JLabel(controller.s("datumsformat") + ":"));
        zeile.add(combo);
        setLayout(new BorderLayout());
        add(zeile, BorderLayout.NORTH);
    }
}
