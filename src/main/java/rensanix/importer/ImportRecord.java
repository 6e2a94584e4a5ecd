package rensanix.importer;

/**
 * Carries the inputs, the produced paths and the error of a single photo import.
 */
public class ImportRecord {

    /**
     * The name of the folder where the photo have to be imported.
     */
    private String folder;
    /**
     * The source path of the photo.
     * Note: The file is copied, so it remains in its original location after importing.
     */
    private String sourcePath;
    /**
     * The name of the imported photo: a timestamp, "_" and the source file name.
     * If the file name contain spaces they are replaced by _.
     */
    private String photoName = null;
    /**
     * The absolute path of the imported photo.
     */
    private String photoPath = null;
    /**
     * The size of the photo file (initially -1).
     */
    private long photoSize = -1;
    /**
     * The absolute path of the preview1 image which is at most 300x250 pixel.
     */
    private String preview1Path = null;
    /**
     * The size of the preview1 file (initially -1).
     */
    private long preview1Size = -1;
    /**
     * The absolute path of the preview2 image which is at most 1024x1024 pixel.
     */
    private String preview2Path = null;
    /**
     * The size of the preview2 file (initially -1).
     */
    private long preview2Size = -1;
    /**
     * An error message. This is null if no error occurred.
     */
    private String errorMessage = null;

    /**
     * Construct an import record with the given folder and source path.
     *
     * @param folder     The folder inside the photos directory.
     * @param sourcePath The source path to import from.
     */
    public ImportRecord(String folder, String sourcePath) {
        this.folder = folder;
        this.sourcePath = sourcePath;
    }

    //==================================================================
    // Getters / Setters
    //==================================================================

    public String getFolder() {
        return folder;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Stays -1 because no setter exists and the importer does not fill it.
     */
    public long getPhotoSize() {
        return photoSize;
    }

    public String getPreview1Path() {
        return preview1Path;
    }

    public void setPreview1Path(String preview1Path) {
        this.preview1Path = preview1Path;
    }

    /**
     * Stays -1 because no setter exists.
     */
    public long getPreview1Size() {
        return preview1Size;
    }

    public String getPreview2Path() {
        return preview2Path;
    }

    public void setPreview2Path(String preview2Path) {
        this.preview2Path = preview2Path;
    }

    /**
     * Stays -1 because no setter exists.
     */
    public long getPreview2Size() {
        return preview2Size;
    }
}
