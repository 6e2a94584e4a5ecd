package rensanix.album;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import rensanix.importer.PhotoImporter;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.wait.TmDialogProgress;

/**
 * J7: the dialog FilesDropHandler opens makes a new album holding the dropped photos.
 */
class PhotoImportDialogTest {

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

    @Test
    void droppedFilesBecomeANewAlbumWithTheirDetails() throws Exception {
        File home = Files.createTempDirectory("rensanix").toFile();
        System.setProperty("user.home", home.getPath());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        File beach = new File(home, "beach.png");
        File hills = new File(home, "hills.png");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", beach);
        ImageIO.write(new BufferedImage(200, 400, BufferedImage.TYPE_INT_RGB), "png", hills);

        PhotoImportDialog dialog = new PhotoImportDialog(controller);
        dialog.addFile(beach);
        dialog.addFile(hills);
        dialog.clearSelection();
        dialog.showPhotoDetails("Holiday");

        // the detail page of the first photo: its title field shows the file name
        PhotoEditPanel page = find(dialog.getContentPane(), PhotoEditPanel.class, new ArrayList<>()).get(0);
        for (JTextField field : find(page, JTextField.class, new ArrayList<>())) {
            if (field.getText().equals("beach")) {
                field.setText("Sunset");
            }
        }
        page.onNext(null);
        assertEquals(1, dialog.currentIndex);

        DataboxZeile album = dialog.createAlbum();
        dialog.importAll(new TmDialogProgress(null, "", 2), album);

        assertEquals("Holiday", album.get(5));
        assertFalse(album.get(4).isEmpty());
        assertEquals("2", album.get(16));
        List<String> titles = new ArrayList<>();
        for (DataboxZeile photo : controller.getData().getTabelle(3020, 0).getZeilen()) {
            assertEquals("" + album.getId(), photo.get(5));
            assertTrue(new File(PhotoImporter.getPreviews1Dir("" + album.getId()), photo.get(18)).isFile());
            assertTrue(new File(PhotoImporter.getPreviews2Dir("" + album.getId()), photo.get(18)).isFile());
            titles.add(photo.get(7));
        }
        assertEquals(List.of("Sunset", "hills"), titles);
        dialog.dispose();
    }
}
