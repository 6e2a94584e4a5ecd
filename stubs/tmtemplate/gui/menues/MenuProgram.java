// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

/**
 * The program menu with the about box.
 */
public class MenuProgram {

    public static JMenu getMenu(Controller controller, JTabbedPane tabbedPane) {
        JMenu menu = new JMenu(controller.s("programm"));
        JMenuItem about = new JMenuItem(controller.s("ueber"));
        about.addActionListener(e -> JOptionPane.showMessageDialog(controller.getGui(),
                "RensaNix\n" + controller.getVersion(), controller.s("ueber"),
                JOptionPane.INFORMATION_MESSAGE));
        menu.add(about);
        return menu;
    }
}
