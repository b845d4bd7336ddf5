/*
 * Enum of block colours, each giving a shared BufferedImage that the static initializer loads once
 * from the classpath folder in imageDir. A constant can't be handed its image in its constructor,
 * because Java builds enum constants before the enum's other static fields are set. Each constant
 * instead keeps an Assigner whose getImage reads the static field only when called, after loading
 * has finished.
 */
package ch.ixvezo.vajanoid.block;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

public enum BlockImage {
	YELLOW(
		new Assigner() { BufferedImage getImage() {return imgYellow;} }
	),
	ORANGE(
		new Assigner() {BufferedImage getImage() {return imgOrange;} }
	),
	RED(
		new Assigner() {BufferedImage getImage() {return imgRed;} }
	),
	PINK(
		new Assigner() {BufferedImage getImage() {return imgPink;} }
	),
	PURPLE(
		new Assigner() {BufferedImage getImage() {return imgPurple;} }
	),
	BLUE(
		new Assigner() {BufferedImage getImage() {return imgBlue;} }
	),
	DARK_BLUE(
		new Assigner() {BufferedImage getImage() {return imgDarkBlue;} }
	),
	GREEN(
		new Assigner() {BufferedImage getImage() {return imgGreen;} }
	),
	DARK_GREEN(
		new Assigner() {BufferedImage getImage() {return imgDarkGreen;} }
	),
	BLACK(
		new Assigner() {BufferedImage getImage() {return imgBlack;} }
	),
	WHITE(
		new Assigner() {BufferedImage getImage() {return imgWhite;} }
	),
	SILVER(
		new Assigner() {BufferedImage getImage() {return imgSilver;} }
	),
	IKRK(
		new Assigner() {BufferedImage getImage() {return imgIkrk;} }
	);

	private static String imageDir = "/ress/blocks2/";
	private static BufferedImage imgYellow, imgOrange,
		imgRed, imgPink, imgPurple; 
	private static BufferedImage imgBlue, imgDarkBlue, imgGreen, imgDarkGreen,
		imgBlack, imgWhite, imgSilver, imgIkrk;

	private Assigner assigner;
	/**
	 * Indirection that delays reading an image field until getImage is called.
	 */
	private static abstract class Assigner {
		abstract BufferedImage getImage();
	}


	static { loadImagesFromDir(imageDir); }
	/**
	 * Any image that fails to load stays null, and getImage then returns null for that colour.
	 */
	private static void loadImagesFromDir(String dir) {
		imgYellow = loadImage(dir + "block_yellow.png");
		imgOrange = loadImage(dir + "block_orange.png");
		imgRed = loadImage(dir +"block_red.png");
		imgPink = loadImage(dir + "block_pink.png");
		imgPurple = loadImage(dir + "block_purple.png");
		imgBlue = loadImage(dir + "block_blue.png");
		imgDarkBlue = loadImage(dir + "block_darkblue.png");
		imgGreen = loadImage(dir + "block_green.png");
		imgDarkGreen = loadImage(dir + "block_darkgreen.png");
		imgBlack = loadImage(dir + "block_black.png");
		imgWhite = loadImage(dir + "block_white.png");
		imgSilver = loadImage(dir + "block_silver.png");
		imgIkrk = loadImage(dir + "block_ikrk.png");
	}
	
	/**
	 * The leading slash resolves the path against the classpath root. A missing resource makes
	 * getResource return null and ImageIO.read throw. Any exception is caught, printed with the
	 * file path and stack trace, and yields a null result.
	 */
	private static BufferedImage loadImage(String path) {
		BufferedImage image = null;
		try {
			URL url = BlockImage.class.getResource(path);
			image = ImageIO.read(url);
		}
		catch(Exception ex) {
			System.err.println("Fehler beim Lesen der Bild-Datei "
					+ new File(path).getAbsolutePath());
			ex.printStackTrace();
		}
		return image;
	}
	
	
	// Methods
	BlockImage(Assigner assigner) { this.assigner = assigner; }
	
	/**
	 * Delegates to the constant's Assigner, so the result reflects the image fields at call time.
	 */
	public BufferedImage getImage() { return assigner.getImage(); }
}
