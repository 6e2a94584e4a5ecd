/*
 * Property change listener for the split pane that forwards every event, whatever its property, to
 * onDividerChanged.
 */
package rensanix.album;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DividerChangeListener implements PropertyChangeListener
{
    final AlbumPhotoListPanel owner;

    DividerChangeListener(AlbumPhotoListPanel editPanel)
    {
        owner = editPanel;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        owner.onDividerChanged(evt);
    }
}
