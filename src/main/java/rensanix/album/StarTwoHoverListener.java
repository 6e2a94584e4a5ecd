/*
 * Hover preview for the second star: on entry stars 1 and 2 are filled and stars 3 to 5 emptied,
 * and on exit updateStarIcons redraws the owner's stored rating. Like the other hover listeners,
 * it only sets icons.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StarTwoHoverListener extends MouseAdapter
{
    final PhotoEditPanel owner;

    StarTwoHoverListener(PhotoEditPanel p)
    {
        owner = p;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // Stars 1 and 2 are highlighted on hover
        owner.star1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        owner.star2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarPath)));
        // Stars 3 to 5 are cleared one by one, since any of them may still show filled from the
        // stored rating.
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
