/*
 * Hover preview for the first star. On mouse entry only star one gets the filled icon and stars
 * two to five the empty one. On exit, updateStarIcons sets them again from the owner's state.
 */
package rensanix.browser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class StarOneHoverListener extends MouseAdapter {
        
	final PhotoSearchPanel owner;
	
    StarOneHoverListener(PhotoSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
    	// A new ImageIcon is loaded for each button through this class's getResource. A path
    	// without a leading slash is therefore resolved relative to the rensanix.browser package.
    	owner.star1Button.setIcon(new ImageIcon(getClass().getResource(owner.starFilledIconPath)));
    	owner.star2Button.setIcon(new ImageIcon(getClass().getResource(owner.starEmptyIconPath)));
        owner.star3Button.setIcon(new ImageIcon(getClass().getResource(owner.starEmptyIconPath)));
        owner.star4Button.setIcon(new ImageIcon(getClass().getResource(owner.starEmptyIconPath)));
        owner.star5Button.setIcon(new ImageIcon(getClass().getResource(owner.starEmptyIconPath)));
    }
     
    @Override
    public void mouseExited(MouseEvent evt) {
        owner.updateStarIcons();
    }
}
