// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Timestamps: date and time of now.
 */
public class TmTimestamp {

    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getCurTimeStamp() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    /** Now as a part of a file name. */
    public static String getCurTimestampVerzname() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
    }
}
