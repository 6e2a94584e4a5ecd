// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.menues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/**
 * Items of the file menu: backup and quit.
 */
public class MenuFile {

    /** Backup: a ZIP of every file below the data folder, saved where the user chooses. */
    public static JMenuItem getMenuSicherung(Controller controller) {
        JMenuItem item = new JMenuItem(controller.s("datensicherung"));
        item.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser();
            String name = "backup_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".zip";
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), name));
            if (chooser.showSaveDialog(controller.getGui()) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            try {
                zip(new File(TmTemplate.DATA_PFAD).toPath(), chooser.getSelectedFile());
            } catch (IOException ex) {
                controller.showFehler(ex);
            }
        });
        return item;
    }

    private static void zip(Path dir, File target) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dir)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            for (Path p : files) {
                // the backup itself may lie in the data folder
                if (p.toFile().getAbsoluteFile().equals(target.getAbsoluteFile())) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(dir.relativize(p).toString().replace(File.separatorChar, '/')));
                Files.copy(p, zip);
                zip.closeEntry();
            }
        }
    }

    public static JMenuItem getMenuBeenden(Controller controller) {
        JMenuItem item = new JMenuItem(controller.s("beenden"));
        item.addActionListener(e -> System.exit(0));
        return item;
    }
}
