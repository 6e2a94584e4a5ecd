/*
 * Handles link clicks in an AlbumPanel's rendered view by opening the photo named in a z3020id=
 * link in a tab.
 */
package rensanix.album;

import org.xhtmlrenderer.swing.BasicPanel;
import org.xhtmlrenderer.swing.LinkListener;

import tmtemplate.databox.DataboxZeile;

class LinkOpenListener extends LinkListener
{
    final AlbumPanel owner;

    LinkOpenListener(AlbumPanel albumPanel)
    {
        owner = albumPanel;
    }

    public void linkClicked(BasicPanel basicPanel, String s)
    {
        // http and mailto links, and any link without the z3020id= prefix, do nothing. No base
        // handling is called.
        if(!s.startsWith("http://") && !s.startsWith("mailto:"))
            if(s.startsWith("z3020id="))
            {
                // For z3020id=17 the split yields 17, which is looked up in table 3020, view 0. An
                // unknown id opens nothing.
                String s1 = s.split("z3020id=")[1];
                DataboxZeile z = owner.controller.getData().getTabelle(3020, 0).getObjById(s1);
                if(z != null)
                    owner.tabOpener.openTab(z);
            }
    }
}
