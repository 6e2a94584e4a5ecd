package rensanix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

/**
 * Answers the next modal dialog as a user would: a second thread waits until a shown window holds
 * a component of the given type and hands it to the answer on the event thread.
 */
public final class DialogAnswer {

    private DialogAnswer() {
    }

    /**
     * Call this before the step that opens the dialog, because a modal dialog blocks that step
     * until it is answered. After 200 tries at 50 ms apart, about 10 seconds, it gives up without
     * answering.
     */
    public static <T> void answer(Class<T> type, Consumer<T> answer) {
        Thread thread = new Thread(() -> {
            for (int tries = 0; tries < 200; tries++) {
                for (Window window : Window.getWindows()) {
                    T found = window.isShowing() ? find(window, type) : null;
                    if (found != null) {
                        // The answer touches Swing components, so it runs on the event thread.
                        SwingUtilities.invokeLater(() -> answer.accept(found));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread that is still waiting never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Searches depth first, c itself included, and returns the first match.
     */
    private static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
