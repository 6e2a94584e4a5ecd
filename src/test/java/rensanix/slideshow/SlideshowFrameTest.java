/*
 * Tests the slideshow's moves through two photos with the repeat setting switched off and on.
 * showTwoPhotos writes the settings, builds two photo rows with titles and opens a frame with its
 * own settings dialog. The tests step with showNext and with clicks on the image, then check the
 * frame's index and whether it is still visible.
 */
package rensanix.slideshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class SlideshowFrameTest {

    /**
     * Each call gets its own temporary home and controller, so the two tests do not share
     * settings.
     */
    private static SlideshowFrame showTwoPhotos(String repeat) throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        // Both settings are stored before the dialog and frame are built, so they take effect when
        // those are built.
        controller.setDBEinstellung("20.player.chzeit", "N");
        controller.setDBEinstellung("20.player.wiederh", repeat);
        List<DataboxZeile> photos = new ArrayList<>();
        for (String title : new String[] {"first", "second"}) {
            DataboxZeile photo = controller.newDto();
            photo.set(7, title);
            photos.add(photo);
        }
        return new SlideshowFrame(controller, new PlayerSettingsDialog(controller, photos), photos);
    }

    @Test
    void withoutRepeatTheShowStopsAtTheLastPhotoAndAClickThereCloses() throws Exception {
        SlideshowFrame frame = showTwoPhotos("N");
        frame.showNext(null);
        frame.showNext(null);
        // Without repeat the second step stays on the last photo, index 1, and the frame stays
        // open.
        assertEquals(1, frame.index);
        assertTrue(frame.isVisible());
        frame.onImageClick(null);
        assertFalse(frame.isVisible());
        frame.dispose();
    }

    @Test
    void withRepeatTheShowWrapsToTheFirstPhoto() throws Exception {
        SlideshowFrame frame = showTwoPhotos("J");
        frame.showNext(null);
        frame.showNext(null);
        // With repeat the steps go 0 to 1 and back to 0.
        assertEquals(0, frame.index);
        frame.onImageClick(null);
        // Each click on the image also moves on, 0 to 1 and back to 0, and with repeat on the
        // frame stays open.
        frame.onImageClick(null);
        assertEquals(0, frame.index);
        assertTrue(frame.isVisible());
        frame.dispose();
    }
}
