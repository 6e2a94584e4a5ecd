// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.fileDialogs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import tmtemplate.Controller;

/**
 * File and folder choosers.
 */
public class TmFileDialog {

    /** Image files chosen by the user, or null when cancelled. */
    public static File[] selectFotos(Controller controller, String startDir) {
        JFileChooser chooser = new JFileChooser();
        if (startDir != null && new File(startDir).isDirectory()) {
            chooser.setCurrentDirectory(new File(startDir));
        }
        chooser.setMultiSelectionEnabled(true);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                return f.isDirectory() || istBild(f.getName());
            }

            @Override
            public String getDescription() {
                return controller.s("fotos") + " (jpg, jpeg, png, gif, bmp)";
            }
        });
        if (chooser.showOpenDialog(controller.getGui()) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return chooser.getSelectedFiles();
    }

    /**
     * A folder chosen by the user, or null when cancelled. The callers pass 0, 1 and three times
     * false, which choose nothing in this chooser; an empty title keeps the standard one.
     */
    public static File dialogVerz(Controller controller, int a, int b, String startDir, String title,
            boolean x, boolean y, boolean z) {
        JFileChooser chooser = new JFileChooser();
        if (startDir != null && new File(startDir).isDirectory()) {
            chooser.setCurrentDirectory(new File(startDir));
        }
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (title != null && !title.isEmpty()) {
            chooser.setDialogTitle(title);
        }
        if (chooser.showOpenDialog(controller.getGui()) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return chooser.getSelectedFile();
    }

    /** True for the extensions jpg, jpeg, png, gif and bmp, in any case. */
    public static boolean istBild(String fileName) {
        String name = fileName.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp");
    }
}
