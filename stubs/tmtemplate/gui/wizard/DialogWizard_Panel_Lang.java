// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.wizard;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/**
 * Wizard page choosing the language of the texts.
 */
public class DialogWizard_Panel_Lang extends JPanel {

    public DialogWizard_Panel_Lang(Controller controller) {
        setLayout(new FlowLayout(FlowLayout.LEFT));
        JComboBox<String> combo = new JComboBox<>();
        combo.addItem("en");
        combo.addItem("de");
        String lang = TmTemplate.getLang();
        if (!lang.equals("en") && !lang.equals("de")) {
            combo.addItem(lang);
        }
        combo.setSelectedItem(lang);
        combo.addActionListener(e -> TmTemplate.setLang((String) combo.getSelectedItem()));
        add(new JLabel(controller.s("sprache_waehlen")));
        add(combo);
    }
}
