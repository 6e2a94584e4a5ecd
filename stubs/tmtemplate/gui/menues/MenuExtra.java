// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.menues;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import tmtemplate.Controller;

/**
 * Items of the extras menu.
 */
public class MenuExtra {

    /** Screenshot: the main window painted into an image, saved as PNG where the user chooses. */
    public static JMenuItem getMenuScreenshot(Controller controller) {
        JMenuItem item = new JMenuItem(controller.s("screenshot"));
        item.addActionListener(e -> {
            JFrame frame = controller.getGui();
            BufferedImage image = new BufferedImage(frame.getRootPane().getWidth(),
                    frame.getRootPane().getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            frame.getRootPane().paint(g);
            g.dispose();

            JFileChooser chooser = new JFileChooser();
            String name = "screenshot_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), name));
            if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File file = chooser.getSelectedFile();
            if (!file.getName().toLowerCase().endsWith(".png")) {
                file = new File(file.getPath() + ".png");
            }
            try {
                ImageIO.write(image, "png", file);
            } catch (IOException ex) {
                controller.showFehler(ex);
            }
        });
        return item;
    }
}
