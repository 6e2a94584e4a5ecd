/*
 * Shows the wizard page for the album and photo number prefixes and saves each prefix to the
 * database settings as it is typed. The constructor reads both prefixes through addPrefixRow,
 * which builds one label and field pair per row in the shared grid panel. It then places the bold
 * title at the top and the grid on the west side. The controller is needed for the texts, for the
 * initial values and for every save.
 */
package rensanix.main.wizard;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import rensanix.FotoController;
import rensanix.album.AlbumPanel;
import rensanix.album.AlbumPhotoPanel;

/**
 * Settings page of the first-start wizard: the numbering prefixes of albums and photos,
 * saved as they are typed.
 */
public class FotoSettingsPanel extends JPanel {

	private FotoController controller;
	/**
	 * Holds both prefix rows: in each row the label is added before the field, so children 1 and 3
	 * are the two text fields.
	 */
	private JPanel fieldsPanel = new JPanel(new GridBagLayout());

	public FotoSettingsPanel(FotoController controller) {
		this.controller = controller;

		JLabel titleLabel = new JLabel(controller.s("nummerierung"));
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 18f));
		titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));

		// Row 0 edits the album prefix and row 1 the photo prefix; addPrefixRow's weighty test
		// depends on row 1 being the last row.
		addPrefixRow(0, controller.s("alben"), AlbumPanel.numberPrefixKey);
		addPrefixRow(1, controller.s("fotos"), AlbumPhotoPanel.numPraefixKey);

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		add(titleLabel, BorderLayout.NORTH);
		add(fieldsPanel, BorderLayout.WEST);
	}

	/**
	 * One row: the name and a field holding the stored prefix, saved on every change.
	 */
	private void addPrefixRow(int row, String name, String settingKey) {
		String prefix = controller.getDBEinstellung(settingKey);
		// A missing setting becomes an empty field, because the null check turns it into "".
		JTextField field = new JTextField(prefix == null ? "" : prefix, 10);
		// Every insert or remove stores the whole current text, so the setting always matches the
		// field with no separate save step, and clearing the field stores "".
		field.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				controller.setDBEinstellung(settingKey, field.getText());
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				controller.setDBEinstellung(settingKey, field.getText());
			}

			// Attribute changes leave the text as it is, so there is nothing to save.
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
		});

		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(3, 0, 3, 10);
		fieldsPanel.add(new JLabel(name + " - " + controller.s("praefix") + ":"), c);
		// Only the last row gets vertical weight; it takes up the spare height so, with the
		// northwest anchor, both rows stay packed at the top.
		c.weighty = row == 1 ? 1 : 0;
		fieldsPanel.add(field, c);
	}
}
