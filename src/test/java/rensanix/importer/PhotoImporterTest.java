/*
 * Tests a single photo import from start to end. A 2000 by 1000 PNG is written into a temporary
 * home and imported under album "7". The test then checks the copy in the photos folder, both
 * previews and the counters that the import keeps in the database settings.
 */
package rensanix.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rensanix.FotoController;
import tmtemplate.TmTemplate;

class PhotoImporterTest {

    private FotoController controller;
    private File home;

    @BeforeEach
    void setUp() throws Exception {
        // The photo, preview and settings folders are resolved under this temporary home, so the
        // counters start at zero.
        home = Files.createTempDirectory("rensanix").toFile();
        System.setProperty("user.home", home.getPath());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        controller = new FotoController("tm20_foto", "V2.01.09");
    }

    @Test
    void importCopiesThePhotoWritesBothPreviewsAndCountsThem() throws Exception {
        File source = new File(home, "my pic.png");
        // A 2:1 image with a space in its name checks both the name handling and the preview
        // sizes.
        ImageIO.write(new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "png", source);

        ImportRecord record = new ImportRecord("7", source.getPath());
        PhotoImporter.importPhoto(controller, record);

        assertNull(record.getErrorMessage());
        // The stored name ends in the source name with the space turned into an underscore, after
        // a prefix of its own.
        assertTrue(record.getPhotoName().endsWith("_my_pic.png"));
        File photo = new File(PhotoImporter.getFotosDir("7"), record.getPhotoName());
        assertEquals(source.length(), photo.length());
        BufferedImage preview1 = ImageIO.read(new File(PhotoImporter.getPreviews1Dir("7"), record.getPhotoName()));
        // The first preview is 300 wide and the second 1024 wide; both keep the 2:1 aspect, giving
        // heights of 150 and 512.
        assertEquals(300, preview1.getWidth());
        assertEquals(150, preview1.getHeight());
        BufferedImage preview2 = ImageIO.read(new File(PhotoImporter.getPreviews2Dir("7"), record.getPhotoName()));
        assertEquals(1024, preview2.getWidth());
        assertEquals(512, preview2.getHeight());
        // After one import the photo count is 1 and the size total equals the copied file's length
        // in bytes.
        assertEquals(1, controller.getDBEinstellungLong("stats.fotos.anz"));
        assertEquals(photo.length(), controller.getDBEinstellungLong("stats.fotos.groesse"));
        assertEquals(1, controller.getDBEinstellungLong("stats.previews_2.anz"));
    }
}
