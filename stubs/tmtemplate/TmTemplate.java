// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import java.io.File;
import java.util.List;
import java.util.Locale;

import tmtemplate.tmUtils.TmLog;

/**
 * Start-up of a program: data folder, program name and language.
 */
public class TmTemplate {

    public static String DATA_PFAD = System.getProperty("user.home") + File.separator + "Temia";
    public static String DEMO_PRO = "demo";

    private static String lang = "en";

    /** The data folder is the given path below the user's home folder. */
    public static void parseArgs(String[] args, String dataPath) {
        DATA_PFAD = System.getProperty("user.home") + File.separator + dataPath;
        new File(DATA_PFAD).mkdirs();
        TmLog.log("Data: " + DATA_PFAD);
    }

    public static void initStandard(String name) {
        TmLog.log("Start " + name);
    }

    public static boolean isUwpStart() {
        return false;
    }

    public static void selectLang(List languages) {
        selectLang(languages, false);
    }

    /** The stored language, at first the system's if the program offers it, else English. */
    public static void selectLang(List languages, boolean save) {
        String chosen = Einstellungen.get("lang");
        if (chosen == null || !languages.contains(chosen)) {
            chosen = Locale.getDefault().getLanguage();
        }
        if (!languages.contains(chosen)) {
            chosen = "en";
        }
        setLang(chosen);
    }

    public static String getLang() {
        return lang;
    }

    /** Chooses the language of the texts and keeps it for the next start. */
    public static void setLang(String language) {
        lang = language;
        Einstellungen.set("lang", language);
    }
}
