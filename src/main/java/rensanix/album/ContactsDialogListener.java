package rensanix.album;

import tmtemplate.einstellungen.IListener;

class ContactsDialogListener implements IListener
{
    final FotoEditPanel2 owner;

    ContactsDialogListener(FotoEditPanel2 editPanel)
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
