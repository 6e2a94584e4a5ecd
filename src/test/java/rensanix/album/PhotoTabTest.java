/*
 * Opens a photo tab inside its album's tab. A star rating is clicked and "next" is used, so the
 * test can check that the rating is saved and that paging stays within the album. It then goes
 * back with "previous" to check that the rating is loaded again. The album and its photos are
 * created in code before the tabs are opened.
 */
package rensanix.album;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

import rensanix.AlbumTable;
import rensanix.EventTable;
import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * J5: a photo's tab inside its album's tab.
 */
class PhotoTabTest {

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void aClickedRatingIsSavedOnNextAndPreviousReturnsToThePhoto() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        EventTable.updateTable(controller, 3000, 0);
        AlbumTable.updateTable(controller, 3020, 0);

        DataboxZeile album = controller.newDto();
        album.set(5, "Summer");
        controller.getData().add(3000, album);
        DataboxZeile other = controller.newDto();
        controller.getData().add(3000, other);
        // Rows are added in the order Beach, Snow, Dunes, so a photo of another album sits between
        // the two photos of this album.
        DataboxZeile first = photo(controller, album, "Beach");
        // This photo belongs to the other album; "next" from Beach must skip it.
        photo(controller, other, "Snow");
        DataboxZeile second = photo(controller, album, "Dunes");

        AlbumTabPanel tabPanel = new AlbumTabPanel(controller);
        tabPanel.openTab(album);
        // As in the other album tab tests, the album's edit panel is at index 1 of the outer tab
        // pane after openTab.
        AlbumEditPanel editPanel = (AlbumEditPanel) ((JTabbedPane) field(tabPanel, "tabbedPane")).getComponentAt(1);
        editPanel.openTab(first);
        AlbumPhotoPanel photoPanel = (AlbumPhotoPanel) ((JTabbedPane) field(editPanel, "innerPane")).getSelectedComponent();

        // Star 3, then "next": the rating is saved and the album's next photo (not the other
        // album's) is shown.
        photoPanel.ratingStar3Button.doClick();
        ((JButton) field(photoPanel, "nextButton")).doClick();

        // "next" skipped Snow and went to Dunes, which shows that paging is limited to this
        // album's photos.
        assertSame(second, photoPanel.getObj());
        // Moving to another photo saved the clicked star count into field 11 as text.
        assertEquals("3", first.get(11));
        // A restarted controller still reads "3", so the rating was saved and not only kept in
        // memory.
        FotoController restarted = new FotoController("tm20_foto", "V2.01.09");
        assertEquals("3", restarted.getData().getTabelle(3020, 0).getObjById(first.getId()).get(11));

        ((JButton) field(photoPanel, "prevButton")).doClick();
        assertSame(first, photoPanel.getObj());
        // Back on the first photo, the rating field is loaded again from the saved "3".
        assertEquals(3, photoPanel.rating);
    }

    private static DataboxZeile photo(FotoController controller, DataboxZeile album, String title) {
        DataboxZeile photo = controller.newDto();
        photo.set(5, "" + album.getId());
        photo.set(7, title);
        controller.getData().add(3020, photo);
        return photo;
    }
}
