package ch.ixvezo.vajanoid.block;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

public enum BlockImage {
	YELLOW(
		new Assigner() { BufferedImage getImage() {return block1;} }
	),
	ORANGE(
		new Assigner() {BufferedImage getImage() {return block2;} }
	),
	RED(
		new Assigner() {BufferedImage getImage() {return block3;} }
	),
	PINK(
		new Assigner() {BufferedImage getImage() {return block4;} }
	),
	PURPLE(
		new Assigner() {BufferedImage getImage() {return block5;} }
	),
	BLUE(
		new Assigner() {BufferedImage getImage() {return block6;} }
	),
	DARK_BLUE(
		new Assigner() {BufferedImage getImage() {return block7;} }
	),
	GREEN(
		new Assigner() {BufferedImage getImage() {return block8;} }
	),
	DARK_GREEN(
		new Assigner() {BufferedImage getImage() {return block9;} }
	),
	BLACK(
		new Assigner() {BufferedImage getImage() {return block10;} }
	),
	WHITE(
		new Assigner() {BufferedImage getImage() {return block11;} }
	),
	SILVER(
		new Assigner() {BufferedImage getImage() {return block12;} }
	),
	IKRK(
		new Assigner() {BufferedImage getImage() {return block13;} }
	);

	private static String imageDir = "/ress/blocks2/";
	private static BufferedImage block1, block2,
		block3, block4, block5; 
	private static BufferedImage block6, block7, block8, block9,
		block10, block11, block12, block13;

	private Assigner assigner;
	private static abstract class Assigner {
		abstract BufferedImage getImage();
	}


	static { loadImagesFromDir(imageDir); }
	private static void loadImagesFromDir(String dir) {
		block1 = loadImage(dir + "block_yellow.png");
		block2 = loadImage(dir + "block_orange.png");
		block3 = loadImage(dir +"block_red.png");
		block4 = loadImage(dir + "block_pink.png");
		block5 = loadImage(dir + "block_purple.png");
		block6 = loadImage(dir + "block_blue.png");
		block7 = loadImage(dir + "block_darkblue.png");
		block8 = loadImage(dir + "block_green.png");
		block9 = loadImage(dir + "block_darkgreen.png");
		block10 = loadImage(dir + "block_black.png");
		block11 = loadImage(dir + "block_white.png");
		block12 = loadImage(dir + "block_silver.png");
		block13 = loadImage(dir + "block_ikrk.png");
	}
	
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
	
	public BufferedImage getImage() { return assigner.getImage(); }
}
