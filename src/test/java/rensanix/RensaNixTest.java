/*
 * Runs a first program start from beginning to end against an empty home directory. It checks that
 * the wizard offers the language, welcome and prefix pages, and that prefixes typed on the last
 * page are used for numbering at once. It then starts the application, finds its visible main
 * window, checks the tabs, menus and an accelerator, and reads the album category table back
 * through a second controller.
 */
package rensanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

import rensanix.album.AlbumNameGenerator;
import rensanix.main.PhotoFrame;
import rensanix.main.wizard.FotoSettingsPanel;
import rensanix.main.wizard.FotoWizardPanel;
import tmtemplate.TmTemplate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

class RensaNixTest {

    @Test
    void firstStartOffersTheWizardAndTheNextStartOpensTheMainWindow() throws Exception {
        // A new temporary home directory for each run, so the controller finds no stored data and
        // reports -1 starts.
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController first = new FotoController("tm20_foto", "V2.01.09");
        assertEquals(-1, first.getData().getInstallation().getInstallation().getStarts());
        // The argument true is the first-start case; three pages come back in the order asserted
        // below.
        List pages = first.getWizardPanels(true);
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof DialogWizard_Panel_Lang);
        assertTrue(pages.get(1) instanceof FotoWizardPanel);
        assertTrue(pages.get(2) instanceof FotoSettingsPanel);
        // the prefixes typed on the settings page number the first album and photo
        Container prefixes = (Container) ((Container) pages.get(2)).getComponent(1);
        ((JTextField) prefixes.getComponent(1)).setText("AL-");
        ((JTextField) prefixes.getComponent(3)).setText("PH-");
        // In the settings page, child 1 is the grid panel; its children 1 and 3 are the album and
        // photo fields. setText fires the document listener, which saves the prefix before these
        // calls read it, so each number starts at 1.
        assertEquals("AL-1", AlbumNameGenerator.nextAlbumName(first));
        assertEquals("PH-1", AlbumNameGenerator.nextPhotoName(first));

        // main opens the window in this same JVM; it is then picked out of all frames.
        RensaNix.main(new String[0]);

        PhotoFrame frame = null;
        // The last visible PhotoFrame in the list is the one used.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof PhotoFrame && f.isVisible()) {
                frame = (PhotoFrame) f;
            }
        }
        try {
            // The content pane's first child is a scroll pane whose view is the tab pane.
            JTabbedPane tabs = (JTabbedPane) ((javax.swing.JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
            assertEquals(4, tabs.getTabCount());
            JMenuBar menus = frame.getJMenuBar();
            assertEquals(5, menus.getMenuCount());
            // Menu 1, item 1 must be bound to plain F6, with no modifier keys.
            assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), menus.getMenu(1).getItem(1).getAccelerator());
            // the tables were set up: the album categories of table 3001
            FotoController again = new FotoController("tm20_foto", "V2.01.09");
            // A new controller reads what the start saved; table 3001 must hold five rows, with
            // "Holidays" in field 2 of the first.
            assertEquals(5, again.getData().getTabelle(3001, 0).getZeilen().size());
            assertEquals("Holidays", again.getData().getTabelle(3001, 0).getZeilen().get(0).get(2));
        } finally {
            // Disposed in finally so a failed assertion does not leave the window open for later
            // tests.
            frame.dispose();
        }
    }
}
