/*
 * Drives the photo import dialog without real user input. Files are added as blank PNG images, and
 * buttons are found by their translated text. JOptionPane and JFileChooser prompts are answered
 * through DialogAnswer. The tests cover the album page staying in place when it has no files,
 * deleting files only after "yes", ignoring a folder that cannot be listed, and a full run that
 * builds an album with its photos, titles, counts and previews.
 */
package rensanix.album;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rensanix.DialogAnswer;
import rensanix.FotoController;
import rensanix.importer.PhotoImporter;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * J7: the dialog FilesDropHandler opens makes a new album holding the dropped photos.
 */
class PhotoImportDialogTest {

    /**
     * Kept so the test images and folders are written under the same temporary home the controller
     * uses.
     */
    private File home;
    private FotoController controller;

    @BeforeEach
    void setUp() throws Exception {
        home = Files.createTempDirectory("rensanix").toFile();
        System.setProperty("user.home", home.getPath());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        controller = new FotoController("tm20_foto", "V2.01.09");
    }

    /**
     * Collects every match in depth-first order into the given list and returns that list, so
     * callers can take the first match or count them.
     */
    private static <T> List<T> find(Component c, Class<T> type, List<T> found) {
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                find(child, type, found);
            }
        }
        return found;
    }

    /** Clicks the button with the given text key on the dialog's shown page. */
    private void click(PhotoImportDialog dialog, String key) {
        // A button matches when its text equals the translated text of the key; the first match in
        // tree order is clicked.
        for (AbstractButton button : find(dialog.getContentPane(), AbstractButton.class, new ArrayList<>())) {
            if (button.getText().equals(controller.s(key))) {
                button.doClick();
                return;
            }
        }
        // Thrown when the shown page has no such button, so a missing button fails the test right
        // here.
        throw new AssertionError("no button " + key);
    }

    private File image(String name, int width, int height) throws Exception {
        File file = new File(home, name);
        // The image is blank, but its width and height are real, and files dropped onto the dialog
        // must be readable images.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    void nextWithNoFilesStaysOnTheAlbumPageAndLaterFilesStartAtTheFirst() throws Exception {
        PhotoImportDialog dialog = new PhotoImportDialog(controller);
        // With no files, "next" keeps the dialog on the album page: the index stays -1 and the
        // album page is still shown.
        click(dialog, "weiter");
        assertEquals(-1, dialog.currentIndex);
        assertEquals(1, find(dialog.getContentPane(), PhotoAlbumPanel.class, new ArrayList<>()).size());

        // Once a file is added, "next" goes to the first photo, at index 0.
        dialog.addFile(image("beach.png", 40, 20));
        click(dialog, "weiter");
        assertEquals(0, dialog.currentIndex);
        dialog.dispose();
    }

    @Test
    void deleteRemovesFilesOnlyAfterYesAndAFolderThatCannotBeListedAddsNothing() throws Exception {
        PhotoImportDialog dialog = new PhotoImportDialog(controller);
        PhotoAlbumPanel page = find(dialog.getContentPane(), PhotoAlbumPanel.class, new ArrayList<>()).get(0);
        dialog.addFile(image("beach.png", 40, 20));
        dialog.addFile(image("hills.png", 40, 20));
        // Clears the selection so that only row 0, "beach.png", is selected for the delete.
        dialog.clearSelection();
        page.table.setRowSelectionInterval(0, 0);
        Field field = PhotoAlbumPanel.class.getDeclaredField("deleteButton");
        field.setAccessible(true);
        AbstractButton delete = (AbstractButton) field.get(page);

        // The answer is set up before the click, because doClick blocks while the modal question
        // is open; the background thread then answers it.
        AtomicReference<Object> question = new AtomicReference<>();
        DialogAnswer.answer(JOptionPane.class, pane -> {
            question.set(pane.getMessage());
            pane.setValue(JOptionPane.NO_OPTION);
        });
        // The first answer is "no", so the question must name the file and both rows must stay.
        delete.doClick();
        assertTrue(question.get().toString().contains("beach.png"));
        assertEquals(2, page.table.getRowCount());
        // A new answer is needed for each prompt, because each DialogAnswer call handles one
        // dialog only.
        DialogAnswer.answer(JOptionPane.class, pane -> pane.setValue(JOptionPane.YES_OPTION));
        delete.doClick();
        assertEquals(1, page.table.getRowCount());
        // Column 1 holds the file name; only "hills.png" is left.
        assertEquals("hills.png", page.tableModel.getObjNachIndex(0).get(1));

        // listFiles gives null for a folder it cannot read
        File locked = new File(home, "pictures/locked") {
            @Override
            public File[] listFiles() {
                return null;
            }
        };
        // The folder really exists, so the chooser accepts it, while listFiles on this object
        // still gives null.
        locked.mkdirs();
        DialogAnswer.answer(JFileChooser.class, chooser -> {
            chooser.setSelectedFile(locked);
            chooser.approveSelection();
        });
        // The chooser is answered with the locked folder; no file is added and nothing throws, so
        // the row count stays 1.
        page.onAddDirectory(null);
        assertEquals(1, page.table.getRowCount());
        dialog.dispose();
    }

    @Test
    void droppedFilesBecomeANewAlbumWithTheirDetails() throws Exception {
        PhotoImportDialog dialog = new PhotoImportDialog(controller);
        // One landscape and one portrait image, so the stored details differ between the two
        // photos.
        dialog.addFile(image("beach.png", 400, 200));
        dialog.addFile(image("hills.png", 200, 400));
        dialog.clearSelection();
        // Sets the album name on the album page before leaving it.
        find(dialog.getContentPane(), PhotoAlbumPanel.class, new ArrayList<>()).get(0).setAlbumName("Holiday");
        click(dialog, "weiter");

        // the detail page of the first photo: its title field shows the file name
        PhotoEditPanel page = find(dialog.getContentPane(), PhotoEditPanel.class, new ArrayList<>()).get(0);
        // The title field of the first photo is found by its text, which is the file name without
        // its extension.
        for (JTextField field : find(page, JTextField.class, new ArrayList<>())) {
            if (field.getText().equals("beach")) {
                field.setText("Sunset");
            }
        }
        // This moves to the second photo, at index 1; "finish" then saves the album and both
        // photos.
        click(dialog, "weiter");
        assertEquals(1, dialog.currentIndex);
        click(dialog, "fertig");

        // The only album row; field 5 holds its name, field 4 a generated number and field 16 the
        // photo count "2".
        DataboxZeile album = controller.getData().getTabelle(3000, 0).getZeilen().get(0);
        assertEquals("Holiday", album.get(5));
        assertFalse(album.get(4).isEmpty());
        assertEquals("2", album.get(16));
        List<String> titles = new ArrayList<>();
        for (DataboxZeile photo : controller.getData().getTabelle(3020, 0).getZeilen()) {
            assertEquals("" + album.getId(), photo.get(5));
            // Both preview folders of the album must hold a file named after field 18 of each
            // photo.
            assertTrue(new File(PhotoImporter.getPreviews1Dir("" + album.getId()), photo.get(18)).isFile());
            assertTrue(new File(PhotoImporter.getPreviews2Dir("" + album.getId()), photo.get(18)).isFile());
            titles.add(photo.get(7));
        }
        // The titles come back in the order the files were added; the second photo keeps its
        // default title, its file name.
        assertEquals(List.of("Sunset", "hills"), titles);
        dialog.dispose();
    }
}
