/*
 * Builds the welcome page of the wizard: a bold 18 pt title above a wrapped, read-only text block,
 * both taken from the controller's texts.
 */
package rensanix.main.wizard;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import rensanix.FotoController;

/**
 * Welcome page of the first-start wizard: a title and a short text about the program.
 */
public class FotoWizardPanel extends JPanel {

	public FotoWizardPanel(FotoController controller) {
		JLabel titleLabel = new JLabel(controller.s("willkommen"));
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 18f));

		JTextArea textArea = new JTextArea(controller.s("wizard_text"));
		textArea.setEditable(false);
		// Not focusable and not opaque, so the text reads as a plain label on the panel background
		// and the user cannot tab into it.
		textArea.setFocusable(false);
		textArea.setOpaque(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// Derived from the title's font, so body and title share one family and differ only in
		// weight and size.
		textArea.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 13f));
		textArea.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		add(titleLabel, BorderLayout.NORTH);
		add(textArea, BorderLayout.CENTER);
	}
}
