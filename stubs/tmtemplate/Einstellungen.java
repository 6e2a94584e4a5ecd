// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import tmtemplate.tmUtils.TmLog;

/**
 * The program's settings, kept in one properties file in the data folder.
 */
public class Einstellungen {

    private static Properties props;
    private static String loadedFrom;

    private static synchronized Properties props() {
        String file = TmTemplate.DATA_PFAD + File.separator + "einstellungen.properties";
        if (props == null || !file.equals(loadedFrom)) {
            props = new Properties();
            loadedFrom = file;
            if (new File(file).exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                } catch (Exception e) {
                    TmLog.log("Einstellungen: " + e);
                }
            }
        }
        return props;
    }

    /** The stored value, or null when unset. */
    public static synchronized String get(String key) {
        return props().getProperty(key);
    }

    public static synchronized void set(String key, String value) {
        Properties p = props();
        if (value == null) {
            p.remove(key);
        } else {
            p.setProperty(key, value);
        }
        new File(loadedFrom).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(loadedFrom)) {
            p.store(out, null);
        } catch (Exception e) {
            TmLog.log("Einstellungen: " + e);
        }
    }
}
