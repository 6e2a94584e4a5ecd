/*
 * Hover preview for the fourth star: on entry, stars 1 to 4 get the filled icon and star 5 the
 * empty one, and on exit the owner redraws the stored rating. The icon paths are read from the
 * owner's fields.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarFourHoverListener extends MouseAdapter
{
    final PhotoEditPanel owner;

    StarFourHoverListener(PhotoEditPanel p)
    {
        owner = p;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // Stars 1 to 4 are highlighted on hover
        owner.star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        // Star 5 is set empty explicitly, because the stored rating or an earlier hover may have
        // left it filled.
        owner.star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarPath)));

    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        // Returns the preview to the stored rating, for example rating 0 turns all five stars
        // empty again.
        owner.updateStarIcons();
    }
}
