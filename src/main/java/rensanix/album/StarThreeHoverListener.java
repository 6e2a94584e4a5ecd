/*
 * Hover preview for the third star: on entry stars 1 to 3 are filled and stars 4 and 5 emptied,
 * and on exit the owner's updateStarIcons restores the icons for the stored rating. The rating
 * itself stays unchanged.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarThreeHoverListener extends MouseAdapter
{
    final PhotoEditPanel owner;

    StarThreeHoverListener(PhotoEditPanel p)
    {
        owner = p;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // Stars 1 to 3 are highlighted on hover
        owner.star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        // Stars 4 and 5 are emptied, so a stored rating of 5 still previews as three stars while
        // the mouse is over star 3.
        owner.star4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarPath)));
        owner.star5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarPath)));

    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        owner.updateStarIcons();
    }
}
