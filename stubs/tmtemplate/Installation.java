// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

/**
 * The installation of the program; counts its starts in the settings.
 */
public class Installation {

    private final InstallationInfo info;

    Installation() {
        int starts = -1;
        try {
            starts = Integer.parseInt(Einstellungen.get("install.starts"));
        } catch (Exception e) {
            // never started before
        }
        info = new InstallationInfo(starts);
        Einstellungen.set("install.starts", "" + (starts + 1));
    }

    public InstallationInfo getInstallation() {
        return info;
    }
}
