package rensanix.main.extras;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import rensanix.FotoController;

/**
 * Extras tab: the statistics the importer keeps (number and size of the photos and of both
 * preview sizes). The numbers are read anew each time the tab is shown.
 */
public class ExtrasPanel extends JPanel {

	/**
	 * Static and set in the constructor, so it stays null until the first panel is built and each
	 * new panel overwrites it.
	 */
	public static String title;

	private FotoController controller;

	private JLabel fotosCountLabel = new JLabel("", SwingConstants.RIGHT);
	private JLabel fotosSizeLabel = new JLabel("", SwingConstants.RIGHT);
	private JLabel previews1CountLabel = new JLabel("", SwingConstants.RIGHT);
	private JLabel previews1SizeLabel = new JLabel("", SwingConstants.RIGHT);
	private JLabel previews2CountLabel = new JLabel("", SwingConstants.RIGHT);
	private JLabel previews2SizeLabel = new JLabel("", SwingConstants.RIGHT);

	public ExtrasPanel(FotoController controller) {
		this.controller = controller;
		title = controller.s("extras");

		// Four rows of three cells: a header row, then photos and the two preview sizes.
		// GridLayout fills row by row, so the add order below must stay.
		JPanel statsPanel = new JPanel(new GridLayout(4, 3, 20, 8));
		statsPanel.setBorder(BorderFactory.createTitledBorder(controller.s("statistik")));
		statsPanel.add(new JLabel(""));
		statsPanel.add(new JLabel(controller.s("anzahl"), SwingConstants.RIGHT));
		statsPanel.add(new JLabel(controller.s("groesse"), SwingConstants.RIGHT));
		statsPanel.add(new JLabel(controller.s("fotos") + ":"));
		statsPanel.add(fotosCountLabel);
		statsPanel.add(fotosSizeLabel);
		statsPanel.add(new JLabel(controller.s("vorschaubilder_1") + ":"));
		statsPanel.add(previews1CountLabel);
		statsPanel.add(previews1SizeLabel);
		statsPanel.add(new JLabel(controller.s("vorschaubilder_2") + ":"));
		statsPanel.add(previews2CountLabel);
		statsPanel.add(previews2SizeLabel);

		// Keeps the table at its preferred size in the top left corner.
		JPanel north = new JPanel(new BorderLayout());
		north.add(statsPanel, BorderLayout.WEST);
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(north, BorderLayout.NORTH);

		// The tabbed pane shows the panel each time its tab is chosen.
		addAncestorListener(new AncestorListener() {
			@Override
			public void ancestorAdded(AncestorEvent event) {
				refresh();
			}

			@Override
			public void ancestorRemoved(AncestorEvent event) {
			}

			@Override
			public void ancestorMoved(AncestorEvent event) {
			}
		});
		// Fills the labels once at construction as well, before the panel is first shown.
		refresh();
	}

	/**
	 * Reads the statistics written by PhotoImporter.updateStatistics into the labels.
	 */
	private void refresh() {
		fotosCountLabel.setText("" + controller.getDBEinstellungLong("stats.fotos.anz"));
		fotosSizeLabel.setText(readableSize(controller.getDBEinstellungLong("stats.fotos.groesse")));
		previews1CountLabel.setText("" + controller.getDBEinstellungLong("stats.previews_1.anz"));
		previews1SizeLabel.setText(readableSize(controller.getDBEinstellungLong("stats.previews_1.groesse")));
		previews2CountLabel.setText("" + controller.getDBEinstellungLong("stats.previews_2.anz"));
		previews2SizeLabel.setText(readableSize(controller.getDBEinstellungLong("stats.previews_2.groesse")));
	}

	/**
	 * Size in B, KB, MB or GB, e.g. 1536 bytes gives "1.50 KB".
	 */
	private static String readableSize(long bytes) {
		// Values below 1024, including 0 and negatives, are shown as whole bytes.
		if (bytes < 1024) {
			return bytes + " B";
		}
		// Dividing by 1024d keeps the fraction; e.g. 5,242,880 bytes is 5120 KB here, then 5.00 MB
		// after the loop.
		double size = bytes / 1024d;
		String[] units = {"KB", "MB", "GB"};
		int unit = 0;
		// GB is the largest unit: 2 TB stops at index 2 and shows as "2048.00 GB".
		while (size >= 1024 && unit < units.length - 1) {
			size = size / 1024;
			unit++;
		}
		// %.2f uses the default locale, so the decimal separator may be a comma.
		return String.format("%.2f %s", size, units[unit]);
	}
}
