/*
 * Hover preview for the first star: on entry only star 1 is filled and stars 2 to 5 are emptied,
 * and on exit the owner redraws its stored rating. The resource paths start with a slash, so
 * getResource resolves them from the classpath root.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarOneHoverListener extends MouseAdapter
{
    final PhotoEditPanel owner;

    StarOneHoverListener(PhotoEditPanel p)
    {
        owner = p;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // Star 1 is highlighted on hover
        owner.star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        // Stars 2 to 5 are emptied even when the stored rating is higher, so the preview shows
        // exactly one star.
        owner.star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarPath)));
        owner.star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarPath)));
        owner.star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarPath)));
        owner.star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarPath)));

    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        owner.updateStarIcons();
    }
}
