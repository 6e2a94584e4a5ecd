/*
 * Modal dialog that collects slideshow options for a list of photos: quality, an optional interval
 * in seconds, navigation, shuffle and repeat. The constructor builds and lays out the widgets,
 * swaps in localized texts, restores the values saved under the "20.player.*" keys and only then
 * attaches the interval checkbox listener. Cancel and Escape just hide the dialog; Start hides it,
 * saves the options and opens the slideshow on a background thread while a wait dialog is shown.
 * The public getters expose the current widget state, with flags stored as "J" or "N".
 */
package rensanix.slideshow;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.gui.standard.wait.TmDialogWait;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

public class PlayerSettingsDialog extends JDialog implements TmListenersInterface {

    /**
     * Source of the localized texts and of the stored player settings.
     */
    Controller controller;
    List photos;
    /**
     * Always refers to this dialog; StartSlideshowTask passes it to the slideshow frame.
     */
    PlayerSettingsDialog dialog;
    /**
     * Stays false until the constructor has finished and is reported through isFormInitialisiert.
     */
    private boolean formInitialised = false;
    private ButtonGroup qualityGroup;
    private JButton cancelButton;
    private JButton startButton;
    private JCheckBox navigationCheck;
    private JCheckBox intervalCheck;
    private JCheckBox shuffleCheck;
    private JCheckBox repeatCheck;
    private JLabel qualityLabel;
    private JLabel secondsLabel;
    private JPanel buttonPanel;
    private JRadioButton highRadio;
    private JRadioButton mediumRadio;
    private JTextField intervalField;

    public PlayerSettingsDialog(Controller controller, List photos) {
        // The second argument makes the dialog modal, owned by the controller's main window.
        super(controller.getGui(), true);
        // Must run first because every later step touches the widgets it creates; it does not use
        // controller, so assigning that afterwards is fine.
        initComponents();
        this.controller = controller;
        this.photos = photos;
        dialog = this;
        // Centering relies on the size that pack computed at the end of initComponents.
        initWindow();
        applyLocalizedTexts();
        // Runs before the field listener is attached, so loadSettings sets the interval field's
        // enabled state itself.
        loadSettings();
        initFieldListener();
        startButton.requestFocus();
        formInitialised = true;
    }

    /**
     * Replaces the German default texts from initComponents; labels preceding a value get a
     * trailing colon.
     */
    private void applyLocalizedTexts() {
        setTitle(controller.s("foto-player"));
        qualityLabel.setText(controller.s("qualitaet_der_fotos") + ":");
        highRadio.setText(controller.s("hoch"));
        mediumRadio.setText(controller.s("mittel"));
        intervalCheck.setText(controller.s("mit_zeitinterval") + ":");
        secondsLabel.setText(controller.s("sekund(en)"));
        navigationCheck.setText(controller.s("navigationsmenue_anzeigen"));
        shuffleCheck.setText(controller.s("zufaellige_reihenfolge"));
        repeatCheck.setText(controller.s("automatisch_wiederholen"));

        startButton.setText(controller.s("starten"));
        cancelButton.setText(controller.s("abbrechen"));
    }

    private void initFieldListener() {
        // ID 1 is what feldeGeaendert checks to react to this checkbox.
        TmListeners.initListener(this, intervalCheck, 1);
    }

    private void initComponents() {
        qualityGroup = new ButtonGroup();
        navigationCheck = new JCheckBox();
        buttonPanel = new JPanel();
        cancelButton = new JButton();
        startButton = new JButton();
        qualityLabel = new JLabel();
        highRadio = new JRadioButton();
        mediumRadio = new JRadioButton();
        intervalCheck = new JCheckBox();
        intervalField = new JTextField();
        secondsLabel = new JLabel();
        shuffleCheck = new JCheckBox();
        repeatCheck = new JCheckBox();

        // Closing the window disposes the dialog, whereas Cancel and Escape only hide it.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        navigationCheck.setText("Navigationsmenü anzeigen");

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener(this));

        startButton.setIcon(new ImageIcon(getClass().getResource("/play24.png"))); // NOI18N
        startButton.setText("Starten");
        startButton.addActionListener(new StartListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The stretching leading gap pushes both buttons to the right edge, Start before Cancel,
        // each 33 pixels high.
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(startButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap()));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(startButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        qualityLabel.setText("Qualität der Fotos:");

        qualityGroup.add(highRadio);
        // The button group keeps one quality selected; high is the default until loadSettings
        // finds "mittel".
        highRadio.setSelected(true);
        highRadio.setText("Hoch");

        qualityGroup.add(mediumRadio);
        mediumRadio.setText("Mittel");

        intervalCheck.setText("Mit Zeitinterval:");

        // Default of 2 seconds, replaced by any nonzero saved value in loadSettings.
        intervalField.setText("2");

        secondsLabel.setText("Sekunden");

        shuffleCheck.setText("Zufällige Reihenfolge");

        repeatCheck.setText("Automatisch wiederholen");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Label on the left, all options stacked in one column to its right; the interval field is
        // fixed at 35 pixels wide.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(qualityLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(repeatCheck).addComponent(shuffleCheck).addComponent(mediumRadio).addComponent(highRadio).addComponent(navigationCheck).addGroup(layout.createSequentialGroup().addComponent(intervalCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(intervalField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(secondsLabel))).addContainerGap(139, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(qualityLabel).addComponent(highRadio)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(mediumRadio).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(intervalCheck).addComponent(intervalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(secondsLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(navigationCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(shuffleCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(repeatCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        pack();
    }

    final void onCancel(ActionEvent event) {
        setVisible(false);
    }

    final void onStart(ActionEvent event) {
        startSlideshow();
    }

