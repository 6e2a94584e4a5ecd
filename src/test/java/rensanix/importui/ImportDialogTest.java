/*
 * Tests the import dialog when photos are added to an album that already exists: one of the two
 * files is missing. The controller is subclassed so that error messages are collected instead of
 * shown. Files are queued with addFile, which skips a file it already holds, and the wizard is
 * then driven by clicking its "weiter" and "fertig" buttons by their translated texts. The test
 * checks the error for the missing file, the single photo row, its album link, the album's field
 * 16 and the callback fired when the import ends.
 */
package rensanix.importui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * J4: adding photos to an existing album reports a failed file and imports the others once.
 */
class ImportDialogTest {

    /** Clicks the button with the given text on the dialog's shown page. */
    private static boolean click(Component c, String text) {
        // Searches the component tree depth first and clicks only the first button whose text
        // matches, returning false if none does.
        if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
            ((AbstractButton) c).doClick();
            return true;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                if (click(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void aMissingFileIsReportedAndSkippedWhileTheGoodOneIsImported() throws Exception {
        File home = Files.createTempDirectory("rensanix").toFile();
        System.setProperty("user.home", home.getPath());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        List<String> errors = new ArrayList<>();
        // Overriding showFehler turns each error into an entry of the list, so the test can count
        // errors without any window opening.
        FotoController controller = new FotoController("tm20_foto", "V2.01.09") {
            @Override
            public void showFehler(String message) {
                errors.add(message);
            }
        };
        DataboxZeile album = controller.newDto();
        controller.getData().add(3000, album);
        File good = new File(home, "good.jpg");
        ImageIO.write(new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB), "jpg", good);

        List<String> told = new ArrayList<>();
        // The callback records each call, so the test can check that the dialog reports the
        // finished import once.
        ImportDialog dialog = new ImportDialog(controller, album.getId(), "", o -> told.add("refresh"));
        dialog.addFile(new File(home, "gone.jpg"));
        dialog.addFile(good);
        // the same file again is not added twice
        dialog.addFile(good);
        // Three addFile calls leave two rows in table 3021: the missing file and the good one,
        // whose second call is skipped.
        assertEquals(2, controller.getData().getTabelle(3021, 0).getZeilen().size());
        dialog.refresh();
        // The button texts come from controller.s, so the clicks work in whichever language is
        // loaded.
        assertTrue(click(dialog.getContentPane(), controller.s("weiter")));
        assertTrue(click(dialog.getContentPane(), controller.s("fertig")));

        // Only the missing file causes an error, and its message names the file.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("gone.jpg"));
        List<DataboxZeile> photos = controller.getData().getTabelle(3020, 0).getZeilen();
        assertEquals(1, photos.size());
        // The photo's title in field 7 is the file name without its extension, and field 5 holds
        // the album's id.
        assertEquals("good", photos.get(0).get(7));
        assertEquals("" + album.getId(), photos.get(0).get(5));
        // The album's field 16 reads "1", the same as the number of photos imported.
        assertEquals("1", album.get(16));
        assertEquals(List.of("refresh"), told);
        dialog.dispose();
    }
}
