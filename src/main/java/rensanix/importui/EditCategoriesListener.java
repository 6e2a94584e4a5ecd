package rensanix.importui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event unchanged to the panel's onEditCategories handler.
 */
class EditCategoriesListener implements ActionListener {

    final PhotoDetailPanel panel;

    EditCategoriesListener(PhotoDetailPanel panel) {
        this.panel = panel;
    }

    /**
     * No state of its own; the button's event reaches onEditCategories as it arrived.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEditCategories(e);
    }
}
