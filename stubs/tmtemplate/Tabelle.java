// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

/**
 * The rows of one table, kept in a text file: the next id on the first line, then one row a line
 * (id and fields separated by tabs).
 */
public class Tabelle {

    private final int tabNr;
    private final File file;
    private final List<DataboxZeile> zeilen = new ArrayList<>();
    private int nextId = 1;

    Tabelle(int tabNr, File file) {
        this.tabNr = tabNr;
        this.file = file;
        load();
    }

    public List<DataboxZeile> getZeilen() {
        return zeilen;
    }

    public DataboxZeile getObjById(int id) {
        for (DataboxZeile z : zeilen) {
            if (z.getId() == id) {
                return z;
            }
        }
        return null;
    }

    public DataboxZeile getObjById(String id) {
        try {
            return getObjById(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The first row whose field equals the value, or null. */
    public DataboxZeile suchen(int feld, String value) {
        for (DataboxZeile z : zeilen) {
            if (z.get(feld).equals(value)) {
                return z;
            }
        }
        return null;
    }

    synchronized void add(DataboxZeile zeile) {
        zeile.setId(nextId++);
        zeilen.add(zeile);
        save();
    }

    synchronized void update(DataboxZeile zeile) {
        for (int i = 0; i < zeilen.size(); i++) {
            if (zeilen.get(i).getId() == zeile.getId()) {
                zeilen.set(i, zeile);
            }
        }
        save();
    }

    synchronized void remove(DataboxZeile zeile) {
        zeilen.removeIf(z -> z.getId() == zeile.getId());
        save();
    }

    synchronized void clear() {
        zeilen.clear();
        save();
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            nextId = Integer.parseInt(lines.get(0).trim());
            for (String line : lines.subList(1, lines.size())) {
                String[] parts = line.split("\t", -1);
                DataboxZeile z = new DataboxZeile();
                z.setId(Integer.parseInt(parts[0]));
                for (int i = 1; i < parts.length; i++) {
                    z.set(i - 1, unescape(parts[i]));
                }
                zeilen.add(z);
            }
        } catch (Exception e) {
            TmLog.log("Tabelle " + tabNr + ": " + e);
        }
    }

    private void save() {
        StringBuilder sb = new StringBuilder().append(nextId).append('\n');
        for (DataboxZeile z : zeilen) {
            sb.append(z.getId());
            for (int i = 0; i < z.size(); i++) {
                sb.append('\t').append(escape(z.get(i)));
            }
            sb.append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            TmLog.log("Tabelle " + tabNr + ": " + e);
        }
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                sb.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
