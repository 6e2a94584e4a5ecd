// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.startfenster;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Picture of the start window.
 */
public class StartBild {

    /** The resource "/name.png" of the class, or null when there is none. */
    public static Image laden(Class<?> cls, String name) {
        URL url = cls.getResource("/" + name + ".png");
        if (url == null) {
            return null;
        }
        return new ImageIcon(url).getImage();
    }
}
