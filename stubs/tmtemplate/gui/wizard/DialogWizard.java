// Stand-in for the tmtemplate framework, written from the project's calls.
package tmtemplate.gui.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import tmtemplate.Controller;

/**
 * First-start wizard: the controller's pages one at a time, then the main window.
 */
public class DialogWizard extends JDialog {

    private final Controller controller;
    private final CardLayout cards = new CardLayout();
    private final JPanel pagePanel = new JPanel(cards);
    private final JButton backButton;
    private final JButton nextButton;
    private final int pageCount;
    private int page = 0;

    public DialogWizard(Controller controller, boolean showLangPanel) {
        super((Frame) null, true);
        this.controller = controller;
        setTitle("RensaNix " + controller.getVersion());

        List pages = controller.getWizardPanels(showLangPanel);
        pageCount = pages.size();
        for (int i = 0; i < pageCount; i++) {
            pagePanel.add((Component) pages.get(i), "" + i);
        }

        backButton = new JButton(controller.s("zurueck"));
        nextButton = new JButton(controller.s("weiter"));
        JButton finishButton = new JButton(controller.s("fertig"));
        backButton.addActionListener(e -> showPage(page - 1));
        nextButton.addActionListener(e -> showPage(page + 1));
        finishButton.addActionListener(e -> finish());

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(backButton);
        buttons.add(nextButton);
        buttons.add(finishButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(pagePanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                finish();
            }
        });

        showPage(0);
        pack();
        setSize(Math.max(getWidth(), 600), Math.max(getHeight(), 400));
        setLocationRelativeTo(null);
    }

    private void showPage(int index) {
        page = index;
        cards.show(pagePanel, "" + index);
        backButton.setEnabled(page > 0);
        nextButton.setEnabled(page < pageCount - 1);
    }

    /** Closes the wizard and shows the main window. */
    private void finish() {
        setVisible(false);
        dispose();
        if (controller.getGui() != null) {
            controller.getGui().setVisible(true);
        }
    }
}
