// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * The settings tab: a tree of groups and settings panels on the left, the chosen panel on the
 * right. Subclasses build the tree in createNodes().
 */
public abstract class P extends JPanel {

    /** Title of the settings tab. */
    public static String K_NAME;

    protected Controller controller;
    protected MyTreeNode topTreeNode;

    private final InterfaceOpenEinstellungenTab opener;
    private final List<MyTreeNode> panelNodes = new ArrayList<>();
    private final JTree jTree1;
    private final JPanel panelRechts = new JPanel(new BorderLayout());

    public P(Controller controller, InterfaceOpenEinstellungenTab opener, List ignored) {
        this.controller = controller;
        this.opener = opener;
        K_NAME = controller.s("einstellungen");

        jTree1 = new JTree(new DefaultTreeModel(createNodes()));
        jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        for (int i = 0; i < jTree1.getRowCount(); i++) {
            jTree1.expandRow(i);
        }
        jTree1.addTreeSelectionListener(e -> {
            Object node = jTree1.getLastSelectedPathComponent();
            if (node instanceof MyTreeNode && ((MyTreeNode) node).getPanel() != null) {
                showPanel(((MyTreeNode) node).getPanel());
            }
        });

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jTree1), panelRechts);
        split.setDividerLocation(220);
        setLayout(new BorderLayout());
        add(split, BorderLayout.CENTER);

        if (!panelNodes.isEmpty()) {
            selectInJTree1(0);
        }
    }

    /** The tree: its root and groups, each settings panel added with addEinstellungenPanelGroup. */
    protected abstract DefaultMutableTreeNode createNodes();

    /** Adds a group node. */
    protected MyTreeNode addEinstellungenPanelGroup(MyTreeNode parent, String name) {
        MyTreeNode node = new MyTreeNode(name);
        parent.add(node);
        return node;
    }

    /** Adds a node for the panel, labelled with the list's tree name or the panel's name. */
    protected void addEinstellungenPanelGroup(MyTreeNode parent, JPanel panel) {
        String name = panel instanceof PE_TAB ? ((PE_TAB) panel).getConfig().getJtreeName() : panel.getName();
        MyTreeNode node = new MyTreeNode(name, panel, panelNodes.size());
        panelNodes.add(node);
        parent.add(node);
    }

    /** One item per settings panel; choosing one opens it through the opener. */
    public JMenu getMenu() {
        JMenu menu = new JMenu(controller.s("einstellungen"));
        for (MyTreeNode node : panelNodes) {
            JMenuItem item = new JMenuItem(String.valueOf(node.getUserObject()));
            int id = node.getId();
            item.addActionListener(e -> opener.showEinstellungenTab(id));
            menu.add(item);
        }
        return menu;
    }

    /** Selects the panel node with this number and shows its panel. */
    public void selectInJTree1(int id) {
        if (id < 0 || id >= panelNodes.size()) {
            return;
        }
        TreePath path = new TreePath(panelNodes.get(id).getPath());
        jTree1.setSelectionPath(path);
        jTree1.scrollPathToVisible(path);
    }

    private void showPanel(JPanel panel) {
        if (panel instanceof PE_TAB) {
            ((PE_TAB) panel).refresh();
        }
        panelRechts.removeAll();
        panelRechts.add(panel, BorderLayout.CENTER);
        panelRechts.revalidate();
        panelRechts.repaint();
    }
}
