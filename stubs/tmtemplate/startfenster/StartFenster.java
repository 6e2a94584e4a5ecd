// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.startfenster;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Splash window: the start picture and the version, centred on the screen.
 */
public class StartFenster {

    private final JWindow window;

    public StartFenster(String version, ImagePanel panel) {
        window = new JWindow();
        JLabel label = new JLabel(version, SwingConstants.CENTER);
        label.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        window.getContentPane().setLayout(new BorderLayout());
        window.getContentPane().add(panel, BorderLayout.CENTER);
        window.getContentPane().add(label, BorderLayout.SOUTH);
        window.getRootPane().setBorder(BorderFactory.createLineBorder(Color.GRAY));
        window.pack();
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }

    public void hideStartFenster() {
        window.setVisible(false);
        window.dispose();
    }
}
