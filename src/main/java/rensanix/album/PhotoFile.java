package rensanix.album;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;

/**
 * All text fields start as empty strings, so getters never return null unless a setter is given
 * null.
 */
public class PhotoFile {
	private String path = "";
	private String name = "";
	private String datum = "";
	private String ort = "";
	private String bildbeschreibung = "";
	private String stichwort = "";
	private String copyright = "";
	private String aufnahmegeraet = "";
	private String bewertung = "";
	private boolean selected = false;
	private int index = 0;

	public PhotoFile(String path) {
		this.path = path;
		File file = new File(path);
		String name = file.getName();
		// Dateiendung mit drei Zeichen abschneiden
		if (name.length() >= 4 && name.charAt(name.length() - 4) == '.') {
			name = name.substring(0, name.length() - 4);
		}

		setName(name);
		try {
			java.nio.file.attribute.BasicFileAttributes attrs = Files
					.readAttributes(file.toPath(),
							java.nio.file.attribute.BasicFileAttributes.class);
			// The creation date goes into ort, not datum, formatted like 05.03.2021.
			setLocation(new SimpleDateFormat("dd.MM.yyyy").format(
					Long.valueOf(attrs.creationTime().toMillis())));

			// If reading the attributes fails, the exception is swallowed and ort stays empty
			// while the name is already set.
			return;
		} catch (IOException e) {
		}
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return datum;
	}

	public void setDate(String datum) {
		this.datum = datum;
	}

	public String getLocation() {
		return ort;
	}

	public void setLocation(String ort) {
		this.ort = ort;
	}

	public String getDescription() {
		return bildbeschreibung;
	}

	public void setDescription(String bildbeschreibung) {
		this.bildbeschreibung = bildbeschreibung;
	}

	public String getKeywords() {
		return stichwort;
	}

	public void setKeywords(String stichwort) {
		this.stichwort = stichwort;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getCamera() {
		return aufnahmegeraet;
	}

	public void setCamera(String aufnahmegeraet) {
		this.aufnahmegeraet = aufnahmegeraet;
	}

	public String getComment() {
		return bewertung;
	}

	public void setComment(String bewertung) {
		this.bewertung = bewertung;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
