/*
 * Checks that the photo list of one album shows only that album's photos. Its filter text matches,
 * ignoring case, against more photo fields than the title alone.
 */
package rensanix.album;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import rensanix.AlbumTable;
import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class AlbumPhotoListPanelTest {

    @Test
    void theFilterTextMatchesAcrossThePhotoFieldsOfTheAlbumOnly() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        AlbumTable.updateTable(controller, 3020, 0);
        photo(controller, "1", "Beach", 15, "sea");
        photo(controller, "1", "Hill", 20, "Alps");
        photo(controller, "2", "Sea view", 15, "");

        // Album id 1 selects the two photos whose field 5 is "1"; "Sea view" belongs to album 2
        // and is never listed.
        AlbumPhotoListPanel panel = new AlbumPhotoListPanel(controller, null, null, 1, null);
        assertEquals(2, panel.table.getRowCount());

        Field field = AlbumPhotoListPanel.class.getDeclaredField("filterField");
        field.setAccessible(true);
        ((JTextField) field.get(panel)).setText("SEA");
        // "SEA" matches "sea" in field 15 of "Beach"; "Sea view" does not show up because it
        // belongs to the other album.
        assertEquals(1, panel.table.getRowCount());
        assertEquals("Beach", panel.tableModel.getObjNachIndex(0).get(7));

        ((JTextField) field.get(panel)).setText("alps");
        // "alps" matches "Alps" in field 20, so the only row left is "Hill".
        assertEquals("Hill", panel.tableModel.getObjNachIndex(0).get(7));
    }

    /**
     * Sets the album id in field 5, the title in field 7 and one extra field, so each photo tests
     * the filter on a different field.
     */
    private static void photo(FotoController controller, String album, String title, int field, String value) {
        DataboxZeile photo = controller.newDto();
        photo.set(5, album);
        photo.set(7, title);
        photo.set(field, value);
        controller.getData().add(3020, photo);
    }
}
