// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.standard.wait;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import tmtemplate.Controller;

/**
 * Modal "please wait" box. The caller starts a worker and then calls setVisible(true), which blocks
 * until the worker calls setVisible(false) or dispose(); when the worker was faster it returns at once.
 */
public class TmDialogWait extends JDialog {

    private boolean fertig;

    /** A modal box whose content the subclass adds. */
    protected TmDialogWait(Frame owner) {
        super(owner, true);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    private TmDialogWait(Frame owner, String text) {
        this(owner);
        setUndecorated(true);
        JLabel label = new JLabel(text);
        label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
                BorderFactory.createEmptyBorder(20, 40, 20, 40)));
        getContentPane().add(label);
        pack();
        setLocationRelativeTo(owner);
    }

    public static TmDialogWait getInstance(Controller controller) {
        return new TmDialogWait(controller.getGui(), controller.s("bitte_warten"));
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
