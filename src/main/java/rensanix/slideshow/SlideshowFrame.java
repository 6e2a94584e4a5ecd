/*
 * Runs a full-screen, undecorated slideshow over a list of DataboxZeile photo rows, with a
 * counter, a caption and previous/next buttons. The constructor reads PlayerSettingsDialog for
 * navigation visibility, shuffle, image quality, repeat and interval, then shows the first photo.
 * For a non-zero interval it also starts an AutoAdvanceTask thread that calls showNext. The shared
 * state is index. onImageClick, showNext and showPrevious move it, then call showImage and
 * updateInfo in that order, so the caption always describes the displayed photo.
 */
package rensanix.slideshow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import rensanix.importer.PhotoImporter;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ImageInformation;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.tmUtils.TmDatum;

public class SlideshowFrame extends JFrame {

	private Controller controller;
	private PlayerSettingsDialog settings;
	/**
	 * The list holds DataboxZeile rows; every access casts to that type.
	 */
	private List photos;
	/**
	 * Package-private because AutoAdvanceTask reads it to detect the last photo.
	 */
	int index = 0;
	
	private JButton prevButton;
	private JButton nextButton;
	private JLabel counterLabel;
	private JLabel titleLabel;

	private JPanel imagePanel;
	private JPanel buttonPanel;
	private JPanel captionPanel;

	public SlideshowFrame(Controller controller, PlayerSettingsDialog settings, List photos) {
		this.controller = controller;
		this.settings = settings;
		this.photos = photos;

		// Must come before initComponents, because pack() makes the frame displayable and
		// setUndecorated throws on a displayable frame.
		setUndecorated(true);
		initComponents();
		applyLabels();
		
		centerWindow();
		setExtendedState(MAXIMIZED_BOTH);

		// With no photos the constructor returns before setVisible and before any thread starts,
		// so the frame is never shown.
		if (photos.isEmpty()) {
			return;
		}

		if (!settings.isNavigationShown()) {
			buttonPanel.setVisible(false);
			captionPanel.setVisible(false);
		}

		if (settings.isShuffle()) {
			// Shuffles the caller's list in place, so the caller sees the new order too.
			Collections.shuffle(photos);
		}

		showImage(imagePanel, imagePath((DataboxZeile) photos.get(0)));
		updateInfo();

		// An interval of 0 turns auto-advance off; any other value is the delay in seconds.
		int interval = settings.getIntervalSeconds();
		if (interval != 0) {
			new Thread(new AutoAdvanceTask(this, interval, photos, settings)).start();
		}

		setVisible(true);
	}

	private void applyLabels() {
		titleLabel.setText("");
		prevButton.setText(controller.s("vorheriges_foto"));
		nextButton.setText(controller.s("naechstes_foto"));
	}

	private String imagePath(DataboxZeile zeile) {
		String verzeichnis;
		// Quality 1 takes the full-size photo directory and any other value the preview directory.
		// Both are keyed by the album id at index 5.
		if (settings.getQuality() == 1) {
			verzeichnis = PhotoImporter.getFotosDir(zeile.get(5));
		} else {
			verzeichnis = PhotoImporter.getPreviews2Dir(zeile.get(5));
		}
		return verzeichnis + File.separator + zeile.get(18);
	}	
	
	/**
	 * Replaces the panel's content with the image at bildPfad, rotated by ImageInformation and
	 * wrapped in a ScalablePane. A null or empty path leaves the panel empty. Any failure to read
	 * or build the image falls back to that empty state through a recursive call with null.
	 */
	private void showImage(JPanel pnlImage, String bildPfad) {
		try {
			pnlImage.setLayout(new BorderLayout());
			pnlImage.removeAll();
			if (bildPfad == null || bildPfad.isEmpty()) {
				pnlImage.repaint();
				pnlImage.updateUI();
				pnlImage.paintAll(pnlImage.getGraphics());
				return;
			}
			File datei = new File(bildPfad);
			BufferedImage bild = ImageIO.read(datei);
			bild = ImageInformation.rotateImg(bild, datei);
			ScalablePane pnlBild = new ScalablePane(bild);
			pnlBild.setBackground(java.awt.Color.BLACK);
			pnlBild.setPreferredSize(new java.awt.Dimension(30, 30));
			pnlImage.add(pnlBild);
			pnlImage.repaint();
			pnlImage.updateUI();
			pnlImage.paintAll(pnlImage.getGraphics());
		} catch (Exception ex) {
			showImage(pnlImage, null);
		}
	}
	
