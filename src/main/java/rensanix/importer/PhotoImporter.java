/*
 * Imports one photo in a fixed order driven by importPhoto: copy the source file under a
 * timestamped name into the fotos tree, render a small preview into previews_1 and a larger one
 * into previews_2, then add the new files to the stored count and size statistics. Results travel
 * through the ImportRecord passed in, whose name and paths are filled in step by step, so each
 * later step reads what an earlier one stored. No exception leaves importPhoto; a failure ends the
 * run with the record's error message set and the statistics untouched.
 */
package rensanix.importer;

import java.io.File;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.images.TmImage;
import tmtemplate.tmUtils.TmDatei;
import tmtemplate.tmUtils.TmTimestamp;

public class PhotoImporter {

    /**
     * Each stage has its own try block so that a failure skips every later stage; once the photo
     * has been copied, a preview failure deletes that copy again.
     */
    public static void importPhoto(Controller controller, ImportRecord importRecord) {
        try {
            prepareImportedPhoto(importRecord);
        } catch (Exception exception) {
            // The record keeps the exception's class name and message as text; a non-null error
            // message is what marks the import as failed.
            importRecord.setErrorMessage("" + exception.toString());
            return;
        }

        try {
            String previews1Dir = getPreviews1Dir(importRecord.getFolder());
            String preview1Path = previews1Dir + File.separator + importRecord.getPhotoName();
            importRecord.setPreview1Path(preview1Path);
            // The preview reuses the photo's timestamped name, only inside the previews_1 tree,
            // and must fit within a 300x250 bounding box.
            createPreview(importRecord, previews1Dir, preview1Path, 300, 250);
        } catch (Exception exception) {
            importRecord.setErrorMessage("" + exception.toString());
            new File(importRecord.getPhotoPath()).delete();
            return;
        }

        try {
            String previews2Dir = getPreviews2Dir(importRecord.getFolder());
            String preview2Path = previews2Dir + File.separator + importRecord.getPhotoName();
            importRecord.setPreview2Path(preview2Path);
            // Built from the copied photo, not from preview 1, within a 1024x1024 box, again under
            // the same file name.
            createPreview(importRecord, previews2Dir, preview2Path, 1024, 1024);
        }
        catch (Exception exception) {
            importRecord.setErrorMessage("" + exception.toString());
            new File(importRecord.getPhotoPath()).delete();
            return;
        }

        // Reached only after all three files were written, so the statistics count completed
        // imports only.
        updateStatistics(controller, importRecord);
    }

    private static void prepareImportedPhoto(ImportRecord importRecord) {
        String sourcePath = importRecord.getSourcePath();
        // Example: "/home/a/Beach Day.jpg" gives "Beach_Day.jpg"; the regex is a single space, so
        // every space is replaced but tabs and other whitespace stay.
        String fileName = new File(sourcePath).getName().replaceAll(" ", "_");
        // Gives names such as "<timestamp>_Beach_Day.jpg"; the same name is later used for both
        // previews.
        String photoName = TmTimestamp.getCurTimestampVerzname() + "_" + fileName;
        importRecord.setPhotoName(photoName);

        String fotosDir = getFotosDir(importRecord.getFolder());
        File fotosDirFile = new File(fotosDir);
        // Creates the folder and any missing parents on the first import into it; the result is
        // not checked, so a problem here only shows when the copy fails.
        fotosDirFile.mkdirs();
        String photoPath = fotosDirFile + File.separator + photoName;
        importRecord.setPhotoPath(photoPath);

        File source = new File(importRecord.getSourcePath());
        File dest = new File(photoPath);
        TmDatei.copyFile(source, dest);
    }

    private static void createPreview(ImportRecord importRecord, String previewsDir, String previewPath, int maxWidth, int maxHeight) {
        File dir = new File(previewsDir);
        dir.mkdirs();

        TmImage.makeImportPreview(importRecord.getPhotoPath(), previewPath, maxWidth, maxHeight);
    }

    /**
     * Each of the three counters goes up by one and each size total grows by the bytes now on
     * disk; all six values are read first and written back as strings.
     */
    private static void updateStatistics(Controller controller, ImportRecord importRecord) {
        long altFotosAnz = controller.getDBEinstellungLong("stats.fotos.anz");
        long altPrv1Anz = controller.getDBEinstellungLong("stats.previews_1.anz");
        long altPrv2Anz = controller.getDBEinstellungLong("stats.previews_2.anz");
        long neuFotosAnz = altFotosAnz + 1;
        long neuPrv1Anz = altPrv1Anz + 1;
        long neuPrv2Anz = altPrv2Anz + 1;
        long altFotosGr = controller.getDBEinstellungLong("stats.fotos.groesse");
        long altPrv1Gr = controller.getDBEinstellungLong("stats.previews_1.groesse");
        long altPrv2Gr = controller.getDBEinstellungLong("stats.previews_2.groesse");
        // File.length returns 0 for a path that does not exist; example: an old total of 1000 plus
        // a 250-byte photo stores "1250".
        long neuFotosGr = altFotosGr + getFileSize(importRecord.getPhotoPath());
        long neuPrv1Gr = altPrv1Gr + getFileSize(importRecord.getPreview1Path());
        long neuPrv2Gr = altPrv2Gr + getFileSize(importRecord.getPreview2Path());
        controller.setDBEinstellung("stats.fotos.anz", "" + neuFotosAnz);
        controller.setDBEinstellung("stats.fotos.groesse", "" + neuFotosGr);
        controller.setDBEinstellung("stats.previews_1.anz", "" + neuPrv1Anz);
        controller.setDBEinstellung("stats.previews_1.groesse", "" + neuPrv1Gr);
        controller.setDBEinstellung("stats.previews_2.anz", "" + neuPrv2Anz);
        controller.setDBEinstellung("stats.previews_2.groesse", "" + neuPrv2Gr);
    }

    private static long getFileSize(String path) {
        return new File(path).length();
    }

    /**
     * The three directory helpers build DATA_PFAD/<tree>/<folder>, so a photo and its previews sit
     * at parallel paths that differ only in the tree name.
     */
    public static String getFotosDir(String folder) {
        return TmTemplate.DATA_PFAD + File.separator + "fotos" + File.separator + folder;
    }

    public static String getPreviews1Dir(String folder) {
        return TmTemplate.DATA_PFAD + File.separator + "previews_1" + File.separator + folder;
    }

    public static String getPreviews2Dir(String folder) {
        return TmTemplate.DATA_PFAD + File.separator + "previews_2" + File.separator + folder;
    }
}
