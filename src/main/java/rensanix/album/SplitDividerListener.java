package rensanix.album;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes every property change of the photo tab's split pane on; the owner stores the divider
 * position.
 */
class SplitDividerListener implements PropertyChangeListener
{
    final AlbumPhotoPanel owner;

    SplitDividerListener(AlbumPhotoPanel editPanel)
    {
        owner = editPanel;
    }

    /**
     * No filtering happens here, so saveDividerLocation receives every event this listener is
     * registered for.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        owner.saveDividerLocation(evt);
    }
}
