// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.Controller;

/**
 * The error messages of a form check, shown together.
 */
public class FehlerMeldungController {

    private final Controller controller;
    private final List<String> meldungen = new ArrayList<>();

    public FehlerMeldungController(Controller controller) {
        this.controller = controller;
    }

    public void addFehlermeldung(String meldung) {
        meldungen.add(meldung);
    }

    public boolean istFehlerhaft() {
        return !meldungen.isEmpty();
    }

    public void showFehlermeldung() {
        JOptionPane.showMessageDialog(controller.getGui(), String.join("\n", meldungen), controller.s("fehler"),
                JOptionPane.ERROR_MESSAGE);
    }
}
