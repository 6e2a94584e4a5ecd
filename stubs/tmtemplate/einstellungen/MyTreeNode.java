// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.einstellungen;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the settings tree: a group, or a settings panel with its number.
 */
public class MyTreeNode extends DefaultMutableTreeNode {

    private JPanel panel;
    private int id = -1;

    public MyTreeNode(String name) {
        super(name);
    }

    MyTreeNode(String name, JPanel panel, int id) {
        super(name);
        this.panel = panel;
        this.id = id;
    }

    /** The settings panel, or null for a group. */
    public JPanel getPanel() {
        return panel;
    }

    /** The panel's number (0, 1, 2 ... in the order added), -1 for a group. */
    public int getId() {
        return id;
    }
}
