/*
 * Recounts the photos whose column 5 equals an album's id and stores the count in column 16 of
 * that album's row. The table is written only when the count changed. An unknown album id returns
 * without doing anything.
 */
package rensanix.album;

import java.util.Iterator;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

public class PictureCountUpdater {

	public static void updatePictureCount(Controller controller, int albumId) {
		
		DataboxZeile album = controller.getData().getTabelle(3000, 0).getObjById(albumId);
		
		if (album == null)
			return;
		
		// Column 16 is the stored count; 0 is passed for a value that cannot be parsed.
		int storedCount = TmUtils.pars(album.get(16), 0);
		
		int photoCount = 0;
		List<DataboxZeile> zeilen = controller.getData().getTabelle(3020, 0).getZeilen();
		
		for (Iterator iterator = zeilen.iterator(); iterator.hasNext();) {
			DataboxZeile zeile = (DataboxZeile) iterator.next();
			
			//Passt die Album-ID zum aktuellen Album?
			if (zeile.get(5).equals(album.getId()+""))
				photoCount++;
			
		}		
		
		// Example: stored 12 and counted 12 means no update is written.
		if (storedCount != photoCount) {
			album.set(16, photoCount);
			controller.getData().updateTabelle(3000, album);
		}
					
	}
}
