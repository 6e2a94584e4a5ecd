// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

/**
 * The program's log on the console.
 */
public class TmLog {

    public static void log(String text) {
        System.out.println(text);
    }
}
