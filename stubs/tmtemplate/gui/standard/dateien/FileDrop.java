// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.standard.dateien;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import tmtemplate.tmUtils.TmLog;

/**
 * Hands files dropped on a component (a window: its root and content pane) to a listener.
 */
public class FileDrop {

    public static interface Listener {
        void filesDropped(File[] files);
    }

    public FileDrop(Component component, Listener listener) {
        DropTargetAdapter adapter = new DropTargetAdapter() {
            @Override
            public void dragEnter(DropTargetDragEvent e) {
                if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    e.acceptDrag(DnDConstants.ACTION_COPY);
                } else {
                    e.rejectDrag();
                }
            }

            @Override
            public void drop(DropTargetDropEvent e) {
                if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    e.rejectDrop();
                    return;
                }
                e.acceptDrop(DnDConstants.ACTION_COPY);
                try {
                    List<?> list = (List<?>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    File[] files = list.toArray(new File[0]);
                    e.dropComplete(true);
                    // the listener may open a modal dialog: not inside the drop
                    SwingUtilities.invokeLater(() -> listener.filesDropped(files));
                } catch (Exception ex) {
                    TmLog.log("FileDrop: " + ex);
                    e.dropComplete(false);
                }
            }
        };
        if (component instanceof RootPaneContainer) {
            RootPaneContainer rpc = (RootPaneContainer) component;
            new DropTarget(rpc.getRootPane(), DnDConstants.ACTION_COPY, adapter);
            new DropTarget(rpc.getContentPane(), DnDConstants.ACTION_COPY, adapter);
        } else {
            new DropTarget(component, DnDConstants.ACTION_COPY, adapter);
        }
    }
}
