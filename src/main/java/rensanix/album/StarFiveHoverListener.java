/*
 * Hover preview for the fifth star: when the mouse enters, all five star buttons get the filled
 * icon, and when it leaves, the icons return to the stored rating. The class only changes icons
 * and never sets the owner's rating field.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarFiveHoverListener extends MouseAdapter
{
    final PhotoEditPanel owner;

    StarFiveHoverListener(PhotoEditPanel p)
    {
        owner = p;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // All five stars are highlighted on hover
        owner.star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));

    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        // updateStarIcons draws from owner.rating; with a rating of 2, stars 1 and 2 become filled
        // again and stars 3 to 5 empty.
        owner.updateStarIcons();
    }
}
