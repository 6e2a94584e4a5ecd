// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

import java.text.NumberFormat;

import tmtemplate.Controller;

/**
 * Numbers for display.
 */
public class TmZahl {

    public static String getZahlToString(Controller controller, int zahl) {
        return NumberFormat.getIntegerInstance().format(zahl);
    }
}
