// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times of timestamps.
 */
public class TmZeit {

    public static String getGuiZeitAusTS(String format, String timestamp) {
        Date d = TmDatum.parse(TmTimestamp.FORMAT, timestamp);
        return d == null ? "" : new SimpleDateFormat(format).format(d);
    }
}
