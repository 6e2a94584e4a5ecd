/*
 * Tests that the numbering page of the settings tree sets the prefix and counter used for album
 * names. The test selects that page, finds its text fields by walking the component tree, types
 * into the first two and asks the album name generator for the next name.
 */
package rensanix.kontaktauswahl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import rensanix.album.AlbumNameGenerator;
import tmtemplate.TmTemplate;
import tmtemplate.einstellungen.PanelNummirierung;

/**
 * J10: the numbering page of the settings tab sets the prefix and counter the album numbers use.
 */
class SettingsTreeTest {

    /**
     * Collects every text field below the component, depth first, so the fields come in the order
     * the page holds them.
     */
    private static void findFields(Component c, List<JTextField> found) {
        if (c instanceof JTextField) {
            found.add((JTextField) c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                findFields(child, found);
            }
        }
    }

    @Test
    void theNumberingPageNumbersTheNextAlbum() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        SettingsTree tree = new SettingsTree(controller, id -> { }, new ArrayList());

        // the second settings panel: the numbering page, albums in its first row
        tree.selectInJTree1(1);
        List<JTextField> fields = new ArrayList<>();
        findFields(tree, fields);
        // The first text field must lie two levels inside a numbering panel, so typing goes to
        // that page and not to another one.
        assertEquals(PanelNummirierung.class, fields.get(0).getParent().getParent().getClass());
        fields.get(0).setText("ALB-");
        fields.get(1).setText("4");

        // With prefix "ALB-" and counter 4, the next album name uses counter plus one: ALB-5.
        assertEquals("ALB-5", AlbumNameGenerator.nextAlbumName(controller));
    }
}
