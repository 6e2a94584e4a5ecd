/*
 * Tests the dialog that links contacts to a photo. Two contacts and one photo are set up, and one
 * contact is moved to the linked table with hinzufuegen. The test checks the link row that is
 * created and that the callback fires once, then removes the link with entfernen and checks that
 * both contacts are listed as free again.
 */
package rensanix.kontaktauswahl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import rensanix.ContactTable;
import rensanix.FotoController;
import rensanix.PersonTable;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class KontaktAuswahlDialogTest {

    @Test
    void linkingAContactMovesItToTheLinkedListAndUnlinkingBringsItBack() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        // Both tables are prepared through updateTable before any rows are added.
        ContactTable.updateTable(controller, 3030, 1);
        PersonTable.updateTable(controller, 3025, 1);
        DataboxZeile photo = controller.newDto();
        controller.getData().add(3020, photo);
        for (String name : new String[] {"Anna", "Bob"}) {
            DataboxZeile contact = controller.newDto();
            contact.set(5, name);
            controller.getData().add(3030, contact);
        }
        // A one-element array lets the lambda count the callback's calls.
        int[] told = {0};
        KontaktAuswahlDialog dialog = new KontaktAuswahlDialog(controller, photo.getId(), o -> told[0]++);
        assertEquals(2, dialog.kontaktTabelle.getRowCount());

        dialog.kontaktTabelle.setRowSelectionInterval(0, 0);
        // The name is read from the table, not assumed, since the table decides which contact is
        // in the first row.
        String linkedName = (String) dialog.kontaktTabelle.getValueAt(0, 0);
        dialog.hinzufuegen(null);

        DataboxZeile link = controller.getData().getTabelle(3025, 0).getZeilen().get(0);
        // The link row holds the photo's id in field 0 and the contact's name in field 5.
        assertEquals("" + photo.getId(), link.get(0));
        assertEquals(linkedName, link.get(5));
        assertEquals(1, dialog.kontaktTabelle.getRowCount());
        // The contact that was linked leaves the free table, and the other contact stays in it.
        assertNotEquals(linkedName, dialog.kontaktTabelle.getValueAt(0, 0));
        assertEquals(1, dialog.zugeordnetTabelle.getRowCount());
        assertEquals(1, told[0]);

        dialog.zugeordnetTabelle.setRowSelectionInterval(0, 0);
        dialog.entfernen(null);

        // Removing the link deletes its row and lists both contacts as free again.
        assertEquals(0, controller.getData().getTabelle(3025, 0).getZeilen().size());
        assertEquals(2, dialog.kontaktTabelle.getRowCount());
        dialog.dispose();
    }
}
