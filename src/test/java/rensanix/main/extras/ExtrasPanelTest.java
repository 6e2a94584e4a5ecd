/*
 * Tests that the extras tab refreshes its photo statistics when it is shown again. The panel sits
 * in the second tab of a visible frame and first shows zero photos and "0 B". One photo is then
 * imported in the background, the tab is selected on the event thread, and the count and size
 * labels next to the row titles are read back.
 */
package rensanix.main.extras;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import rensanix.importer.ImportRecord;
import rensanix.importer.PhotoImporter;
import tmtemplate.TmTemplate;

class ExtrasPanelTest {

    /**
     * Walks the component tree and collects label texts in the order they appear; only containers
     * that are not labels are searched.
     */
    private static void collectLabels(Container container, List<String> texts) {
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel) {
                texts.add(((JLabel) c).getText());
            } else if (c instanceof Container) {
                collectLabels((Container) c, texts);
            }
        }
    }

    /** The count and the size shown next to the row title. */
    private static List<String> numbersOf(ExtrasPanel panel, String rowTitle) {
        List<String> texts = new ArrayList<String>();
        collectLabels(panel, texts);
        // The row title ends with a colon, and its count and size are the next two labels; a
        // missing title gives -1 and a sublist from 0 to 2.
        int i = texts.indexOf(rowTitle + ":");
        return texts.subList(i + 1, i + 3);
    }

    @Test
    void anImportedPhotoShowsUpWhenTheTabIsShownAgain() throws Exception {
        File home = Files.createTempDirectory("rensanix").toFile();
        System.setProperty("user.home", home.getPath());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");

        ExtrasPanel panel = new ExtrasPanel(controller);
        JTabbedPane tabs = new JTabbedPane();
        tabs.add("albums", new JPanel());
        tabs.add(ExtrasPanel.title, panel);
        JFrame frame = new JFrame();
        frame.add(tabs);
        frame.pack();
        frame.setVisible(true);
        assertEquals(List.of("0", "0 B"), numbersOf(panel, controller.s("fotos")));

        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same random pixels each run, so the PNG and its size are the same
        // each time.
        Random random = new Random(1);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File source = new File(home, "pic.png");
        ImageIO.write(image, "png", source);
        ImportRecord record = new ImportRecord("1", source.getPath());
        PhotoImporter.importPhoto(controller, record);

        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
        // An empty task queued after the tab switch runs only once the events already queued have
        // run, so labels updated by those events are current when read.
        SwingUtilities.invokeAndWait(() -> { });
        long photoBytes = new File(record.getPhotoPath()).length();
        // The size is shown in kilobytes with two decimals: a 10240-byte photo, for example, shows
        // "10.00 KB".
        assertEquals(List.of("1", String.format("%.2f KB", photoBytes / 1024d)), numbersOf(panel, controller.s("fotos")));
        // The second previews row counts the preview that the import wrote.
        assertEquals("1", numbersOf(panel, controller.s("vorschaubilder_2")).get(0));
        frame.dispose();
    }
}
