// Plain stand-in for the maker's plug-in system, written from the project's calls.
package de.temia.plugins.einstellungen;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * Settings panel of the plug-ins: the plug-in system is not part of this stand-in, so none is
 * installed.
 */
public class PanelPlugins extends JPanel {

    public PanelPlugins(Controller controller) {
        setName(controller.s("plugins"));
        JLabel label = new JLabel(controller.s("keine_plugins_installiert"));
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new BorderLayout());
        add(label, BorderLayout.NORTH);
    }
}
