// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

/**
 * The program's data: tables of rows, column and sort layouts, templates and the installation,
 * all kept as files in the data folder.
 */
public class Data {

    private final Map<Integer, Tabelle> tabellen = new HashMap<>();
    private final TabellenSpalten tabellenSpalten = new TabellenSpalten();
    private final TabellenSortierungen tabellenSortierungen = new TabellenSortierungen();
    private final Installation installation = new Installation();
    private final DataVorlagen dataVorlagen = new DataVorlagen();

    /** The rows of a table; the second number names a view and is the same rows. */
    public synchronized Tabelle getTabelle(int tabNr, int tabIndex) {
        Tabelle t = tabellen.get(tabNr);
        if (t == null) {
            t = new Tabelle(tabNr, new File(TmTemplate.DATA_PFAD, "tabellen" + File.separator + tabNr + ".txt"));
            tabellen.put(tabNr, t);
        }
        return t;
    }

    public void add(int tabNr, DataboxZeile zeile) {
        getTabelle(tabNr, 0).add(zeile);
    }

    public void updateTabelle(int tabNr, DataboxZeile zeile) {
        getTabelle(tabNr, 0).update(zeile);
    }

    public void remove(int tabNr, DataboxZeile zeile) {
        getTabelle(tabNr, 0).remove(zeile);
    }

    public void removeAlleZeilen(int tabNr) {
        getTabelle(tabNr, 0).clear();
    }

    public TabellenSpalten getTabellenSpalten() {
        return tabellenSpalten;
    }

    public TabellenSortierungen getTabellenSortierungen() {
        return tabellenSortierungen;
    }

    public Installation getInstallation() {
        return installation;
    }

    public DataVorlagen getDataVorlagen() {
        return dataVorlagen;
    }

    /** Copies a resource of the program into the data folder once, when the program holds it. */
    public static void kopieDatei_nach_DataVerz(Class<?> c, String resourceDir, String name) {
        File target = new File(TmTemplate.DATA_PFAD, name);
        try (InputStream in = c.getResourceAsStream(resourceDir + name)) {
            if (in == null || target.exists()) {
                return;
            }
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath());
        } catch (Exception e) {
            TmLog.log("kopieDatei_nach_DataVerz: " + e);
        }
    }
}
