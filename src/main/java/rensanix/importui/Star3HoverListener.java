/*
 * Previews a three-star rating while the mouse is over star3 and restores the stored rating when
 * it leaves. It only swaps icons on the panel's buttons and never changes rating.
 */
package rensanix.importui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class Star3HoverListener extends MouseAdapter {
    private final PhotoDetailPanel outerPanel;

    Star3HoverListener(PhotoDetailPanel outerPanel) {
        this.outerPanel = outerPanel;
    }

    /**
     * With a stored rating of 1, the display shows three filled stars until the mouse leaves.
     */
    public void mouseEntered(MouseEvent evt) {
        outerPanel.star1.setIcon(new ImageIcon(getClass().getResource(outerPanel.starFilledPath)));
        outerPanel.star2.setIcon(new ImageIcon(getClass().getResource(outerPanel.starFilledPath)));
        outerPanel.star3.setIcon(new ImageIcon(getClass().getResource(outerPanel.starFilledPath)));
        outerPanel.star4.setIcon(new ImageIcon(getClass().getResource(outerPanel.starEmptyPath)));
        outerPanel.star5.setIcon(new ImageIcon(getClass().getResource(outerPanel.starEmptyPath)));
    }

    public void mouseExited(MouseEvent e) {
        outerPanel.updateStarIcons(); // zurück zur gespeicherten Bewertung
    }
}
