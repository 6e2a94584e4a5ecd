// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Edits one row in a modal dialog, shown from the constructor. OK checks the input, writes the
 * form into the row, adds it (new row) or updates it, and tells the refresh listener.
 * Only setObjToGui, getPanel, setEnterKeyListener, sindEingabenKorrekt and setGuiToObj are
 * called on the panel.
 */
public class DialogEinstellung_Edit extends JDialog {

    private final Controller controller;
    private final InterfacePanel_Edit panel;
    private final int tabNr;
    private final TabellenRefreshListener listener;
    private final DataboxZeile zeile;

    public DialogEinstellung_Edit(Controller controller, InterfacePanel_Edit panel, int tabNr, int tabIndex,
            TabellenRefreshListener listener, DataboxZeile zeile, Object ignoredNull) {
        super(controller.getGui(), true);
        this.controller = controller;
        this.panel = panel;
        this.tabNr = tabNr;
        this.listener = listener;
        this.zeile = zeile;
        setTitle(zeile == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // A null row tells the panel that it is a new one (e.g. it then proposes the next number).
        panel.setObjToGui(zeile);

        JButton ok = new JButton(controller.s("ok"));
        ok.addActionListener(e -> speichern());
        JButton abbrechen = new JButton(controller.s("abbrechen"));
        abbrechen.addActionListener(e -> dispose());
        panel.setEnterKeyListener(o -> ok.doClick());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(abbrechen);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel.getPanel(), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private void speichern() {
        if (!panel.sindEingabenKorrekt()) {
            return;
        }
        DataboxZeile z = zeile == null ? controller.newDto() : zeile;
        panel.setGuiToObj(z);
        if (zeile == null) {
            controller.getData().add(tabNr, z);
        } else {
            controller.getData().updateTabelle(tabNr, z);
        }
        listener.refreshTabelle(z);
        dispose();
    }
}
