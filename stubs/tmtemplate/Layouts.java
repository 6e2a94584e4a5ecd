// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import tmtemplate.tmUtils.TmLog;

/**
 * Layouts of the table views (columns or sortings), one per table number and view, kept in a file
 * of the data folder.
 */
class Layouts<T extends Serializable> {

    private final String fileName;
    private HashMap<String, T> layouts;

    Layouts(String fileName) {
        this.fileName = fileName;
    }

    private File file() {
        return new File(TmTemplate.DATA_PFAD, fileName);
    }

    @SuppressWarnings("unchecked")
    synchronized T get(int tabNr, int tabIndex) {
        if (layouts == null) {
            layouts = new HashMap<>();
            if (file().exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
                    layouts = (HashMap<String, T>) in.readObject();
                } catch (Exception e) {
                    TmLog.log(fileName + ": " + e);
                }
            }
        }
        return layouts.get(tabNr + "_" + tabIndex);
    }

    synchronized void set(int tabNr, int tabIndex, T layout) {
        get(tabNr, tabIndex);
        layouts.put(tabNr + "_" + tabIndex, layout);
        file().getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(layouts);
        } catch (Exception e) {
            TmLog.log(fileName + ": " + e);
        }
    }
}
