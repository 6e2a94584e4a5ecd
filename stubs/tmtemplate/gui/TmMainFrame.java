// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;

/**
 * Helpers for the main window.
 */
public class TmMainFrame {

    public static void setIcon(Image image, JFrame frame) {
        if (image != null) {
            frame.setIconImage(image);
        }
    }

    /** Title, size (1100x750 or the screen when smaller) and centred position of the main window. */
    public static void initStandard(Controller controller) {
        JFrame frame = controller.getGui();
        frame.setTitle("RensaNix " + controller.getVersion());
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setSize(Math.min(1100, screen.width), Math.min(750, screen.height));
        frame.setLocationRelativeTo(null);
    }

    /** A menu item with the icon of the resource (when present), the accelerator and the listener. */
    public static JMenuItem createQuickMenuItem(Controller controller, String text, String iconPath,
            KeyStroke keyStroke, ActionListener listener) {
        JMenuItem item = new JMenuItem(text);
        URL url = TmMainFrame.class.getResource(iconPath);
        if (url != null) {
            item.setIcon(new ImageIcon(url));
        }
        item.setAccelerator(keyStroke);
        item.addActionListener(listener);
        return item;
    }
}
