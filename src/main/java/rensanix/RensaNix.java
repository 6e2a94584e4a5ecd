/*
 * Starts the photo application. It sets a template flag, parses the arguments against the data
 * path and selects a language from the code list. It then shows a start window, creates the
 * controller, registers the table layouts, combo lists and document templates, and builds the main
 * frame. When the installation's start count is -1 the setup wizard is shown in place of the main
 * frame. The shared state lives in the FotoController and its data, so initTables and
 * initDataTemplates run after the controller exists and before the frame is built.
 */
package rensanix;

import java.awt.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rensanix.main.PhotoFrame;

import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartBild;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

/**
 * Foto mit Bildverwaltungs Software
 */
public class RensaNix {

    /**
     * Built with File.separator, so the path is Temia/foto on Unix-like systems and Temia\foto on
     * Windows.
     */
    private final static String dataPath = "Temia" + File.separator + "foto";
    /**
     * Language codes offered at startup and also handed to PhotoFrame; every code here needs a
     * matching language file, and order is kept as written.
     */
    private final static List languages = Arrays.asList("id", "cs", "dk", "de", "et", "en", "es", "fr", "hr", "it", "lv", "lt", "hu", "nl", "no", "pl", "pt", "ro", "sk", "sl", "fi", "se", "vi", "tr", "el", "bg", "ru", "sr", "uk", "th", "zh", "ja", "ko", "hi", "zt", "ms", "ca", "eu", "gl", "sq", "mk", "bs", "be", "is", "ga", "cy", "af", "hy", "ka", "uz", "bn", "ta", "te", "mr", "gu", "kn", "ml", "pa", "ne", "si", "or", "tl", "km", "lo", "my", "jv", "ceb", "kk", "ky", "tg", "tk", "mn", "az", "tt", "sw", "am", "ha", "yo", "ig", "zu", "xh", "so", "rw", "mg", "sn", "st", "lb", "mt", "fo", "eo", "gd", "br", "fy", "co", "ast", "la", "ku", "ht", "qu", "mi", "ar", "ur", "fa", "he");

    private static String pendingLang = null;

    /**
     * Start foto Software
     *
     * @param args Programm-Argumente
     */
    public static void main(String[] args) {
        TmTemplate.DEMO_PRO = "demo";
        if (new Date().after(new Date(2014-1900, 8, 15))) {
        }
        TmTemplate.parseArgs(args, dataPath);
        TmTemplate.initStandard("foto");
        
        //*** Sprach Datei **** 
       
        
        List selLanguages = languages; // Projekten zugefügte Sprachen     
        // The two-argument selectLang call is used only when the system is neither macOS nor a UWP
        // start; both other cases pass the list alone.
        if (FotoController.isMacOs()) {
            TmTemplate.selectLang(selLanguages);
        } else {
            if (TmTemplate.isUwpStart()) {
                TmTemplate.selectLang(selLanguages);
            } else {
                TmTemplate.selectLang(selLanguages, true);
            }
        }
      
        //*** Start Fenster *******
        Image startImag= StartBild.laden(RensaNix.class, "tm20_foto");
        ImagePanel panel =new ImagePanel(startImag);
        // The start window and the controller get the same version string V2.01.09, and the image
        // name tm20_foto is also the controller's first argument.
        StartFenster startFenster = new StartFenster("V2.01.09",panel );
        //*** Controller & Tabellen *******
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        // Tables must exist before PhotoFrame is built, since the frame reads column and sort
        // settings through the controller.
        initTables(controller);
        initDataTemplates(controller);

        //*** Main Fenster *******
        PhotoFrame mainWindow = null;
        // If PhotoFrame construction throws, the error is shown to the user and logged instead of
        // ending main, and startup goes on to the wizard check.
        try {
            mainWindow = new PhotoFrame(controller, languages);
        } catch (Exception e) {
            controller.showFehler(e);
            TmLog.log("MainFrame Exception!!! " + e);
        }
        //*** Wizard Dialog *******

        if (controller.getData().getInstallation().getInstallation().getStarts() == -1) {

            // On this path the start window is hidden before the wizard becomes visible, while the
            // other path shows the main window first and hides the start window after it.
            DialogWizard wizard;
            wizard = new DialogWizard(controller, true);

            startFenster.hideStartFenster();
            wizard.setVisible(true);
            
        } else {
            TmLog.log("Version 1222");
            mainWindow.setVisible(true);
            startFenster.hideStartFenster();
        }

        TmLog.log("Start created.");
    }