	private void initComponents() {
		imagePanel = new JPanel();
		buttonPanel = new JPanel();
		prevButton = new JButton();
		counterLabel = new JLabel();
		nextButton = new JButton();
		captionPanel = new JPanel();
		titleLabel = new JLabel();

		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		imagePanel.setBackground(new Color(0, 0, 0));
		imagePanel.addMouseListener(new ImageClickListener(this));

		// Replaced by the BorderLayout that showImage sets on each call.
		imagePanel.setLayout(new GridLayout(1, 1));

		// Placeholder texts: applyLabels overwrites the button labels, and updateInfo overwrites
		// the counter and title.
		prevButton.setText("Vorheriges Foto"); 
		prevButton.setMinimumSize(new Dimension(145, 33));
		prevButton.setPreferredSize(new Dimension(145, 33));
		prevButton.addActionListener(new PreviousButtonListener(this));
		buttonPanel.add(prevButton);

		counterLabel.setText("1/100");
		buttonPanel.add(counterLabel);

		nextButton.setText("Nächstes Foto"); 
		nextButton.setMaximumSize(new Dimension(131, 33));
		nextButton.setPreferredSize(new Dimension(131, 33));
		nextButton.addActionListener(new NextButtonListener(this));
		buttonPanel.add(nextButton);

		titleLabel.setText("Bezeichnung de Bilders");
		captionPanel.add(titleLabel);

		// The image panel takes all spare height, the caption row is fixed at 30 pixels and the
		// button row keeps its preferred height.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(imagePanel, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
				.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
				.addComponent(captionPanel, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout
				.createSequentialGroup()
				.addComponent(imagePanel, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(captionPanel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE)));

		pack();
	}

	/**
	 * Advances on a click and, unlike showNext, hides the frame when it passes the last photo
	 * without repeat. For example, with 3 photos at index 2, a click gives index 3, which equals
	 * the size. Without repeat the frame hides; with repeat the index wraps to 0.
	 */
	void onImageClick(MouseEvent evt) {
		index++;
		if (index == photos.size()) {
			if (!settings.isRepeat()) {
				setVisible(false);
				return;
			} else {
				index = 0;
			}
		}

		// The wait cursor covers the synchronous image load and is reset once the caption is
		// updated.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		showImage(imagePanel, imagePath((DataboxZeile) photos.get(index)));
		updateInfo();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Steps back one photo. It never wraps, even with repeat on.
	 */
	void showPrevious(ActionEvent actionEvent) {
		if (index == 0) {
			return;
		}
		index--;
		showImage(imagePanel, imagePath((DataboxZeile) photos.get(index)));
		updateInfo();
	}

	/**
	 * At the last photo it wraps to 0 with repeat on and otherwise leaves index unchanged. For
	 * example, with 3 photos at index 2, repeat gives 0; without repeat nothing is redrawn.
	 */
	final void showNext(ActionEvent actionEvent) {
		if (index == photos.size() - 1) {
			if (!settings.isRepeat()) {
				return;
			} else {
				index = 0;
			}
		} else {
			index++;
		}
		showImage(imagePanel, imagePath((DataboxZeile) photos.get(index)));
		updateInfo();
	}

	private void centerWindow() {
		registerEscapeKey();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres using the packed size; the constructor then maximizes the frame.
		setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);
	}

	private void registerEscapeKey() {
		EscapeKeyListener l = new EscapeKeyListener(this);
		KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		this.getRootPane().registerKeyboardAction(l, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Builds the caption from index 8 as a date formatted by TmDatum, then index 7, then index 13.
	 * The ": " separator is used only when both texts are non-empty. For example, "Rome" and
	 * "Forum" give "<date> Rome: Forum", and "Rome" with an empty value gives "<date> Rome".
	 */
	private void updateInfo() {
		DataboxZeile zeile = (DataboxZeile)photos.get(index);
		String titel = "";
		if (!zeile.get(7).isEmpty() && !zeile.get(13).isEmpty()) {
			titel = ": ";
		}
		titel = TmDatum.dbToGui(controller, zeile.get(8)) + " " + zeile.get(7) + titel + zeile.get(13);
		titleLabel.setText(titel);
		counterLabel.setText((index + 1) + "/" + photos.size());
		// The buttons are disabled at the two ends of the list whether or not repeat is on.
		prevButton.setEnabled(index != 0);
		nextButton.setEnabled(index != photos.size() - 1);
	}
}
