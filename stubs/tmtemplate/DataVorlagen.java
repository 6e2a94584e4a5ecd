// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;

/**
 * The program's templates, one file each in the folder "vorlagen" of the data folder.
 */
public class DataVorlagen {

    private final List<String> namen = new ArrayList<>();

    /** Registers the default templates; a template the user already has is kept. */
    public void initVorlagen(Controller controller, List<TmString> vorlagen) {
        for (TmString v : vorlagen) {
            if (!namen.contains(v.getName())) {
                namen.add(v.getName());
            }
            if (!file(v.getName()).exists()) {
                setVorlage(v.getName(), v.getText());
            }
        }
    }

    public List<String> getNamen() {
        return namen;
    }

    public String getVorlage(String name) {
        try {
            return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public void setVorlage(String name, String text) {
        try {
            file(name).getParentFile().mkdirs();
            Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            TmLog.log("Vorlage " + name + ": " + e);
        }
    }

    private File file(String name) {
        return new File(TmTemplate.DATA_PFAD, "vorlagen" + File.separator + name);
    }
}
