/*
 * Gives each of eight item colours an index into three shared image arrays, and picks colours at
 * random by weight. The static block runs once the constants exist and the static fields above it
 * are set. It loads every image and builds a cumulative weight table, which getRandomItemType
 * reads. Each image is cut into a 4-pixel left end, a 1-pixel middle and a 3-pixel right end, all
 * 8 pixels high, so callers can stretch the middle between the ends.
 */
package ch.ixvezo.vajanoid;

import ch.ixvezo.vajanoid.block.BlockImage;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Enum für Items.
 * 
 */
public enum ItemType
{

    /**
     * Each argument is the index into the image arrays and must match the slot used in
     * loadImagesFromDir.
     */
    YELLOW(0), ORANGE(1), RED(2), PURPLE(3), BLUE(4), GREEN(5), BLACK(6), WHITE(7);

    /**
     * Classpath location of the item images, with a leading slash so getResource resolves it from
     * the classpath root.
     */
    private static String imageDir = "/ress/items/";

    /**
     * Slot i holds the left-end slice of the image for index i, or null if that image failed to
     * load.
     */
    private static BufferedImage[] imagesL = new BufferedImage[8];

    private static BufferedImage[] imagesM = new BufferedImage[8];

    private static BufferedImage[] imagesR = new BufferedImage[8];

    /**
     * Cumulative weights: each entry is the upper bound of r for one colour, and the last entry is
     * the total.
     */
    private static int[] props;

    private static boolean isInit = false;

    /** Verweis auf Image */
    private int pointer;

    /* Trick, dassd der enum erst gefuellt wird, nachdem die Orts-Variablen
     * gefuellt worden sind.
     */
    static
    {
        /** Laedt die Bilder */
        init();
    }

    /**
     * Laedt die Bilder und setzt die Wahrscheinlichkeiten der Items.
     */
    public static void init()
    {
        // The flag is set before loading, so a failed load is not retried by a later call.
        if (isInit)
            return;
        isInit = true;

        // Bilder lesen
        ItemType.loadImagesFromDir(imageDir);

        // Wahrscheinlichkeiten
        ItemType.props = new int[8];
        // Weights 10, 2, 4, 20, 5, 10, 5 and 2 add up to bounds 10, 12, 16, 36, 41, 51, 56 and 58,
        // so PURPLE comes up 20 times in 58.
        ItemType.props[0] = 10;
        ItemType.props[1] = ItemType.props[0] + 2;
        ItemType.props[2] = ItemType.props[1] + 4;
        ItemType.props[3] = ItemType.props[2] + 20;
        ItemType.props[4] = ItemType.props[3] + 5;
        ItemType.props[5] = ItemType.props[4] + 10;
        ItemType.props[6] = ItemType.props[5] + 5;
        ItemType.props[7] = ItemType.props[6] + 2;
    }

    /**
     * Gibt ein zufaelliges Item zurueck.
     * 
     * @return ItemType
     */
    public static ItemType getRandomItemType()
    {
        final Random rand = new Random();
        // r lies in 0 to 57; r = 11 fails r < 10 but passes r < 12, so ORANGE is returned.
        final int r = rand.nextInt(ItemType.props[ItemType.props.length - 1]);
        if (r < ItemType.props[0])
            return ItemType.YELLOW;
        else if (r < ItemType.props[1])
            return ItemType.ORANGE;
        else if (r < ItemType.props[2])
            return ItemType.RED;
        else if (r < ItemType.props[3])
            return ItemType.PURPLE;
        else if (r < ItemType.props[4])
            return ItemType.BLUE;
        else if (r < ItemType.props[5])
            return ItemType.GREEN;
        else if (r < ItemType.props[6])
            return ItemType.BLACK;
        else if (r < ItemType.props[7])
            return ItemType.WHITE;
        else
            throw new RuntimeException("impossible r computed: " + r + ", while props[length-1]="
                    + ItemType.props[ItemType.props.length - 1]);
    }

    /**
     * Laedt die Bilder des Items.
     * 
     * @param dir String
     */
    private static void loadImagesFromDir(final String dir)
    {
        ItemType.loadImage(dir + "item_yellow.png", 0);
        ItemType.loadImage(dir + "item_orange.png", 1);
        ItemType.loadImage(dir + "item_red.png", 2);
        ItemType.loadImage(dir + "item_purple.png", 3);
        ItemType.loadImage(dir + "item_blue.png", 4);
        ItemType.loadImage(dir + "item_green.png", 5);
        ItemType.loadImage(dir + "item_black.png", 6);
        ItemType.loadImage(dir + "item_white.png", 7);
    }

    /**
     * Liest ein Bild.
     * 
     * @param path String
     * @param pointer int
     */
    private static void loadImage(final String path, final int pointer)
    {
        try
        {
            // A missing resource yields a null URL, and ImageIO.read then throws; the catch below
            // handles that.
            final URL url = BlockImage.class.getResource(path);
            final BufferedImage image = ImageIO.read(url);
            ItemType.imagesL[pointer] = new BufferedImage(4, 8, BufferedImage.TYPE_INT_ARGB);
            ItemType.imagesM[pointer] = new BufferedImage(1, 8, BufferedImage.TYPE_INT_ARGB);
            ItemType.imagesR[pointer] = new BufferedImage(3, 8, BufferedImage.TYPE_INT_ARGB);
            // Source columns 0 to 4, 4 to 5 and 5 to 8 are copied into the left, middle and right
            // slices.
            ItemType.imagesL[pointer].getGraphics().drawImage(image, 0, 0, 4, 8, 0, 0, 4, 8, null);
            ItemType.imagesM[pointer].getGraphics().drawImage(image, 0, 0, 1, 8, 4, 0, 5, 8, null);
            ItemType.imagesR[pointer].getGraphics().drawImage(image, 0, 0, 3, 8, 5, 0, 8, 8, null);
        } catch (final Exception e)
        {
            // The printed path is resolved against the working directory, not the classpath, and
            // the slot's slices keep their prior value.
            System.err.println("Fehler beim Lesen der Bild-Datei " + new File(path).getAbsolutePath());
            e.printStackTrace();
        }
    }

    /**
     * Erstellt ein neues ItemType.
     * 
     * @param pointer int
     */
    private ItemType(final int pointer)
    {
        this.pointer = pointer;
    }

    /**
     * Gibt das Item fuer links zurueck.
     * 
     * @return Image
     */
    public Image getLeft()
    {
        return ItemType.imagesL[this.pointer];
    }

    /**
     * Gibt das Item fuer die Mitte zurueck.
     * 
     * @return Image
     */
    public Image getMiddle()
    {
        return ItemType.imagesM[this.pointer];
    }

    /**
     * Gibt das Item fuer rechts zurueck.
     * 
     * @return Image
     */
    public Image getRight()
    {
        return ItemType.imagesR[this.pointer];
    }

}
