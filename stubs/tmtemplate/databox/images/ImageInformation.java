// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox.images;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;

/**
 * Turns a photo the way its EXIF orientation says.
 */
public class ImageInformation {

    /** The image turned by the file's EXIF orientation (3: 180°, 6: 90° cw, 8: 270° cw), else unchanged. */
    public static BufferedImage rotateImg(BufferedImage img, File file) {
        if (img == null) {
            return null;
        }
        int orientation = 1;
        try {
            Metadata metadata = ImageMetadataReader.readMetadata(file);
            ExifIFD0Directory dir = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
            if (dir != null && dir.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
                orientation = dir.getInt(ExifIFD0Directory.TAG_ORIENTATION);
            }
        } catch (Exception e) {
            // no readable metadata: unchanged
        }
        int w = img.getWidth();
        int h = img.getHeight();
        AffineTransform t = new AffineTransform();
        BufferedImage out;
        int type = img.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
        switch (orientation) {
            case 3:
                out = new BufferedImage(w, h, type);
                t.translate(w, h);
                t.rotate(Math.PI);
                break;
            case 6:
                out = new BufferedImage(h, w, type);
                t.translate(h, 0);
                t.rotate(Math.PI / 2);
                break;
            case 8:
                out = new BufferedImage(h, w, type);
                t.translate(0, w);
                t.rotate(-Math.PI / 2);
                break;
            default:
                return img;
        }
        Graphics2D g = out.createGraphics();
        g.drawImage(img, t, null);
        g.dispose();
        return out;
    }
}
