// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.tmUtils;

/**
 * A named text, such as a template.
 */
public class TmString {

    private final String name;
    private final String text;

    public TmString(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
