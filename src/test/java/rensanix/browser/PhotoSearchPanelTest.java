/*
 * Tests the photo search panel's filters by title, date range, minimum stars, albums and linked
 * contacts, and the reset that clears all of them. setUp builds a small data set of two albums,
 * three photos and one contact linked to one photo, then builds and packs the panel. Each test
 * sets a filter through a private field or a button, and shownTitles applies it through the
 * panel's refresh action and reads back the titles of the rows that remain. Clicks and refreshes
 * go through the Swing event thread, as a user's would.
 */
package rensanix.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rensanix.AlbumTable;
import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

class PhotoSearchPanelTest {

    private FotoController controller;
    private PhotoSearchPanel panel;

    @BeforeEach
    void setUp() throws Exception {
        // Each test gets an empty temporary home directory, so no data or settings from an earlier
        // run reach the panel.
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        controller = new FotoController("tm20_foto", "V2.01.09");
        AlbumTable.updateTable(controller, 3020, 1);

        // Rows of table 3000 serve as the albums the photos point to: Summer holds the photos
        // rated 5 and 2, Winter the one rated 4.
        DataboxZeile summer = row(3000, 5, "Summer");
        DataboxZeile winter = row(3000, 5, "Winter");
        photo(summer, "Beach party", "01.07.2020", "5");
        DataboxZeile hike = photo(summer, "Mountain hike", "15.08.2021", "2");
        photo(winter, "Snowman", "20.12.2020", "4");
        DataboxZeile anna = row(3030, 5, "Anna");
        // The link row ties Mountain hike to Anna: field 0 holds the photo's id and field 3 the
        // contact's id.
        DataboxZeile link = controller.newDto();
        link.set(0, "" + hike.getId());
        link.set(3, "" + anna.getId());
        controller.getData().add(3025, link);

        // The panel reads the albums and contacts when it is built; packing lays the lists out.
        panel = new PhotoSearchPanel(controller);
        JFrame frame = new JFrame();
        frame.add(panel);
        frame.pack();
    }

    /**
     * Stores one text value in a new row of the given table and returns the row, so its id can be
     * referenced later.
     */
    private DataboxZeile row(int table, int field, String value) {
        DataboxZeile row = controller.newDto();
        row.set(field, value);
        controller.getData().add(table, row);
        return row;
    }

    /**
     * Adds a photo row that points to its album by id in field 5, with the title in field 7, the
     * date in field 8 and the star rating in field 11.
     */
    private DataboxZeile photo(DataboxZeile album, String title, String date, String stars) {
        DataboxZeile photo = controller.newDto();
        photo.set(5, "" + album.getId());
        photo.set(7, title);
        photo.set(8, date);
        photo.set(11, stars);
        controller.getData().add(3020, photo);
        return photo;
    }

    /**
     * Reads a private field of the panel through reflection, since the tests need the text fields,
     * lists and radio buttons that the panel does not expose.
     */
    private Object field(String name) throws Exception {
        Field field = PhotoSearchPanel.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(panel);
    }

    /** Runs a user's step on the event thread, where the program gets its clicks. */
    private static void onEventThread(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
    }

    /** Clicks the list entry with this text as a user would. */
    private void click(SelectionList list, String text) throws Exception {
        // Every entry whose text matches is clicked, and nothing happens if none matches.
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (list.getModel().getElementAt(i).toString().equals(text)) {
                Rectangle cell = list.getCellBounds(i, i);
                // Presses a point 5 pixels right and 2 pixels down inside the cell, so the list's
                // mouse handling picks that row; the cell bounds come from the layout that pack
                // made in setUp.
                onEventThread(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 5, cell.y + 2, 1, false)));
            }
        }
    }

    /** Presses the refresh button's action and returns the titles of the rows shown. */
    private Set<String> shownTitles() throws Exception {
        onEventThread(() -> panel.refresh(null));
        Set<String> titles = new TreeSet<String>();
        for (DataboxZeile row : panel.tableModel.getZeilenGefilterd()) {
            titles.add(row.get(7));
        }
        // The titles are unique, so the set is as large as the filtered rows, and a table whose
        // row count differs would show rows other than the filtered ones.
        assertEquals(titles.size(), panel.photoTable.getRowCount());
        return titles;
    }

    @Test
    void titleMatchesPartOfTheTitleIgnoringCase() throws Exception {
        ((JTextField) field("titleField")).setText("BEACH");
        assertEquals(Set.of("Beach party"), shownTitles());
    }

    @Test
    void dateRangeKeepsPhotosBetweenBothDaysInclusive() throws Exception {
        ((JTextField) field("dateFromField")).setText(TmDatum.dbToGui(controller, "01.07.2020"));
        ((JTextField) field("dateToField")).setText(TmDatum.dbToGui(controller, "20.12.2020"));
        // Both ends count: Beach party on the first day and Snowman on the last day stay, while
        // Mountain hike, dated 15.08.2021, falls after the range.
        assertEquals(Set.of("Beach party", "Snowman"), shownTitles());
    }

    @Test
    void starsSetAMinimumRatingAndASecondClickClearsIt() throws Exception {
        // Four stars keeps Beach party (5) and Snowman (4) and drops Mountain hike (2); the second
        // click on the same button lifts the limit again.
        onEventThread(panel.star4Button::doClick);
        assertEquals(Set.of("Beach party", "Snowman"), shownTitles());
        onEventThread(panel.star4Button::doClick);
        assertEquals(3, shownTitles().size());
    }

    @Test
    void chosenAlbumsKeepOnlyTheirPhotos() throws Exception {
        SelectionList albums = (SelectionList) field("albumList");
        // While "all" is chosen the list is disabled and a click ticks nothing.
        click(albums, "Winter");
        assertTrue(albums.getSelectedItems().isEmpty());

        onEventThread(((AbstractButton) field("selectAlbumsRadio"))::doClick);
        // Choosing albums with none ticked yet leaves no photo, not all of them.
        assertEquals(Set.of(), shownTitles());
        click(albums, "Winter");
        assertEquals(Set.of("Snowman"), shownTitles());

        onEventThread(((AbstractButton) field("allAlbumsRadio"))::doClick);
        assertEquals(3, shownTitles().size());
    }

    @Test
    void chosenContactsKeepOnlyThePhotosLinkedToThem() throws Exception {
        onEventThread(((AbstractButton) field("selectContactsRadio"))::doClick);
        click((SelectionList) field("contactList"), "Anna");
        assertEquals(Set.of("Mountain hike"), shownTitles());
    }

    @Test
    void resetClearsEveryFilter() throws Exception {
        ((JTextField) field("titleField")).setText("Snow");
        onEventThread(panel.star5Button::doClick);
        onEventThread(((AbstractButton) field("selectContactsRadio"))::doClick);
        // Each filter alone would leave nothing, since Snowman has 4 stars and no contact is
        // ticked; reset must clear all three for every photo to come back.
        assertEquals(Set.of(), shownTitles());

        onEventThread(() -> panel.resetAll(null));
        assertEquals(Set.of("Beach party", "Mountain hike", "Snowman"), shownTitles());
    }
}
