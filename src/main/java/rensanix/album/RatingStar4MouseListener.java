/*
 * Previews a four-star rating while the pointer is over star 4. Entering fills stars 1 to 4 and
 * empties star 5, and leaving calls the panel's updateRatingIcons. Neither event touches rating or
 * changed.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RatingStar4MouseListener extends MouseAdapter
{
    final AlbumPhotoPanel owner;

    RatingStar4MouseListener(AlbumPhotoPanel p)
    {
        owner = p;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // Stars 1 to 4 are highlighted on hover
        owner.ratingStar1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        owner.ratingStar2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        owner.ratingStar3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        owner.ratingStar4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        // Every button gets an icon here, so the preview never depends on what was drawn before.
        owner.ratingStar5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.emptyStarIcon)));

    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        // Without this call the hover icons would stay after the pointer leaves.
        owner.updateRatingIcons();
    }
}