    /**
     * Settings are saved before the worker starts, so the stored values match the slideshow being
     * opened.
     */
    public void startSlideshow() {
        setVisible(false);
        saveSettings();

        TmDialogWait dlgWait = TmDialogWait.getInstance(controller);

        // The slideshow frame is built on this new thread; StartSlideshowTask hides and disposes
        // the wait dialog once the frame exists.
        new Thread(new StartSlideshowTask(this, dlgWait)).start();

        dlgWait.setVisible(true);
    }

    private void initWindow() {
        registerEscapeKey();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: a 1920x1080 screen and a 400x300 dialog give the location (760, 390).
        setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);
    }

    private void registerEscapeKey() {
        ActionListener actionListener = new HideDialogListener(this);

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component has focus.
        this.getRootPane().registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Returns 1 for high and 2 for medium quality.
     */
    public int getQuality() {
        if (highRadio.isSelected()) {
            return 1;
        }
        else {
            return 2;
        }
    }

    public boolean isNavigationShown() {
        return navigationCheck.isSelected();
    }

    public boolean isShuffle() {
        return shuffleCheck.isSelected();
    }

    public boolean isRepeat() {
        return repeatCheck.isSelected();
    }

    /**
     * Returns 0 when the interval is switched off; otherwise the parsed field text, with 0 passed
     * to TmUtils.pars as the fallback.
     */
    public int getIntervalSeconds() {
        if (!intervalCheck.isSelected()) {
            return 0;
        }

        int seconds = TmUtils.pars(intervalField.getText(), 0);
        return seconds;
    }

    /**
     * Quality is stored as "hoch" or "mittel" and each checkbox as "J" or "N".
     */
    private void saveSettings() {
        if (highRadio.isSelected()) {
            String value = "hoch";
            controller.setDBEinstellung("20.player.qua", value);
        }
        else {
            String value = "mittel";
            controller.setDBEinstellung("20.player.qua", value);
        }

        if (intervalCheck.isSelected()) {
            String value = "J";
            controller.setDBEinstellung("20.player.chzeit", value);
        }
        else {
            String value = "N";
            controller.setDBEinstellung("20.player.chzeit", value);
        }

        {
            // The seconds are saved even when the interval is switched off, so the number is kept
            // for the next time it is enabled.
            int seconds = TmUtils.pars(intervalField.getText(), 0);
            controller.setDBEinstellung("20.player.sek", seconds);
        }

        if (navigationCheck.isSelected()) {
            String value = "J";
            controller.setDBEinstellung("20.player.navi", value);
        }
        else {
            String value = "N";
            controller.setDBEinstellung("20.player.navi", value);
        }

        if (shuffleCheck.isSelected()) {
            String value = "J";
            controller.setDBEinstellung("20.player.chzufall", value);
        }
        else {
            String value = "N";
            controller.setDBEinstellung("20.player.chzufall", value);
        }

        if (repeatCheck.isSelected()) {
            String value = "J";
            controller.setDBEinstellung("20.player.wiederh", value);
        }
        else {
            String value = "N";
            controller.setDBEinstellung("20.player.wiederh", value);
        }
    }

    /**
     * Each option is only switched on: a missing or other value leaves the default set in
     * initComponents, so only "J" turns a checkbox on.
     */
    private void loadSettings() {
        // Einstellungen bezueglich Qualstaet der Fotos:
        {
            String value = controller.getDBEinstellung("20.player.qua");
            if ((value != null) && (value.equals("mittel"))) {
                mediumRadio.setSelected(true);
            }
        }

        // "Mit Zeitinterval":
        {
            String value = controller.getDBEinstellung("20.player.chzeit");
            if ((value != null) && (value.equals("J"))) {
                intervalCheck.setSelected(true);
                // Both branches set the enabled state, so the interval field matches the checkbox
                // from the start even though the listener is not attached yet.
                TmTextEdit.setEnabled(intervalField, true);
            }
            else {
                TmTextEdit.setEnabled(intervalField, false);
            }
        }

        // "Sekunden":
        {
            int anzSekunden = controller.getDBEinstellungInt("20.player.sek");
            // A stored 0 keeps the default text, so zero seconds cannot be restored from settings.
            if (anzSekunden != 0) {
                intervalField.setText("" + anzSekunden);
            }
        }

        // "Navigationsmenu anzeigen":
        {
            String value = controller.getDBEinstellung("20.player.navi");
            if ((value != null) && (value.equals("J"))) {
                navigationCheck.setSelected(true);
            }
        }

        // "Zufällige Reihenfolge":
        {
            String value = controller.getDBEinstellung("20.player.chzufall");
            if ((value != null) && (value.equals("J"))) {
                shuffleCheck.setSelected(true);
            }
        }

        // "Automatisch wiederholen":
        {
            String value = controller.getDBEinstellung("20.player.wiederh");
            if ((value != null) && (value.equals("J"))) {
                repeatCheck.setSelected(true);
            }
        }
    }

    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    /**
     * Callback for registered fields; for field 1 the interval field is editable only while its
     * checkbox is ticked.
     */
    public void feldeGeaendert(int feldID) {
        if (feldID == 1) {
            TmTextEdit.setEnabled(intervalField, intervalCheck.isSelected());
        }
    }

    /**
     * Only sets the widgets, with 5 seconds and shuffle and repeat on; nothing is stored until
     * Start calls saveSettings.
     */
    public void resetDefaults() {
        highRadio.setSelected(true);
        intervalCheck.setSelected(true);
        intervalField.setText("5");
        navigationCheck.setSelected(false);
        shuffleCheck.setSelected(true);
        repeatCheck.setSelected(true);
    }
}