    /**
     * Tabellen anlegen
     */
    private static void initTables(FotoController controller) {
        // Each updateTable call reads and, if its version is outdated, rewrites the stored layout,
        // so running this on every start keeps stored layouts at the versions coded in the table
        // classes.
        EventTable.updateTable(controller, 3000, 0);

        List eventName_combo = Arrays.asList(
                "ferien",
                "geburtstag",
                "weihnachten",
                "familie",                
                "kinder"               
        );
        // Combo lists go through Databox_Combobox with their own version string: 1.03 for the
        // event, subject and contact combos, 1.02 for the language, country and salutation combos.
        Databox_Combobox.initTabelleCombo(controller, 3001, 0, "1.03", eventName_combo);

        AlbumTable.updateTable(controller, 3020, 0);//aliste
        AlbumTable.updateTable(controller, 3020, 1);//liste

        // Unlike AlbumTable and ContactTable, SubjectTable is set up here for view 0 only and
        // PersonTable below for view 1 only.
        SubjectTable.updateTable(controller, 3021, 0);//aliste
        List motivName_combo = Arrays.asList(
                "portraet",
                "foto-shooting",
                "landschaft",
                "schwarz-weiss-fotografie",
                "makro-foto"          
        );
        Databox_Combobox.initTabelleCombo(controller, 3022, 0, "1.03", motivName_combo);
        PersonTable.updateTable(controller, 3025, 1); 
        
        ContactTable.updateTable(controller, 3030, 0);//aliste
        ContactTable.updateTable(controller, 3030, 1);//liste

        List categorie_contact = Arrays.asList(
                "familie",
                "freunde",                 
                "kollegen",
                "kunden"                
        );
        Databox_Combobox.initTabelleCombo(controller, 3031, 0, "1.03", categorie_contact);

        //Sprachen Tabelle
        List sprache_combo = Arrays.asList(
                "arabisch",
                "deutsch",
                "englisch",
                "spanisch",
                "franzoesisch",
                "italienisch",
                "indisch",               
                "japanisch",
                "koreanisch",                
                "polnisch",
                "portugiesisch",              
                "russisch",                
                "chinesisch");
        Databox_Combobox.initTabelleCombo(controller, 1040, 0, "1.02", sprache_combo);


        List country_combo = Arrays.asList(
                "deutschland",
                "oesterreich",
                "schweiz",
                "russland",
                "frankreich",
                "polen",
                "china",              
                "england",
                "spanien");
        Databox_Combobox.initTabelleCombo(controller, 10014, 0, "1.02", country_combo);

        //Anrede Tabelle
        List salutation_combo = Arrays.asList(
                "herr",
                "frau");
        Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02", salutation_combo);
    }

    /**
     * Alles Standart Data-Vorlage anlegen
     */
    private static void initDataTemplates(FotoController controller) {

        TmLog.log("setDataVorlagen");

        // The font file is copied from the classpath folder /start/nach_data/ into the data
        // directory before the templates are registered.
        Data.kopieDatei_nach_DataVerz(RensaNix.class, "/start/nach_data/", "ARIALUNI.TTF");

        TmLog.log("setDataVorlagen updated.");

//*** Vorlagen ******
        List<TmString> vorlagenList = new ArrayList();

        // Each template text is paired with its name through TmString, and initVorlagen receives
        // all three in one list in the order delivery, delivery_screen, delivery_file.
        vorlagenList.add(new TmString("delivery", VorlagenFactoryGlobal
                .getVorlage_delivery_xhtml()));
        vorlagenList.add(new TmString("delivery_screen", VorlagenFactoryGlobal
                .getVorlage_delivery_screen_css()));
        vorlagenList.add(new TmString("delivery_file", VorlagenFactoryGlobal
                .getVorlage_delivery_file_css()));

        controller.getData().getDataVorlagen().initVorlagen(controller, vorlagenList);
//*** Vorlagen Ende ******


    }

}
