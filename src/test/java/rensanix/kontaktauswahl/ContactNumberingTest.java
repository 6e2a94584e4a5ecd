/*
 * Tests the contact edit panel: how a new contact is numbered, how a number that is empty or
 * already in use is refused, and how a new category reaches the category combo. The numbering
 * tests store the prefix and counter as database settings and place a contact numbered K42 in
 * table 3030. The refusal test answers each message box through DialogAnswer and collects the
 * messages shown.
 */
package rensanix.kontaktauswahl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rensanix.DialogAnswer;
import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

class ContactNumberingTest {

    private FotoController controller;

    @BeforeEach
    void setUp() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        controller = new FotoController("tm20_foto", "V2.01.09");
    }

    @Test
    void aNewContactGetsThePrefixAndTheNextFreeNumber() {
        // Worked case: the counter is 41, so 42 would come next, but K42 is taken; the panel gives
        // K43 and stores 43 as the new counter.
        controller.setDBEinstellung(ContactEditPanel.prefixSettingKey, "K");
        controller.setDBEinstellung(ContactEditPanel.numberSettingKey, "41");
        DataboxZeile taken = controller.newDto();
        taken.set(4, "K42");
        controller.getData().add(3030, taken);

        ContactEditPanel panel = new ContactEditPanel(controller);
        // Loading null into the panel sets it up for a new contact, which is when it proposes a
        // number.
        panel.setObjToGui(null);
        DataboxZeile row = controller.newDto();
        panel.setGuiToObj(row);

        assertEquals("K43", row.get(4));
        assertEquals(43, controller.getDBEinstellungInt(ContactEditPanel.numberSettingKey));
    }

    @Test
    void anEmptyOrTakenNumberIsRefusedWithAMessage() throws Exception {
        DataboxZeile taken = controller.newDto();
        taken.set(4, "K42");
        controller.getData().add(3030, taken);
        ContactEditPanel panel = new ContactEditPanel(controller);
        panel.setObjToGui(null);
        List<Object> messages = new ArrayList<>();
        Field field = ContactEditPanel.class.getDeclaredField("numberField");
        field.setAccessible(true);

        // The taken number is tried first and the empty one second, which fixes the order of the
        // expected messages.
        for (String number : new String[] {"K42", ""}) {
            ((JTextField) field.get(panel)).setText(number);
            // Each message box is answered with OK as it opens, and its text is recorded so the
            // test does not wait on a dialog.
            DialogAnswer.answer(JOptionPane.class, pane -> {
                messages.add(pane.getMessage());
                pane.setValue(JOptionPane.OK_OPTION);
            });
            assertFalse(panel.sindEingabenKorrekt());
        }
        assertEquals(List.of(controller.s("nummer_bereits_vergeben"), controller.s("bitte_eine_nummer_eingeben")), messages);
        // the contact itself may keep its number
        panel.setObjToGui(taken);
        assertTrue(panel.sindEingabenKorrekt());
    }

    @Test
    void aCategoryAddedToTheDictionaryReachesTheContactsCombo() {
        DataboxZeile category = controller.newDto();
        category.set(2, "Neighbours");
        controller.getData().add(3031, category);

        ContactEditPanel panel = new ContactEditPanel(controller);
        // The listener is called directly with the new category row, as the dictionary would call
        // it when a category is added.
        new CategoryUpdateListener(panel).updateListener(category);

        assertEquals("Neighbours", panel.categoryCombo.getSelectedItem());
        // The combo holds the new category and one other entry, two in all.
        assertEquals(2, panel.categoryCombo.getItemCount());
    }
}
