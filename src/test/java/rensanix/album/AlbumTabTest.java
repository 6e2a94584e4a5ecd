/*
 * Opens one album in the albums tab and edits it as a user would. A new title is saved, then the
 * test checks that the album row, the tab title, the journal and a restarted controller all show
 * it. The album overview is then rendered in a shown frame. findLink locates the box of the link
 * to the photo, and a mouse press and release are sent at that spot. The click must open the photo
 * in a new inner tab of the album.
 */
package rensanix.album;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.xhtmlrenderer.render.BlockBox;
import org.xhtmlrenderer.render.Box;
import org.xhtmlrenderer.render.InlineLayoutBox;
import org.xhtmlrenderer.render.LineBox;
import org.xhtmlrenderer.simple.XHTMLPanel;

import rensanix.AlbumTable;
import rensanix.EventTable;
import rensanix.FotoController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * J3: the tab of one album.
 */
class AlbumTabTest {

    /**
     * Reflection on the runtime class alone; fields of superclasses are not reached.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The rendered box of the link with this href, searching block, line and inline boxes. */
    private static Box findLink(Box box, String href) {
        if (box == null)
            return null;
        if (box.getElement() != null && "a".equals(box.getElement().getNodeName())
                && href.equals(box.getElement().getAttribute("href")))
            return box;
        // Kept as Object because inline content can hold entries that are not boxes; the loop
        // below skips those.
        List<Object> children = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++)
            children.add(box.getChild(i));
        // Inline boxes keep their content outside the plain child list, and a link inside a text
        // line is found only here.
        if (box instanceof InlineLayoutBox)
            children.addAll(((InlineLayoutBox) box).getInlineChildren());
        // Content of a line that lies outside the normal flow is searched too, when present.
        if (box instanceof LineBox && ((LineBox) box).getNonFlowContent() != null)
            children.addAll(((LineBox) box).getNonFlowContent());
        for (Object child : children) {
            // Depth first; the first matching link in this order is returned.
            Box found = child instanceof Box ? findLink((Box) child, href) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void editedTitleIsSavedAndAnOverviewLinkOpensThePhoto() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("rensanix").toString());
        TmTemplate.parseArgs(new String[0], "Temia" + File.separator + "foto");
        FotoController controller = new FotoController("tm20_foto", "V2.01.09");
        EventTable.updateTable(controller, 3000, 0);
        AlbumTable.updateTable(controller, 3020, 0);

        DataboxZeile album = controller.newDto();
        album.set(4, "A1");
        album.set(5, "Summer");
        controller.getData().add(3000, album);
        DataboxZeile photo = controller.newDto();
        photo.set(5, "" + album.getId());
        photo.set(7, "Beach");
        controller.getData().add(3020, photo);

        AlbumTabPanel tabPanel = new AlbumTabPanel(controller);
        JFrame frame = new JFrame();
        frame.add(tabPanel);
        // A size is set so the overview has a width to lay out before it is painted.
        frame.setSize(1200, 800);

        // Opening the album adds its edit panel at tab index 1, which the next lines rely on.
        tabPanel.openTab(album);
        JTabbedPane tabs = (JTabbedPane) field(tabPanel, "tabbedPane");
        AlbumEditPanel editPanel = (AlbumEditPanel) tabs.getComponentAt(1);
        AlbumPanel albumPanel = (AlbumPanel) field(editPanel, "albumPanel");

        // A title typed into the master data is saved to table 3000 and shown in tab and journal.
        ((JTextField) field(albumPanel, "titleField")).setText("Summer 2024");
        // save writes the title into field 5 of the album row; the checks below follow it to the
        // tab title and to journal column 2.
        editPanel.save();

        assertEquals("Summer 2024", album.get(5));
        assertEquals("Summer 2024", tabs.getTitleAt(1));
        AlbumListPanel journal = (AlbumListPanel) field(tabPanel, "journalPanel");
        assertEquals("Summer 2024", journal.tableModel.getValueAt(0, 2));
        FotoController restarted = new FotoController("tm20_foto", "V2.01.09");
        assertEquals("Summer 2024", restarted.getData().getTabelle(3000, 0).getObjById(album.getId()).get(5));

        // A click on the photo's title in the overview opens the photo in the album's tab.
        XHTMLPanel overview = (XHTMLPanel) field(albumPanel, "overviewPanel");
        // The frame must be showing and painted once, so that the root box and the absolute
        // positions of the link exist.
        frame.setVisible(true);
        // Painted on the event thread so the layout is built before findLink walks it.
        SwingUtilities.invokeAndWait(() -> overview.paintImmediately(overview.getBounds()));
        // The href carries the photo's id, so it names this photo's link.
        Box link = findLink(overview.getRootBox(), "z3020id=" + photo.getId());
        assertNotNull(link);
        // Two pixels inside the link's top-left corner, so the click falls on the link and not on
        // its edge.
        Point p = new Point(link.getAbsX() + 2, link.getAbsY() + 2);
        SwingUtilities.invokeAndWait(() -> {
            // Press and release are sent on the event thread, in that order; only this pair makes
            // a click.
            overview.dispatchEvent(new MouseEvent(overview, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                    p.x, p.y, 1, false, MouseEvent.BUTTON1));
            overview.dispatchEvent(new MouseEvent(overview, MouseEvent.MOUSE_RELEASED, 0, 0,
                    p.x, p.y, 1, false, MouseEvent.BUTTON1));
        });

        JTabbedPane inner = (JTabbedPane) field(editPanel, "innerPane");
        // The photo opened in a new inner tab, and that tab is selected.
        assertEquals(3, inner.getTabCount());
        AlbumPhotoPanel photoPanel = (AlbumPhotoPanel) inner.getSelectedComponent();
        assertSame(photo, photoPanel.getObj());
        frame.dispose();
    }
}
