package rensanix.album;

import tmtemplate.einstellungen.IListener;

/**
 * Holds only its owner; every updateListener call refreshes that panel's contacts, whatever object
 * is passed.
 */
class ContactsDialogListener implements IListener
{
    final AlbumPhotoPanel owner;

    ContactsDialogListener(AlbumPhotoPanel editPanel)
    {
        owner = editPanel;
    }

    /**
     * Ignores the argument and rebuilds the contact list from the links of table 3025.
     */
    @Override
    public void updateListener(Object o)
    {
        owner.updateContacts();
    }
}
