package rensanix.gui.browser.selection;

import javax.swing.JCheckBox;

/**
 * One entry of a SelectionList: a check box with the row's text that remembers the row id.
 * A disabled item is drawn greyed out and cannot be ticked.
 */
public class SelectionItem extends JCheckBox {

	private final int id;

	public SelectionItem(String text, int id) {
		super(text);
		this.id = id;
	}

	/**
	 * Id of the row (album or contact) this entry stands for.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Returns the label, so string views of the list show the text rather than the check box's
	 * internal description.
	 */
	@Override
	public String toString() {
		return getText();
	}
}
