/*
 * Modal dialog that links contacts to one owner id: the left table shows contact rows of data
 * table 3030, and the right table shows those rows of table 3025 whose column 0 equals the owner
 * id. The arrow buttons copy the selected contacts into new assignment rows or delete the selected
 * assignment rows. After either, both filters are rebuilt, the tables and count labels refreshed
 * and the IListener notified. Typing in the search field reaches feldeGeaendert, which refilters
 * the contacts and stores the term in the FotoController. The new, edit and delete buttons work on
 * table 3030, and editor callbacks come back through aktualisiereKontakte, while each small
 * listener class forwards one event to a package-private method here.
 */
package rensanix.kontaktauswahl;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import rensanix.FotoController;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * Ein Dialog, um Kontakte mit einem Datenobjekt zu verknüpfen. Der Listener wird aufgerufen, wenn Kontakte hinzugefügt oder entfernt
 * wurden.
 */
public class KontaktAuswahlDialog extends JDialog implements TmListenersInterface
    {

    /**
     * Supplies the GUI parent, the localized texts via s(), the data store behind both tables and
     * the remembered search term; every data access in this class goes through it.
     */
    private FotoController    kontext;
    /**
     * Owner whose assignments are edited; it is compared as its decimal string with column 0 of
     * assignment rows, so 42 matches "42" but not "042".
     */
    private int               ownerId;
    /**
     * Model built by TmTabelle.setTabMod for the contact table; getObjNachIndex maps a selected
     * row index back to its DataboxZeile.
     */
    private TabellenModell    kontaktModell;
    /**
     * Condition set of the contact table, cleared and rebuilt by aktualisiereKontaktFilter on
     * every refresh.
     */
    private PanelEinstellungListe_Filter_BenDef
                              kontaktFilter;
    /**
     * Model of the assigned table, used by entfernen to map selected rows to assignment rows.
     */
    private TabellenModell    zugeordnetModell;
    /**
     * Condition set of the assigned table; after each rebuild it holds the single condition that
     * column 0 equals the owner id.
     */
    private PanelEinstellungListe_Filter_BenDef
                              zugeordnetFilter;
    /**
     * Notified with null after every add or remove so the caller can react to changed assignments.
     */
    private IListener       listener;
    /**
     * Stays false until the constructor's last step; isFormInitialisiert exposes it.
     */
    private boolean           formInitialisiert = false;
    private JButton           schliessenButton;
    /**
     * Package-private so KontaktTabellenAuswahlListener can enable and disable it.
     */
    JButton                   hinzufuegenButton;
    /**
     * Package-private so ZugeordnetAuswahlListener can enable and disable it.
     */
    JButton                   entfernenButton;
    private JButton           loeschenButton;
    private JButton           aendernButton;
    private JButton           kontaktEinstellungenButton;
    private JButton           zugeordnetEinstellungenButton;
    private JButton           neuButton;
    private JLabel            kontaktAnzahlLabel;
    private JLabel            zugeordnetAnzahlLabel;
    /**
     * Package-private so the selection listeners can read its selected rows.
     */
    JTable                    kontaktTabelle;
    JTable                    zugeordnetTabelle;
    private JLabel            filterLabel;
    private JPanel            kontaktPanel;
    private JPanel            zugeordnetPanel;
    private JPanel            pfeilPanel;
    private JPanel            hinzufuegenPanel;
    private JPanel            entfernenPanel;
    private JPanel            schliessenPanel;
    private JScrollPane       kontaktScroll;
    private JScrollPane       zugeordnetScroll;
    private JTextField        suchFeld;

    /**
     * Builds and packs the components first, because zentriereDialog needs the packed size;
     * kontext is assigned only afterwards, so erstelleKomponenten must not use it. The dialog is
     * modal to kontext.getGui(), and the constructor itself never calls setVisible(true).
     */
    public KontaktAuswahlDialog(FotoController kontext, int ownerId, IListener listener)
        {
        super(kontext.getGui(), true);
        erstelleKomponenten();
        this.kontext = kontext;
        this.ownerId = ownerId;
        this.listener = listener;
        zentriereDialog();
        initTexte();
        // Runs after initTexte, so the remembered search term is already in suchFeld before any
        // listener is attached to it.
        registriereListener();
        initKontaktTabelle();
        initZugeordnetTabelle();
        // Set last, so isFormInitialisiert reports false during all the set-up calls above.
        formInitialisiert = true;
        }

    /**
     * Replaces the builder placeholder texts with localized ones; the casts hold because
     * erstelleKomponenten gave both panels titled borders.
     */
    private void initTexte()
        {
        setTitle(kontext.s("bitte_auswaehlen"));
        ((TitledBorder) kontaktPanel.getBorder()).setTitle(kontext.s("kontakte"));
        filterLabel.setText(kontext.s("filterbegriff") + ":");
        ((TitledBorder) zugeordnetPanel.getBorder()).setTitle(kontext.s("hinzugefuegt"));
        schliessenButton.setText(kontext.s("schliessen"));
        suchFeld.setText(kontext.getKontaktSuchbegriff());
        // Both arrow buttons start disabled; the selection listeners enable them once a row is
        // selected in the matching table.
        hinzufuegenButton.setEnabled(false);
        entfernenButton.setEnabled(false);
        }

    /**
     * Connects suchFeld to feldeGeaendert with mode 0, and adds the selection listeners that
     * switch the arrow buttons.
     */
    private void registriereListener()
        {
        TmListeners.initListener(this, suchFeld, 0);
        kontaktTabelle.getSelectionModel().addListSelectionListener(new KontaktTabellenAuswahlListener(this));
        zugeordnetTabelle.getSelectionModel().addListSelectionListener(new ZugeordnetAuswahlListener(this));
        }

    /**
     * Creates and lays out every component with fixed placeholder texts and four-by-four empty
     * table models; setTabMod later replaces the models and initTexte the texts. It reads no field
     * that the constructor assigns, which is why it can run before kontext is set.
     */
    private void erstelleKomponenten()
        {
        zugeordnetPanel = new JPanel();
        zugeordnetAnzahlLabel = new JLabel();
        zugeordnetEinstellungenButton = new JButton();
        zugeordnetScroll = new JScrollPane();
        zugeordnetTabelle = new JTable();
        kontaktPanel = new JPanel();
        neuButton = new JButton();
        aendernButton = new JButton();
        loeschenButton = new JButton();
        filterLabel = new JLabel();
        suchFeld = new JTextField();
        kontaktAnzahlLabel = new JLabel();
        kontaktEinstellungenButton = new JButton();
        kontaktScroll = new JScrollPane();
        kontaktTabelle = new JTable();
        pfeilPanel = new JPanel();
        hinzufuegenPanel = new JPanel();
        hinzufuegenButton = new JButton();
        entfernenPanel = new JPanel();
        entfernenButton = new JButton();
        schliessenPanel = new JPanel();
        schliessenButton = new JButton();

        // Closing through the window frame disposes the dialog, while the Schließen button and
        // Escape only hide it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        zugeordnetPanel.setBorder(BorderFactory.createTitledBorder("Hinzugefügt"));

        zugeordnetAnzahlLabel.setText("[0]");

        zugeordnetEinstellungenButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        zugeordnetEinstellungenButton.setToolTipText("");
        zugeordnetEinstellungenButton.addActionListener(new PlatzhalterZugeordnetListener(this));

        zugeordnetTabelle.setModel(new DefaultTableModel(new Object[][]
            {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            }, new String[]
            {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }));
        zugeordnetTabelle.setRowHeight(20);
        zugeordnetScroll.setViewportView(zugeordnetTabelle);

        GroupLayout zugeordnetLayout = new GroupLayout(zugeordnetPanel);
        zugeordnetPanel.setLayout(zugeordnetLayout);
        zugeordnetLayout.setHorizontalGroup(
                zugeordnetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                zugeordnetLayout.createSequentialGroup().addContainerGap()
                                        .addGroup(zugeordnetLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(zugeordnetScroll, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE).addGroup(
                                                        zugeordnetLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
                                                                .addComponent(zugeordnetAnzahlLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(zugeordnetEinstellungenButton, GroupLayout.PREFERRED_SIZE, 32,
                                                                        GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        zugeordnetLayout.setVerticalGroup(zugeordnetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                        zugeordnetLayout.createSequentialGroup().addGap(14, 14, 14).addGroup(zugeordnetLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(zugeordnetEinstellungenButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE).addGroup(
                                        zugeordnetLayout.createSequentialGroup().addGap(9, 9, 9).addComponent(zugeordnetAnzahlLabel)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(zugeordnetScroll).addContainerGap()));

        kontaktPanel.setBorder(BorderFactory.createTitledBorder("Kontakte"));

        neuButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        neuButton.setToolTipText("");
        neuButton.addActionListener(new NeuAnlageListener(this));

        aendernButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        aendernButton.setToolTipText("");
        aendernButton.addActionListener(new BearbeitenListener(this));

        loeschenButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        loeschenButton.setToolTipText("");
        loeschenButton.addActionListener(new LoeschenListener(this));

        filterLabel.setText("Filterbegriff:");

        suchFeld.setText("jTextField1");

        kontaktAnzahlLabel.setText("[0]");

        kontaktEinstellungenButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        kontaktEinstellungenButton.setToolTipText("");
        kontaktEinstellungenButton.addActionListener(new PlatzhalterKontaktListener(this));

        kontaktTabelle.setModel(new DefaultTableModel(new Object[][]
            {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            }, new String[]
            {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }));
        kontaktTabelle.setRowHeight(20);
        kontaktScroll.setViewportView(kontaktTabelle);

        GroupLayout kontaktLayout = new GroupLayout(kontaktPanel);
        kontaktPanel.setLayout(kontaktLayout);
        kontaktLayout.setHorizontalGroup(kontaktLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                kontaktLayout.createSequentialGroup().addContainerGap()
                        .addGroup(kontaktLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(kontaktScroll, GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE).addGroup(
                                        kontaktLayout.createSequentialGroup().addComponent(neuButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout
                                                .PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(aendernButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(loeschenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(filterLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(suchFeld, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(kontaktAnzahlLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(kontaktEinstellungenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout
                                                        .PREFERRED_SIZE))).addContainerGap()));
        kontaktLayout.setVerticalGroup(kontaktLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING,
                kontaktLayout.createSequentialGroup().addGap(14, 14, 14).addGroup(kontaktLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(aendernButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(loeschenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(neuButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(kontaktEinstellungenButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE).addGroup(
                                kontaktLayout.createSequentialGroup().addGap(6, 6, 6).addGroup(kontaktLayout.createParallelGroup(GroupLayout
                                        .Alignment.BASELINE).addComponent(filterLabel).addComponent(suchFeld, GroupLayout.PREFERRED_SIZE, GroupLayout
                                        .DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(kontaktAnzahlLabel)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(kontaktScroll, GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE).addContainerGap()));

        // Two cells of equal height: the right arrow sits at the bottom of the upper cell, with a
        // gap of at least 233 above it, and the left arrow sits at the top of the lower cell, so
        // the two arrows meet near the vertical middle.
        pfeilPanel.setLayout(new GridLayout(2, 1));

        hinzufuegenButton.setIcon(new ImageIcon(getClass().getResource("/1rightarrow 24-24.png"))); // NOI18N
        hinzufuegenButton.addActionListener(new HinzufuegenListener(this));

        GroupLayout hinzufuegenLayout = new GroupLayout(hinzufuegenPanel);
        hinzufuegenPanel.setLayout(hinzufuegenLayout);
        hinzufuegenLayout.setHorizontalGroup(hinzufuegenLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                hinzufuegenLayout.createSequentialGroup().addContainerGap()
                        .addComponent(hinzufuegenButton, GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE).addContainerGap()));
        hinzufuegenLayout.setVerticalGroup(hinzufuegenLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING, hinzufuegenLayout.createSequentialGroup().addContainerGap(233, Short.MAX_VALUE)
                        .addComponent(hinzufuegenButton).addContainerGap()));

        pfeilPanel.add(hinzufuegenPanel);

        entfernenButton.setIcon(new ImageIcon(getClass().getResource("/1leftarrow 24-24.png"))); // NOI18N
        entfernenButton.addActionListener(new EntfernenListener(this));

        GroupLayout entfernenLayout = new GroupLayout(entfernenPanel);
        entfernenPanel.setLayout(entfernenLayout);
        entfernenLayout.setHorizontalGroup(entfernenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(entfernenLayout.createSequentialGroup().addContainerGap()
                        .addComponent(entfernenButton, GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE).addContainerGap()));
        entfernenLayout.setVerticalGroup(entfernenLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                entfernenLayout.createSequentialGroup().addContainerGap().addComponent(entfernenButton).addContainerGap(233,
                        Short.MAX_VALUE)));

        pfeilPanel.add(entfernenPanel);

        schliessenButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        schliessenButton.setText("Schließen");
        schliessenButton.addActionListener(new SchliessenListener(this));

        GroupLayout schliessenLayout = new GroupLayout(schliessenPanel);
        schliessenPanel.setLayout(schliessenLayout);
        schliessenLayout.setHorizontalGroup(schliessenLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                schliessenLayout.createSequentialGroup().addContainerGap(-1, Short.MAX_VALUE).addComponent(schliessenButton).addContainerGap()));
        schliessenLayout.setVerticalGroup(schliessenLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING, schliessenLayout.createSequentialGroup().addContainerGap(-1, Short.MAX_VALUE)
                        .addComponent(schliessenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        GroupLayout dialogLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(dialogLayout);
        // The contacts panel, the arrows and the assigned panel sit side by side at preferred
        // width, with the close panel stretched across the full width below them.
        dialogLayout.setHorizontalGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
                dialogLayout.createSequentialGroup().addContainerGap()
                        .addComponent(kontaktPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pfeilPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zugeordnetPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(
                schliessenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        dialogLayout.setVerticalGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING,
                dialogLayout.createSequentialGroup().addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(pfeilPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(
                                dialogLayout.createSequentialGroup().addContainerGap().addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment
                                        .LEADING).addComponent(kontaktPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(zugeordnetPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(schliessenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout
                                .DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        // Packing here fixes the size that zentriereDialog later reads through getWidth and
        // getHeight.
        pack();
        }

    /**
     * Opens the contact editor only when exactly one row is selected; with none or several the
     * click does nothing. The SucheRefreshListener handed to the editor reruns
     * aktualisiereKontakte.
     */
    final void bearbeiteAuswahl(ActionEvent evt)
        {
        int[] reihen = kontaktTabelle.getSelectedRows();
        if (reihen.length != 1)
            return;
        int reihe = reihen[0];
        DataboxZeile objekt = kontaktModell.getObjNachIndex(reihe);
        new DialogEinstellung_Edit(kontext, new ContactEditPanel(kontext), 3030, 0, new SucheRefreshListener(this), objekt,
                null);
        }

    /**
     * Collects the selected contacts and their names, asks for confirmation, then removes them
     * from table 3030; only the contact list is refreshed afterwards.
     */
    final void loeschen(ActionEvent evt)
        {
        int[] reihen = kontaktTabelle.getSelectedRows();
        List<DataboxZeile> zuLoeschen = new ArrayList<>();
        String namensListe = "";
        int reihe;
        for (int i = 0; i < reihen.length; i++)
            {
            reihe = reihen[i];
            DataboxZeile zl = kontaktModell.getObjNachIndex(reihe);
            if (zl != null)
                {
                zuLoeschen.add(zl);
                // Each name goes on its own line as column 5, followed by ", " and column 6 when
                // that is not empty; e.g. columns "Berg" and "" give "\nBerg".
                namensListe += "\n" + zl.get(5);
                if (!zl.get(6).isEmpty()) namensListe += ", " + zl.get(6);
                }
            }
        // Bestätigung
        String msg = kontext.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Any answer other than Yes, including closing the prompt, returns before anything is
        // removed.
        if (JOptionPane.showConfirmDialog(null,msg + "\n" + namensListe, kontext.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            {
            return;
            }
        // Removal works on the collected row objects instead of indices, so earlier removals
        // cannot shift which rows the later ones hit.
        for (DataboxZeile zl : zuLoeschen)
            {
            kontext.getData().remove(3030, zl);
            }
        aktualisiereKontakte();
        }

    /**
     * Handler with an empty body behind PlatzhalterKontaktListener; the same button is also handed
     * to TmTabelle.initEinstPopup in initKontaktTabelle.
     */
    final void platzhalterKontakt(ActionEvent evt)
        {
        // keine Aktion
        }

    /**
     * Handler with an empty body behind PlatzhalterZugeordnetListener; the same button is also
     * handed to TmTabelle.initEinstPopup in initZugeordnetTabelle.
     */
    final void platzhalterZugeordnet(ActionEvent evt)
        {
        // keine Aktion
        }

    /**
     * Hides without disposing; for this modal dialog that ends a blocking setVisible(true) call.
     */
    final void schliessen(ActionEvent evt)
        {
        setVisible(false);

        }

    /**
     * Turns each selected contact into a new assignment row in table 3025. Column 0 gets the owner
     * id and column 3 the contact id, and columns 4 to 9 are copied from the contact; e.g. owner
     * 42 and contact 7 give "42" in column 0 and "7" in column 3.
     */
    final void hinzufuegen(ActionEvent evt)
        {
        int[] reihen = kontaktTabelle.getSelectedRows();
        for (int i = 0; i < reihen.length; i++)
            {
            int reihe = reihen[i];
            DataboxZeile objekt = kontaktModell.getObjNachIndex(reihe);
            DataboxZeile neuObjekt = kontext.newDto();
            neuObjekt.set(0, "" + ownerId);
            neuObjekt.set(3, "" + objekt.getId());
            neuObjekt.set(4, objekt.get(4));
            neuObjekt.set(5, objekt.get(5));
            neuObjekt.set(6, objekt.get(6));
            neuObjekt.set(7, objekt.get(7));
            neuObjekt.set(8, objekt.get(8));
            neuObjekt.set(9, objekt.get(9));
            kontext.getData().add(3025, neuObjekt);
            }
        // Refreshed after the loop, because the contact filter consults the assignments just
        // added, and with a search term those contacts then drop out of the list.
        aktualisiereKontakte();
        aktualisiereZugeordnete();
        // The notification passes null, not the added rows.
        listener.updateListener(null);
        }

    /**
     * Deletes each selected assignment row from table 3025; the contacts themselves stay in table
     * 3030.
     */
    final void entfernen(ActionEvent evt)
        {
        int[] reihen = zugeordnetTabelle.getSelectedRows();
        for (int i = 0; i < reihen.length; i++)
            {
            int reihe = reihen[i];
            DataboxZeile objekt = zugeordnetModell.getObjNachIndex(reihe);
            kontext.getData().remove(3025, objekt);
            }
        // After removal, istZugeordnet no longer finds the contact, so it can match the search
        // again in the refreshed list.
        aktualisiereKontakte();
        aktualisiereZugeordnete();
        listener.updateListener(null);
        }

    /**
     * Opens the contact editor with null as the row; ListeRefreshListener reruns
     * aktualisiereKontakte.
     */
    final void neuAnlegen(ActionEvent evt)
        {
        new DialogEinstellung_Edit(kontext, new ContactEditPanel(kontext), 3030, 0, new ListeRefreshListener(this), null, null);
        }

    /**
     * Also installs the Escape binding, then centres the dialog using its packed size; e.g. a
     * 1920×1080 screen and a 1100×560 dialog give the location (410, 260).
     */
    private void zentriereDialog()
        {
        registriereEscape();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((dim.width - getWidth()) / 2, (dim.height - getHeight()) / 2);
        }

    /**
     * WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has focus.
     */
    private void registriereEscape()
        {
        ActionListener al = new EscapeListener(this);
        KeyStroke kst = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(al, kst, JComponent.WHEN_IN_FOCUSED_WINDOW);
        }

    /**
     * Sets up the contact table on table 3030, view 1; the locals only alias fields and localized
     * titles for the TmTabelle calls.
     */
    private void initKontaktTabelle()
        {
        int index = 3030;
        int view = 1;
        JTable tabelle = kontaktTabelle;
        JButton bNeu = neuButton;
        String titelNeu = kontext.s("hinzufuegen");
        JButton bLoesch = loeschenButton;
        String titelLoesch = kontext.s("loeschen");
        JButton bEdit = aendernButton;
        String titelEdit = kontext.s("aendern");
        JButton bEinst = kontaktEinstellungenButton;
        String titelEinst = kontext.s("einstellungen");
        JLabel anzeige = kontaktAnzahlLabel;
        // Filter initial erstellen
        kontaktFilter = new PanelEinstellungListe_Filter_BenDef(kontext);
        // The filter is filled before setTabMod receives it, so the first model already reflects
        // the search term set in initTexte.
        aktualisiereKontaktFilter();
        // Tabellenmodell erstellen und mit Filter verbinden
        kontaktModell = TmTabelle.setTabMod(kontext, index, view, tabelle, kontaktFilter);
        // The label shows the row count, formatted by TmZahl, in square brackets.
        anzeige.setText("[" + TmZahl.getZahlToString(kontext, tabelle.getRowCount()) + "]");
        // Einstellung-Popup anlegen
        TmTabelle.initEinstPopup(kontext, bEinst, index, view, kontaktModell, tabelle);
        // BE anlegen
        JPopupMenu popUnten = TmTabelle.initEinstPopup(kontext, null, index, view, kontaktModell, tabelle);
        // The second popup, created without a button, is passed together with the new, delete,
        // edit and settings buttons and their titles.
        TmTabelle.setBE_und_DoppelClick(tabelle, popUnten, bNeu, titelNeu, bLoesch, titelLoesch, bEdit, titelEdit, bEinst, titelEinst);
        }

    /**
     * Same set-up as initKontaktTabelle for table 3025, but the new, delete and edit buttons are
     * null; only the settings button is passed, while all titles are still supplied.
     */
    private void initZugeordnetTabelle()
        {
        int index = 3025;
        int view = 1;
        JTable tabelle = zugeordnetTabelle;
        JButton bNeu = null;
        String titelNeu = kontext.s("hinzufuegen");
        JButton bLoesch = null;
        String titelLoesch = kontext.s("loeschen");
        JButton bEdit = null;
        String titelEdit = kontext.s("aendern");
        JButton bEinst = zugeordnetEinstellungenButton;
        String titelEinst = kontext.s("einstellungen");
        // Filter initial erstellen
        zugeordnetFilter = new PanelEinstellungListe_Filter_BenDef(kontext);
        // Restricts the rows to this owner before the model is built.
        aktualisiereZugeordnetFilter();
        // Tabellenmodell erstellen und mit Filter verbinden
        zugeordnetModell = TmTabelle.setTabMod(kontext, index, view, tabelle, zugeordnetFilter);
        zugeordnetAnzahlLabel.setText("[" + TmZahl.getZahlToString(kontext, tabelle.getRowCount()) + "]");
        // Einstellung-Popup anlegen
        TmTabelle.initEinstPopup(kontext, bEinst, index, view, zugeordnetModell, tabelle);
        // BE anlegen
        JPopupMenu popUnten = TmTabelle.initEinstPopup(kontext, null, index, view, zugeordnetModell, tabelle);
        TmTabelle.setBE_und_DoppelClick(tabelle, popUnten, bNeu, titelNeu, bLoesch, titelLoesch, bEdit, titelEdit, bEinst, titelEinst);
        }

    /**
     * Rebuilds the contact filter from scratch on each call. With a search term, it allows the ids
     * of contacts that match and are not yet assigned. With an empty field, its conditions come
     * from this owner's assignment rows instead.
     */
    private void aktualisiereKontaktFilter()
        {
        kontaktFilter.removeAllBedingungen();
        if (!suchFeld.getText().isEmpty())
            {
            // Filtern nach Suchbegriff
            List<String> werte = new ArrayList<>();
            List<DataboxZeile> zeilen = kontext.getData().getTabelle(3030, 0).getZeilen();
            for (DataboxZeile zeile : zeilen)
                {
                // Alle relevanten Werte beachten!
                String text = zeile.get(4) + "#" + zeile.get(5) + "#" + zeile.get(6) + "#" + zeile.get(7) + "#" + zeile.get(8) + "#" + zeile.get(9) + "#";
                text = text.toUpperCase();
                if (text.contains(suchFeld.getText().toUpperCase()))
                    {
                    //Wenn schon zugeordnet, dann nicht zur Liste hinzufügen!
                    if (!istZugeordnet(zeile.getId())) werte.add(zeile.getId() + "");
                    }
                }
            // All matching ids go in as one condition; when nothing matches, the list is empty.
            kontaktFilter.addBedingung(-1, werte);
            }
        else
            {
            // suchFeld ist leer, daher Filter passend auf zugeordnete setzen
            List<DataboxZeile> zeilen = kontext.getData().getTabelle(3025, 0)
                    .getZeilen();
            for (DataboxZeile zeile : zeilen)
                {
                // Index 0: Besitzer Id
                // Index 3: Kontakt Id
                if (!zeile.get(0).equals(ownerId + "")) continue; // Daten von anderen raus
                // Adds one condition per contact id assigned to this owner; this branch does not
                // exclude assigned contacts.
                kontaktFilter.addBedingung(-1, zeile.get(3), 5);
                }
            }
        }

    /**
     * Scans every row of table 3025 on each call, so the search loop above makes about contacts ×
     * assignments comparisons; owner and contact ids are compared as strings.
     */
    private boolean istZugeordnet(int id)
        {
        List<DataboxZeile> zeilen = kontext.getData().getTabelle(3025, 0)
                .getZeilen();
        for (DataboxZeile zeile : zeilen)
            {
            // Index 0: Besitzer Id
            // Index 3: Kontakt Id
            if (!zeile.get(0).equals(ownerId + "")) continue; // Daten von anderen raus
            if (!zeile.get(3).equals(id + "")) continue; // anderer Kontakt
            return true;
            }
        return false;
        }

    /**
     * Restricts the assigned table to rows whose column 0 equals the owner id string.
     */
    private void aktualisiereZugeordnetFilter()
        {
        zugeordnetFilter.removeAllBedingungen();
        zugeordnetFilter.addBedingung(0, ownerId + "");
        }

    /**
     * Reports whether the constructor has run to its end.
     */
    public boolean isFormInitialisiert()
        {
        return formInitialisiert;
        }

    /**
     * Rebuilds the filter, refreshes the model, then reads the count from the refreshed table; it
     * runs after each change to contacts or assignments and from both refresh listeners.
     */
    final void aktualisiereKontakte()
        {
        aktualisiereKontaktFilter();
        TmTabelle.refreshTabelle(kontaktModell, null, kontaktTabelle);
        kontaktAnzahlLabel.setText("[" + TmZahl.getZahlToString(kontext, kontaktTabelle.getRowCount()) + "]");
        }

    /**
     * Same sequence for the assigned table; its filter depends only on ownerId.
     */
    private void aktualisiereZugeordnete()
        {
        aktualisiereZugeordnetFilter();
        TmTabelle.refreshTabelle(zugeordnetModell, null, zugeordnetTabelle);
        zugeordnetAnzahlLabel.setText("[" + TmZahl.getZahlToString(kontext, zugeordnetTabelle.getRowCount()) + "]");
        }

    /**
     * Handles only mode 0, the value registered with suchFeld in registriereListener: it refilters
     * the contacts and stores the term in kontext, where initTexte reads it back when a dialog is
     * built.
     */
    @Override
    public void feldeGeaendert(int modus)
        {
        if (modus == 0)
            {
            aktualisiereKontakte();
            kontext.setKontaktSuchbegriff(suchFeld.getText());
            }
        }
    }
