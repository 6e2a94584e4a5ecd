// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * A dictionary in a modal dialog: its list can be edited, and "choose" hands the selected row to
 * the listener and closes.
 */
public class DialogEinstellungenDict extends JDialog {

    public DialogEinstellungenDict(Controller controller, PE_TAB peTab, IListener listener) {
        super(controller.getGui(), true);
        setTitle(peTab.getConfig().getJtreeName());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        JButton uebernehmen = new JButton(controller.s("uebernehmen"));
        uebernehmen.addActionListener(e -> {
            DataboxZeile zeile = peTab.getSelectedZeile();
            if (zeile != null) {
                listener.updateListener(zeile);
                dispose();
            }
        });
        JButton abbrechen = new JButton(controller.s("abbrechen"));
        abbrechen.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(uebernehmen);
        buttons.add(abbrechen);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(peTab, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(peTab.getConfig().getDialogSize());
        setLocationRelativeTo(getOwner());
    }
}
