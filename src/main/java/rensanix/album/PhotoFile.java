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
			setOrt(new SimpleDateFormat("dd.MM.yyyy").format(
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

	public String getDatum() {
		return datum;
	}

	public void setDatum(String datum) {
		this.datum = datum;
	}

	public String getOrt() {
		return ort;
	}

	public void setOrt(String ort) {
		this.ort = ort;
	}

	public String getBildbeschreibung() {
		return bildbeschreibung;
	}

	public void setBildbeschreibung(String bildbeschreibung) {
		this.bildbeschreibung = bildbeschreibung;
	}

	public String getStichwort() {
		return stichwort;
	}

	public void setStichwort(String stichwort) {
		this.stichwort = stichwort;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getAufnahmegeraet() {
		return aufnahmegeraet;
	}

	public void setAufnahmegeraet(String aufnahmegeraet) {
		this.aufnahmegeraet = aufnahmegeraet;
	}

	public String getBewertung() {
		return bewertung;
	}

	public void setBewertung(String bewertung) {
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
