// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Edits the text (field 2) of a dictionary entry.
 */
class PE_Edit_Dict extends JPanel implements InterfacePanel_Edit {

    private final Controller controller;
    private final String name;
    private final JTextField textField = new JTextField(30);
    private DataboxZeile obj;

    PE_Edit_Dict(Controller controller, String name) {
        this.controller = controller;
        this.name = name;
        setLayout(new BorderLayout(10, 0));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(new JLabel(controller.s("bezeichnung") + ":"), BorderLayout.WEST);
        add(textField, BorderLayout.CENTER);
    }

    @Override
    public String getPanelTitelEdit() {
        return name;
    }

    @Override
    public String getPanelTitelNew() {
        return name;
    }

    @Override
    public void setObjToGui(DataboxZeile o) {
        obj = o;
        textField.setText(o == null ? "" : o.get(2));
    }

    @Override
    public void setGuiToObj(DataboxZeile o) {
        o.set(2, textField.getText().trim());
    }

    @Override
    public boolean sindEingabenKorrekt() {
        if (textField.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, controller.s("bitte_eine_bezeichnung_eingeben"));
            return false;
        }
        return true;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        return true;
    }

    @Override
    public String tabFrageTitle() {
        return name;
    }

    @Override
    public String tabFrageMess() {
        return "";
    }

    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    @Override
    public void tabEscClickCancel() {
    }

    @Override
    public void tabClose(int index) {
    }

    @Override
    public DataboxZeile getObj() {
        return obj;
    }

    @Override
    public void setEnterKeyListener(IListener enterKeyListener) {
        textField.addActionListener(e -> enterKeyListener.updateListener(null));
    }

    @Override
    public boolean isFormInitialisiert() {
        return true;
    }

    @Override
    public void feldeGeaendert(int feldId) {
    }
}
