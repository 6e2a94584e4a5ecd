// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers.
 */
public class TmDatei {

    /** Copies a file; a failure is thrown unchecked. */
    public static void copyFile(File source, File dest) {
        try {
            Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
