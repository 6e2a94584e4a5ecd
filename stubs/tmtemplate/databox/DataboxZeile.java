// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a table: text fields and the id that the table gives it when it is added.
 */
public class DataboxZeile {

    private int id;
    private final List<String> felder = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The field's text; an unset field is "". */
    public String get(int feld) {
        if (feld < 0 || feld >= felder.size() || felder.get(feld) == null) {
            return "";
        }
        return felder.get(feld);
    }

    public void set(int feld, String value) {
        while (felder.size() <= feld) {
            felder.add("");
        }
        felder.set(feld, value == null ? "" : value);
    }

    public void set(int feld, int value) {
        set(feld, "" + value);
    }

    /** The number of fields held. */
    public int size() {
        return felder.size();
    }
}
