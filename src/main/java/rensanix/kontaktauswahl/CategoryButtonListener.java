/*
 * Forwards every button action, with its event, to openCategoryDialog of the ContactEditPanel it
 * was built with, which attaches one to its folder button.
 */
package rensanix.kontaktauswahl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryButtonListener implements ActionListener {

    final ContactEditPanel panel;
    
    CategoryButtonListener(ContactEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.openCategoryDialog(evt);
    }

}
