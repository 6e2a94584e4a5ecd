/*
 * Previews a five-star rating while the pointer is over star 5. Entering fills all five buttons,
 * and leaving calls the panel's updateRatingIcons. Neither event touches rating or changed.
 */
package rensanix.album;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RatingStar5MouseListener extends MouseAdapter
{
    final AlbumPhotoPanel owner;

    RatingStar5MouseListener(AlbumPhotoPanel p)
    {
        owner = p;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        // All five stars are highlighted on hover
        owner.ratingStar1Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        // All five are set each time, so the preview never depends on what was drawn before.
        owner.ratingStar2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        owner.ratingStar3Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        owner.ratingStar4Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));
        owner.ratingStar5Button.setIcon(new javax.swing.ImageIcon(getClass().getResource(owner.filledStarIcon)));

    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        // Without this call the hover icons would stay after the pointer leaves.
        owner.updateRatingIcons();
    }
}
