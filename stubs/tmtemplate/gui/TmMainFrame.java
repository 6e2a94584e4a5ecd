// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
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

    /** Title, and the whole usable screen for the main window. */
    public static void initStandard(Controller controller) {
        JFrame frame = controller.getGui();
        frame.setTitle("RensaNix " + controller.getVersion());
        frame.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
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
