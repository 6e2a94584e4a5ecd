// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import java.awt.Cursor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

/**
 * Program controller: texts, data, settings and the main window.
 */
public abstract class Controller {

    protected List<String> wwwLangTutorials;

    private final String version;
    private final Data data;
    private JFrame gui;
    private Properties texts;
    private String textsLang;

    /** The first name, of the program's table file, is not needed: each table has its own file. */
    public Controller(String tabellenDatei, String version) {
        this.version = version;
        this.data = new Data();
    }

    /** The pages of the first-start wizard. */
    public abstract List getWizardPanels(boolean showLangPanel);

    public String getVersion() {
        return version;
    }

    /** Text of the key in the chosen language, else in English, else the key itself. */
    public String s(String key) {
        if (texts == null || !TmTemplate.getLang().equals(textsLang)) {
            textsLang = TmTemplate.getLang();
            texts = new Properties();
            loadTexts("en");
            loadTexts(textsLang);
        }
        return texts.getProperty(key, key);
    }

    private void loadTexts(String lang) {
        try (InputStream in = Controller.class.getResourceAsStream("/texts_" + lang + ".properties")) {
            if (in != null) {
                texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            TmLog.log("texts: " + e);
        }
    }

    public Data getData() {
        return data;
    }

    public String getDBEinstellung(String key) {
        return Einstellungen.get(key);
    }

    public int getDBEinstellungInt(String key) {
        try {
            return Integer.parseInt(Einstellungen.get(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public long getDBEinstellungLong(String key) {
        try {
            return Long.parseLong(Einstellungen.get(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setDBEinstellung(String key, String value) {
        Einstellungen.set(key, value);
    }

    public void setDBEinstellung(String key, int value) {
        Einstellungen.set(key, "" + value);
    }

    public JFrame getGui() {
        return gui;
    }

    public void setGui(JFrame gui) {
        this.gui = gui;
    }

    public DataboxZeile newDto() {
        return new DataboxZeile();
    }

    public static boolean isMacOs() {
        return System.getProperty("os.name", "").toLowerCase().contains("mac");
    }

    public void setCursorWait() {
        if (gui != null) {
            gui.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        }
    }

    public void setCursorDefault() {
        if (gui != null) {
            gui.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void showFehler(Exception e) {
        showFehler("" + e);
    }

    /** Logs the message and shows it in a window that does not block the caller. */
    public void showFehler(String message) {
        TmLog.log("Fehler: " + message);
        if (java.awt.GraphicsEnvironment.isHeadless()) {
            return;
        }
        SwingUtilities.invokeLater(() -> {
            JOptionPane pane = new JOptionPane(message, JOptionPane.ERROR_MESSAGE);
            javax.swing.JDialog dialog = pane.createDialog(gui, s("fehler"));
            dialog.setModal(false);
            dialog.setVisible(true);
        });
    }

    /** Display format of times. */
    public String getFormatTmZeitLang() {
        return "HH:mm:ss";
    }

    /** The maker's plug-in system is not part of this stand-in: no plug-in adds a tab. */
    public void loadPlugins(JTabbedPane tabbedPane) {
        TmLog.log("Plugins: none installed.");
    }
}
