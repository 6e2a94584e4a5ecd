/*
 * Tests that starting a slideshow saves the dialog's options and that a later dialog loads them.
 * The first dialog is reset to its defaults, two options are ticked through their private fields,
 * and the slideshow is started with no photos. A second dialog, on a new controller, must then
 * report those options.
 */
package rensanix.slideshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import tmtemplate.TmTemplate;

class PlayerSettingsDialogTest {

    @Test
    void startingSavesTheOptionsAndTheNextDialogRestoresThem() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");

        PlayerSettingsDialog first = new PlayerSettingsDialog(controller, new ArrayList());
        first.resetDefaults();
        // The radio and check box are private, so they are reached through reflection and ticked
        // as a user would tick them.
        for (String name : new String[] {"mediumRadio", "navigationCheck"}) {
            Field field = PlayerSettingsDialog.class.getDeclaredField(name);
            field.setAccessible(true);
            ((AbstractButton) field.get(first)).setSelected(true);
        }
        // With no photos the slideshow window stays closed; only the options are saved.
        first.startSlideshow();

        // A new controller is used, so the options must come from the stored settings and not from
        // the first dialog's state.
        PlayerSettingsDialog next = new PlayerSettingsDialog(new FotoController("tm20_foto", "V2.01.09"), new ArrayList());
        // The medium quality button stands for level 2.
        assertEquals(2, next.getQuality());
        assertEquals(5, next.getIntervalSeconds());
        assertTrue(next.isNavigationShown());
        // Shuffle and repeat were not touched, so they keep the values resetDefaults gave them.
        assertTrue(next.isShuffle());
        assertTrue(next.isRepeat());
        next.dispose();
        first.dispose();
    }
}
