// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.images;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Panel painting an image scaled to fit, keeping its aspect ratio, centred.
 */
public class ScalablePane extends JPanel {

    private final Image image;

    public ScalablePane(Image image) {
        this.image = image;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null) {
            return;
        }
        int iw = image.getWidth(this);
        int ih = image.getHeight(this);
        if (iw <= 0 || ih <= 0) {
            return;
        }
        double scale = Math.min((double) getWidth() / iw, (double) getHeight() / ih);
        int w = (int) Math.round(iw * scale);
        int h = (int) Math.round(ih * scale);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
        g2.dispose();
    }
}
