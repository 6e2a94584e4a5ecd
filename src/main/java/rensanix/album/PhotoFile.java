/*
 * Holds the editable metadata for one picture file, starting from its path. The constructor sets
 * the name from the file name minus a three-character extension, and the date from the file's
 * creation time. The other text fields start empty, favorite starts false and rating starts at 0;
 * the plain getters and setters change them afterwards.
 */
package rensanix.album;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;

public class PhotoFile {
	/**
	 * Defaults of "" mean getters return null only if a setter is given null.
	 */
	private String path = "";
	private String name = "";
	private String kategorie = "";
	private String datum = "";
	private String tags = "";
	private String beschreibung = "";
	private String zusatzfeld1 = "";
	private String zusatzfeld2 = "";
	private String zusatzfeld3 = "";
	private boolean lieblingsfoto = false;
	/**
	 * setRating stores any int; no range is checked here.
	 */
	private int bewertung = 0;

	public PhotoFile(String path) {
		this.path = path;
		// File only wraps the path; a missing file shows up later as the caught IOException.
		File file = new File(path);
		String name = file.getName();
		// Dateiendung mit drei Zeichen abschneiden
		if (name.length() >= 4 && name.charAt(name.length() - 4) == '.') {
			name = name.substring(0, name.length() - 4);
		}

		setName(name);
		try {
			// The creation time comes from the file system's basic attributes, so it depends on
			// what the platform records.
			java.nio.file.attribute.BasicFileAttributes attrs = Files
					.readAttributes(file.toPath(),
							java.nio.file.attribute.BasicFileAttributes.class);
			// The creation date goes into datum, formatted like 05.03.2021.
			setDate(new SimpleDateFormat("dd.MM.yyyy").format(
					Long.valueOf(attrs.creationTime().toMillis())));

			// If reading the attributes fails, the exception is swallowed and datum stays empty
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

	public String getCategory() {
		return kategorie;
	}

	public void setCategory(String kategorie) {
		this.kategorie = kategorie;
	}

	public String getDate() {
		return datum;
	}

	public void setDate(String datum) {
		this.datum = datum;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getDescription() {
		return beschreibung;
	}

	public void setDescription(String beschreibung) {
		this.beschreibung = beschreibung;
	}

	public String getExtra1() {
		return zusatzfeld1;
	}

	public void setExtra1(String zusatzfeld1) {
		this.zusatzfeld1 = zusatzfeld1;
	}

	public String getExtra2() {
		return zusatzfeld2;
	}

	public void setExtra2(String zusatzfeld2) {
		this.zusatzfeld2 = zusatzfeld2;
	}

	public String getExtra3() {
		return zusatzfeld3;
	}

	public void setExtra3(String zusatzfeld3) {
		this.zusatzfeld3 = zusatzfeld3;
	}

	public boolean isFavorite() {
		return lieblingsfoto;
	}

	public void setFavorite(boolean lieblingsfoto) {
		this.lieblingsfoto = lieblingsfoto;
	}

	public int getRating() {
		return bewertung;
	}

	public void setRating(int bewertung) {
		this.bewertung = bewertung;
	}
}
