/*
 * Builds the tree of settings pages under a root node stored in topTreeNode. A general group holds
 * format settings and a numbering panel. Album and photo groups each hold a category list, tables
 * 3001 and 3022, and the photo group also holds the contact list. Extras and plugins groups hold
 * one panel each. The numbering panel receives the prefix and counter keys of albums, photos and
 * contacts, the same keys those edit panels read and write.
 */
package rensanix.kontaktauswahl;

import de.temia.plugins.einstellungen.PanelPlugins;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import rensanix.FotoController;
import rensanix.album.AlbumPanel;
import rensanix.album.AlbumPhotoPanel;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.MyTreeNode;
import tmtemplate.einstellungen.P;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PanelEinstellungenFormate;
import tmtemplate.einstellungen.PanelNummirierung;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.extras.PanelVorlagen;

public class SettingsTree extends P {

    /**
     * Fügt alle Einstellungen in den Einstellungsdialog ein.
     */
    protected DefaultMutableTreeNode createNodes() {

        // Einstellungsbaum:
        topTreeNode = new MyTreeNode(controller.s("einstellungen"));

        // Allgemein:
        MyTreeNode nodeA = addEinstellungenPanelGroup(topTreeNode, controller.s("allgemein"));
        // Called with a name, addEinstellungenPanelGroup adds a group and returns its node; called
        // with a panel, it adds that panel under the given node.
        addEinstellungenPanelGroup(nodeA, new PanelEinstellungenFormate(controller));
        PanelNummirierung pn = new PanelNummirierung(controller);
        pn.addItem(controller.s("alben"), AlbumPanel.numberPrefixKey, AlbumPanel.numberKey);
        pn.addItem(controller.s("fotos"), AlbumPhotoPanel.numPraefixKey, AlbumPhotoPanel.numNummerKey);
        // Uses the public keys of ContactEditPanel, so the counter set here is the one setObjToGui
        // raises and setGuiToObj stores.
        pn.addItem(controller.s("kontakte"), ContactEditPanel.prefixSettingKey, ContactEditPanel.numberSettingKey);
        addEinstellungenPanelGroup(nodeA, pn);

        // Alben:
        MyTreeNode nodeB = addEinstellungenPanelGroup(topTreeNode, controller.s("alben"));
        addEinstellungenPanelGroup(nodeB, new PE_TAB(controller,
                new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorien"), 3001, 0, "16_16/kategorien16.png"),
                null));

        // Fotos:
        MyTreeNode nodeC = addEinstellungenPanelGroup(topTreeNode, controller.s("fotos"));
        addEinstellungenPanelGroup(nodeC, new PE_TAB(controller,
                new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorien"), 3022, 0, "16_16/kategorien16.png"),
                null)); // kategorien
        // The contact list is placed in the Fotos group.
        addEinstellungenPanelGroup(nodeC, new PE_TAB(controller, new ContactDetailPanel(controller), null));

        // Extras:
        MyTreeNode nodeE = addEinstellungenPanelGroup(topTreeNode, controller.s("extras"));
        addEinstellungenPanelGroup(nodeE, new PanelVorlagen(controller));

        // Plugins:
        MyTreeNode nodeP = addEinstellungenPanelGroup(topTreeNode, controller.s("plugins"));
        addEinstellungenPanelGroup(nodeP, new PanelPlugins(controller));

        return topTreeNode;
    }

   

    /**
     * Creates an instance of SettingsTree
     *
     * @param c
     * @param tabOpener
     * @param languages
     */
    public SettingsTree(FotoController c, InterfaceOpenEinstellungenTab tabOpener, List languages) {
        // Passes all three arguments unchanged to the superclass constructor.
        super(c, tabOpener, languages);
    }

}
