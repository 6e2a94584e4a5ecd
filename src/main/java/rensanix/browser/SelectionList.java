package rensanix.browser;

import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import rensanix.gui.browser.selection.SelectionItem;

/**
 * List of check boxes for choosing albums or contacts. A click (or the space key) ticks or
 * unticks an enabled item; the ticked items are the chosen ones.
 */
public class SelectionList extends JList<SelectionItem> {

	public SelectionList() {
		// Selection only marks the row the space key acts on; ticking is kept in the items
		// themselves.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Each item paints itself, greyed out while disabled.
		setCellRenderer((list, item, index, isSelected, cellHasFocus) -> {
			// The item component itself is painted, so its ticked and enabled state shows; list
			// colours are copied, so the selected row gets no highlight.
			item.setBackground(list.getBackground());
			item.setForeground(list.getForeground());
			return item;
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				int index = locationToIndex(e.getPoint());
				// locationToIndex gives the nearest row even for a click below the last one, and
				// -1 on an empty list; the bounds check keeps such clicks from ticking anything.
				Rectangle bounds = getCellBounds(index, index);
				if (bounds != null && bounds.contains(e.getPoint())) {
					SelectionItem item = getModel().getElementAt(index);
					if (item.isEnabled()) {
						item.setSelected(!item.isSelected());
						repaint(bounds);
					}
				}
			}
		});
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				SelectionItem item = getSelectedValue();
				// Disabled items ignore the space key just as they ignore clicks.
				if (e.getKeyCode() == KeyEvent.VK_SPACE && item != null && item.isEnabled()) {
					item.setSelected(!item.isSelected());
					repaint();
				}
			}
		});
	}

	/**
	 * The ticked items, in list order.
	 */
	public List<SelectionItem> getSelectedItems() {
		List<SelectionItem> items = new ArrayList<SelectionItem>();
		ListModel<SelectionItem> model = getModel();
		for (int i = 0; i < model.getSize(); i++) {
			if (model.getElementAt(i).isSelected()) {
				items.add(model.getElementAt(i));
			}
		}
		return items;
	}

	/**
	 * Enables or disables the list together with all its items.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		ListModel<SelectionItem> model = getModel();
		for (int i = 0; i < model.getSize(); i++) {
			// Items added to the model later keep their own enabled state.
			model.getElementAt(i).setEnabled(enabled);
		}
		repaint();
	}
}
