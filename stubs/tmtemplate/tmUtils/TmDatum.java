// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import tmtemplate.Controller;

/**
 * Dates: "dd.MM.yyyy" in the database, the chosen display format on screen.
 */
public class TmDatum {

    public static final String DB_FORMAT = "dd.MM.yyyy";
    public static final String FORMAT_KEY = "format.datum";

    /** The display format chosen in the settings. */
    public static String getFormat(Controller controller) {
        String format = controller.getDBEinstellung(FORMAT_KEY);
        return format == null || format.isEmpty() ? DB_FORMAT : format;
    }

    /** The date of a database text, or null. */
    public static Date dbToDate(String db) {
        return parse(DB_FORMAT, db);
    }

    public static String dbToGui(Controller controller, String db) {
        Date d = dbToDate(db);
        return d == null ? "" : new SimpleDateFormat(getFormat(controller)).format(d);
    }

    /** The date of a displayed text, or null. */
    public static Date guiToDate(Controller controller, String gui) {
        return parse(getFormat(controller), gui);
    }

    /** The database text of a displayed date; "" when it is no date. */
    public static String guiToDb_onheNull(Controller controller, String gui) {
        Date d = guiToDate(controller, gui);
        return d == null ? "" : new SimpleDateFormat(DB_FORMAT).format(d);
    }

    public static String getGuiDatumAusTS(Controller controller, String timestamp) {
        Date d = parse(TmTimestamp.FORMAT, timestamp);
        return d == null ? "" : new SimpleDateFormat(getFormat(controller)).format(d);
    }

    static Date parse(String format, String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(format);
            f.setLenient(false);
            return f.parse(text.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
