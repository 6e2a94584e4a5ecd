package rensanix.album;

import java.util.Iterator;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Builds the next free name as prefix plus counter and stores the used counter back.
 */
public class AlbumNameGenerator {

	public static String nextAlbumName(Controller controller) {

		String numPraefix = controller
				.getDBEinstellung(AlbumPanel.numberPrefixKey);

		if (numPraefix == null)
			numPraefix = "";

		// Starts one past the stored counter and skips upward past taken names; with prefix "A"
		// and stored 7, when "A8" exists the result is "A9" and 9 is saved.
		int nr = controller.getDBEinstellungInt(AlbumPanel.numberKey) + 1;
		while (isNameTaken(controller, 3000, numPraefix + nr)) {
			nr += 1;
		}

		// Saving the counter lets the next call start after this number.
		controller.setDBEinstellung(AlbumPanel.numberKey, nr + "");

		return numPraefix + nr;

	}

	/**
	 * Compares exactly against column 4 of the given table; with no rows it returns false.
	 */
	public static boolean isNameTaken(Controller controller, int tabelle, String name) {
		List<DataboxZeile> zeilen = controller.getData()
				.getTabelle(tabelle, 0).getZeilen();

		for (Iterator iterator = zeilen.iterator(); iterator.hasNext();) {
			DataboxZeile zeile = (DataboxZeile) iterator.next();

			//Name in Spalte 4 bereits vergeben?
			if (zeile.get(4).equals(name)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks against the photos of table 3020, with its own prefix and counter keys.
	 */
	public static String nextPhotoName(Controller controller) {

		String numPraefix = controller
				.getDBEinstellung(AlbumPhotoPanel.numPraefixKey);

		if (numPraefix == null)
			numPraefix = "";

		int nr = controller.getDBEinstellungInt(AlbumPhotoPanel.numNummerKey) + 1;
		while (isNameTaken(controller, 3020, numPraefix + nr)) {
			nr += 1;
		}

		controller.setDBEinstellung(AlbumPhotoPanel.numNummerKey, nr + "");

		return numPraefix + nr;

	}

}
