/*
 * Checks how the generated album and photo numbers are built and how an album's photo count is
 * written. Each test gets a fresh home directory and controller in setUp, so counters and tables
 * start empty. Rows are added straight to the data with addRow, without any panel.
 */
package rensanix.album;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class AlbumNumberingTest {

    private FotoController controller;

    @BeforeEach
    void setUp() throws Exception {
        // A new temporary home for each test keeps counters and rows from one test out of the
        // next.
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        controller = new FotoController("tm20_foto", "V2.01.09");
    }

    /**
     * Creates a row, sets one field, adds it to the given table and returns it so the test can
     * read its id.
     */
    private DataboxZeile addRow(int table, int field, String value) {
        DataboxZeile row = controller.newDto();
        row.set(field, value);
        controller.getData().add(table, row);
        return row;
    }

    @Test
    void nextAlbumNameUsesThePrefixSkipsATakenNameAndStoresTheCounter() {
        controller.setDBEinstellung(AlbumPanel.numberPrefixKey, "A");
        controller.setDBEinstellung(AlbumPanel.numberKey, "7");
        addRow(3000, 4, "A8");

        // The counter is 7, so 8 is tried first; "A8" is taken, so 9 is used and stored as the new
        // counter.
        assertEquals("A9", AlbumNameGenerator.nextAlbumName(controller));
        assertEquals(9, controller.getDBEinstellungInt(AlbumPanel.numberKey));
        // The next call goes on from the stored 9, giving "A10".
        assertEquals("A10", AlbumNameGenerator.nextAlbumName(controller));
    }

    @Test
    void nextPhotoNameSkipsOnlyTakenPhotoNumbers() {
        controller.setDBEinstellung(AlbumPhotoPanel.numPraefixKey, "F");
        addRow(3000, 4, "F1");
        addRow(3020, 4, "F2");

        // "F1" exists only as an album number in table 3000, so photos can still use it; after it,
        // "F2" is taken in table 3020, so the next photo name is "F3".
        assertEquals("F1", AlbumNameGenerator.nextPhotoName(controller));
        assertEquals("F3", AlbumNameGenerator.nextPhotoName(controller));
    }

    @Test
    void pictureCountUpdaterWritesTheNumberOfTheAlbumsPhotos() {
        DataboxZeile album = addRow(3000, 4, "A1");
        DataboxZeile other = addRow(3000, 4, "A2");
        addRow(3020, 5, "" + album.getId());
        addRow(3020, 5, "" + album.getId());
        addRow(3020, 5, "" + other.getId());

        PictureCountUpdater.updatePictureCount(controller, album.getId());

        // Two of the three photos point at this album, so field 16 holds "2" as text.
        assertEquals("2", album.get(16));
        // Read through a new controller to show that the count was saved.
        FotoController restarted = new FotoController("tm20_foto", "V2.01.09");
        assertEquals("2", restarted.getData().getTabelle(3000, 0).getObjById(album.getId()).get(16));
    }
}
