// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.standard.wait;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Modal progress box, used like TmDialogWait: setVisible(true) blocks until the worker hides or
 * disposes it, and returns at once when the worker was faster.
 */
public class TmDialogProgress extends TmDialogWait {

    private final JProgressBar bar;
    private final AtomicInteger wert = new AtomicInteger();

    public TmDialogProgress(Frame owner, String text, int max) {
        super(owner);
        setTitle(text);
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
}
