// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * One tab per open row, with a close control. openTabs holds the edit panels in tab order, after
 * the first tabOffset tabs.
 */
public class TmTabReiter {

    /** The tab header: the title and an "x" that closes the tab. */
    private static class TabKopf extends JPanel {
        final JLabel titel;

        TabKopf(Controller controller, String text, InterfacePanel_Edit editPanel, List openTabs, JTabbedPane tabbedPane) {
            super(new FlowLayout(FlowLayout.LEFT, 0, 0));
            setOpaque(false);
            titel = new JLabel(text);
            titel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));
            JButton zu = new JButton("x");
            zu.setMargin(new Insets(0, 2, 0, 2));
            zu.setBorderPainted(false);
            zu.setContentAreaFilled(false);
            zu.setFocusable(false);
            zu.setToolTipText(controller.s("schliessen"));
            zu.addActionListener(e -> schliessen(editPanel, openTabs, tabbedPane));
            add(titel);
            add(zu);
        }
    }

    /** Selects the tab of the row when it is open, else adds the edit panel as a new tab. */
    public static void openTab(Controller controller, DataboxZeile zeile, List openTabs, JTabbedPane tabbedPane,
            InterfacePanel_Edit editPanel, int tabOffset) {
        boolean neu = zeile == null || zeile.getId() == 0;
        if (!neu) {
            for (Object o : openTabs) {
                InterfacePanel_Edit offen = (InterfacePanel_Edit) o;
                if (offen.getObj() != null && offen.getObj().getId() == zeile.getId()) {
                    tabbedPane.setSelectedComponent(offen.getPanel());
                    return;
                }
            }
        }
        String text = neu ? editPanel.getPanelTitelNew() : editPanel.getPanelTitelEdit();
        int index = tabOffset + openTabs.size();
        openTabs.add(editPanel);
        tabbedPane.insertTab(text, null, editPanel.getPanel(), null, index);
        tabbedPane.setTabComponentAt(index, new TabKopf(controller, text, editPanel, openTabs, tabbedPane));
        tabbedPane.setSelectedIndex(index);
    }

    /** Renames the tab holding the panel. */
    public static void refreshTabName(Component panel, String name, JTabbedPane tabbedPane) {
        int index = tabbedPane.indexOfComponent(panel);
        if (index < 0) {
            return;
        }
        tabbedPane.setTitleAt(index, name);
        Component kopf = tabbedPane.getTabComponentAt(index);
        if (kopf instanceof TabKopf) {
            ((TabKopf) kopf).titel.setText(name);
        }
    }

    /** Closes, without asking, the tab of the row. */
    public static void deleteObjGui(DataboxZeile zeile, List openTabs, JTabbedPane tabbedPane, int tabOffset) {
        for (Object o : new ArrayList<Object>(openTabs)) {
            InterfacePanel_Edit offen = (InterfacePanel_Edit) o;
            if (offen.getObj() != null && offen.getObj().getId() == zeile.getId()) {
                entfernen(offen, openTabs, tabbedPane);
            }
        }
    }

    /** Asks when the panel wants it (Yes saves, No discards, Cancel keeps), then closes the tab. */
    private static void schliessen(InterfacePanel_Edit editPanel, List openTabs, JTabbedPane tabbedPane) {
        if (!editPanel.tabEscFragen()) {
            int r = JOptionPane.showConfirmDialog(tabbedPane, editPanel.tabFrageMess(), editPanel.tabFrageTitle(),
                    JOptionPane.YES_NO_CANCEL_OPTION);
            if (r == JOptionPane.YES_OPTION) {
                if (!editPanel.tabEscClickSave()) {
                    return;
                }
            } else if (r == JOptionPane.NO_OPTION) {
                editPanel.tabEscClickCancel();
            } else {
                return;
            }
        }
        int index = tabbedPane.indexOfComponent(editPanel.getPanel());
        if (index < 0) {
            return;
        }
        // the panel is told first; it may already remove its tab or its openTabs entry itself
        editPanel.tabClose(index);
        entfernen(editPanel, openTabs, tabbedPane);
    }

    /** Removes the panel's tab and its openTabs entry, where still present. */
    private static void entfernen(InterfacePanel_Edit editPanel, List openTabs, JTabbedPane tabbedPane) {
        int index = tabbedPane.indexOfComponent(editPanel.getPanel());
        if (index >= 0) {
            tabbedPane.removeTabAt(index);
        }
        openTabs.remove(editPanel);
    }
}
