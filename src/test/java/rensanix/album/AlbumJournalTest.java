/*
 * Drives the album list of the albums tab through its private buttons and fields, which are
 * reached by reflection. It checks that "new" numbers albums with the stored prefix and opens each
 * one in a tab. It also checks that the filter narrows the rows by album number ignoring case, and
 * that deleteAlbums removes the album, only that album's photos and its tab. The result is
 * confirmed through a restarted controller.
 */
package rensanix.album;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import rensanix.AlbumTable;
import rensanix.EventTable;
import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * J2: the album list of the albums tab.
 */
class AlbumJournalTest {

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * is not found and throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void newAlbumsGetTheGeneratedNumberTheFilterNarrowsAndDeleteRemovesAlbumAndPhotos() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        EventTable.updateTable(controller, 3000, 0);
        AlbumTable.updateTable(controller, 3020, 0);
        // With prefix "A" and no counter stored yet, the two clicks below yield "A1" and "A2" in
        // field 4.
        controller.setDBEinstellung(AlbumPanel.numberPrefixKey, "A");

        AlbumTabPanel tabPanel = new AlbumTabPanel(controller);
        AlbumListPanel journal = (AlbumListPanel) field(tabPanel, "journalPanel");
        JTabbedPane tabs = (JTabbedPane) field(tabPanel, "tabbedPane");

        // Two clicks on "new": two albums, each opened in its own tab.
        JButton newButton = (JButton) field(journal, "newButton");
        // Each click adds a row to table 3000 and opens a tab, so one tab that was already there
        // plus two album tabs makes three.
        newButton.doClick();
        newButton.doClick();

        List<DataboxZeile> albums = controller.getData().getTabelle(3000, 0).getZeilen();
        assertEquals(2, albums.size());
        DataboxZeile first = albums.get(0);
        assertEquals("A1", first.get(4));
        assertEquals("A2", albums.get(1).get(4));
        assertEquals(2, journal.table.getRowCount());
        assertEquals(3, tabs.getTabCount());

        // The filter matches the album number ignoring case.
        ((JTextField) field(journal, "filterField")).setText("a2");
        // "a2" matches only "A2", because case is ignored; the count label then shows the filtered
        // count in brackets.
        assertEquals(1, journal.table.getRowCount());
        assertEquals("A2", journal.tableModel.getObjNachIndex(0).get(4));
        assertEquals("[1]", ((JLabel) field(journal, "countLabel")).getText());
        ((JTextField) field(journal, "filterField")).setText("");

        // The part of delete below the confirmation: album, its photos and its tab go.
        DataboxZeile photo = controller.newDto();
        // Field 5 of a photo holds its album's id as text; the second photo belongs to the other
        // album and must survive.
        photo.set(5, "" + first.getId());
        controller.getData().add(3020, photo);
        DataboxZeile otherPhoto = controller.newDto();
        otherPhoto.set(5, "" + albums.get(1).getId());
        controller.getData().add(3020, otherPhoto);

        // Called directly, so no confirmation dialog is shown.
        journal.deleteAlbums(List.of(first));

        assertNull(controller.getData().getTabelle(3000, 0).getObjById(first.getId()));
        assertEquals(1, journal.table.getRowCount());
        List<DataboxZeile> photos = controller.getData().getTabelle(3020, 0).getZeilen();
        assertEquals(1, photos.size());
        assertSame(otherPhoto, photos.get(0));
        // Three tabs minus the deleted album's tab.
        assertEquals(2, tabs.getTabCount());
        // A controller started again reads the stored tables, which proves the deletion was saved
        // and not just made in memory.
        FotoController restarted = new FotoController("tm20_foto", "V2.01.09");
        assertEquals(1, restarted.getData().getTabelle(3000, 0).getZeilen().size());
    }
}
