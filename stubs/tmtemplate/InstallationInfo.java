// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

/**
 * What is known of the installation at this start.
 */
public class InstallationInfo {

    private final int starts;

    InstallationInfo(int starts) {
        this.starts = starts;
    }

    /** The starts before this one; -1 when the program has never been started. */
    public int getStarts() {
        return starts;
    }
}
