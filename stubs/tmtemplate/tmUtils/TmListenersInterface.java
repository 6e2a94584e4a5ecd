// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

/**
 * A form whose fields report their changes.
 */
public interface TmListenersInterface {

    /** False while the form fills its fields itself. */
    boolean isFormInitialisiert();

    void feldeGeaendert(int feldId);
}
