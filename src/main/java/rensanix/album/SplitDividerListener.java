package rensanix.album;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes every property change of the photo tab's split pane on; the owner stores the divider
 * position.
 */
class SplitDividerListener implements PropertyChangeListener
{
    final FotoEditPanel2 owner;

    SplitDividerListener(FotoEditPanel2 editPanel)
    {
        owner = editPanel;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        owner.saveDividerLocation(evt);
    }
}
