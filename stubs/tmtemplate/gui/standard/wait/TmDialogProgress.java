// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.standard.wait;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * Modal progress box, used like TmDialogWait: setVisible(true) blocks until the worker hides or
 * disposes it, and returns at once when the worker was faster.
 */
public class TmDialogProgress extends JDialog {

    private final JProgressBar bar;
    private final AtomicInteger wert = new AtomicInteger();
    private boolean fertig;

    public TmDialogProgress(Frame owner, String text, int max) {
        super(owner, true);
        setTitle(text);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        bar = new JProgressBar(0, max);
        bar.setStringPainted(true);
        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));
        panel.add(new JLabel(text), BorderLayout.NORTH);
        panel.add(bar, BorderLayout.CENTER);
        getContentPane().add(panel);
        pack();
        setSize(Math.max(getWidth(), 350), getHeight());
        setLocationRelativeTo(owner);
    }

    /** One step more; may be called from any thread. */
    public void incProgress() {
        wert.incrementAndGet();
        SwingUtilities.invokeLater(() -> bar.setValue(wert.get()));
    }

    @Override
    public void setVisible(boolean visible) {
        if (!visible) {
            beenden();
        } else if (!isFertig()) {
            // closes the box once the worker is done, also when the worker's close came while the
            // box was still coming up
            Timer timer = new Timer(100, e -> {
                if (isFertig()) {
                    schliessen();
                }
            });
            timer.start();
            super.setVisible(true);
            timer.stop();
        }
    }

    @Override
    public void dispose() {
        beenden();
    }

    private synchronized boolean isFertig() {
        return fertig;
    }

    private void beenden() {
        synchronized (this) {
            fertig = true;
        }
        if (SwingUtilities.isEventDispatchThread()) {
            schliessen();
        } else {
            SwingUtilities.invokeLater(this::schliessen);
        }
    }

    private void schliessen() {
        super.setVisible(false);
        super.dispose();
    }
}
