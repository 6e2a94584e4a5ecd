// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

/**
 * Told of a result, such as the row chosen in a dictionary.
 */
public interface IListener {

    void updateListener(Object o);
}
