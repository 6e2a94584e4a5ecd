// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.images;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmLog;

/**
 * Image helpers: previews and a modal full-screen viewer.
 */
public class TmImage {

    /**
     * Writes dest as src turned by its EXIF orientation and scaled down to fit maxW x maxH
     * (never enlarged), in the format of dest's extension (jpg when unknown).
     */
    public static void makeImportPreview(String src, String dest, int maxW, int maxH) {
        try {
            File srcFile = new File(src);
            BufferedImage img = ImageIO.read(srcFile);
            if (img == null) {
                throw new IllegalArgumentException("Not a readable image: " + src);
            }
            img = ImageInformation.rotateImg(img, srcFile);
            double scale = Math.min(1.0, Math.min((double) maxW / img.getWidth(), (double) maxH / img.getHeight()));
            int w = Math.max(1, (int) Math.round(img.getWidth() * scale));
            int h = Math.max(1, (int) Math.round(img.getHeight() * scale));

            String ext = dest.substring(dest.lastIndexOf('.') + 1).toLowerCase();
            String format = ImageIO.getImageWritersBySuffix(ext).hasNext() ? ext : "jpg";
            int type = format.equals("png") && img.getColorModel().hasAlpha()
                    ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;

            if (!ImageIO.write(scaled(img, w, h, type), format, new File(dest))) {
                throw new IOException("No writer for " + format + ": " + dest);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static BufferedImage scaled(BufferedImage img, int w, int h, int type) {
        BufferedImage out = new BufferedImage(w, h, type);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        if (type == BufferedImage.TYPE_INT_RGB) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
        }
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /**
     * Modal screen-sized viewer of the files, starting at the first: previous/next by buttons,
     * arrow keys or a click, "n/m", Escape or the close button closes.
     */
    public static void showBildImModalFenster_Absolut(Controller controller, List<String> files) {
        if (files.isEmpty()) {
            return;
        }
        JDialog dialog = new JDialog(controller.getGui(), true);
        dialog.setUndecorated(true);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        dialog.setBounds(0, 0, screen.width, screen.height);

        JPanel imageHolder = new JPanel(new BorderLayout());
        imageHolder.setBackground(Color.BLACK);
        JLabel count = new JLabel();
        count.setForeground(Color.WHITE);
        int[] index = {0};

        Runnable show = () -> {
            ScalablePane pane = new ScalablePane(readImage(files.get(index[0])));
            pane.setBackground(Color.BLACK);
            imageHolder.removeAll();
            imageHolder.add(pane, BorderLayout.CENTER);
            imageHolder.revalidate();
            imageHolder.repaint();
            count.setText((index[0] + 1) + "/" + files.size());
        };

        AbstractAction previous = new AbstractAction(controller.s("vorheriges_foto")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                index[0] = (index[0] - 1 + files.size()) % files.size();
                show.run();
            }
        };
        AbstractAction next = new AbstractAction(controller.s("naechstes_foto")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                index[0] = (index[0] + 1) % files.size();
                show.run();
            }
        };
        AbstractAction close = new AbstractAction(controller.s("schliessen")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        };

        // the pane has no mouse listener, so its clicks reach the holder
        imageHolder.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                next.actionPerformed(null);
            }
        });

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.setBackground(Color.BLACK);
        buttons.add(new JButton(previous));
        buttons.add(count);
        buttons.add(new JButton(next));
        buttons.add(new JButton(close));

        JComponent root = dialog.getRootPane();
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "previous");
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "next");
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
        root.getActionMap().put("previous", previous);
        root.getActionMap().put("next", next);
        root.getActionMap().put("close", close);

        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(imageHolder, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        show.run();
        dialog.setVisible(true);
    }

    /** The image of the file turned by its EXIF orientation, or null when it cannot be read. */
    private static BufferedImage readImage(String path) {
        try {
            File file = new File(path);
            return ImageInformation.rotateImg(ImageIO.read(file), file);
        } catch (IOException e) {
            TmLog.log("Image " + path + ": " + e);
            return null;
        }
    }
}
