/*
 * Loads the pad, shot and ball images from class-path resources under /ress/ once, when
 * getInstance() is first called, and hands them out as public fields. The synchronized getter
 * keeps two threads from building two instances.
 */
package ch.ixvezo.vajanoid;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Laedt die Bilder von Schlaeger, Schuss und Ball einmal und haelt sie bereit.
 */
public class ImageCenter
{
    private static final String IMAGE_DIR = "/ress/";

    private static ImageCenter instance;

    public final Image imgPadLeft;

    public final Image imgPadMiddle;

    public final Image imgPadRight;

    public final Image imgShot;

    public final Image imgBall;

    private ImageCenter()
    {
        imgPadLeft = loadImage(IMAGE_DIR + "pad_left.png");
        imgPadMiddle = loadImage(IMAGE_DIR + "pad_middle.png");
        imgPadRight = loadImage(IMAGE_DIR + "pad_right.png");
        imgShot = loadImage(IMAGE_DIR + "shot.png");
        imgBall = loadImage(IMAGE_DIR + "ball.png");
    }

    /**
     * Gibt die einzige Instanz zurueck.
     * 
     * @return ImageCenter
     */
    public static synchronized ImageCenter getInstance()
    {
        if (instance == null)
            instance = new ImageCenter();
        return instance;
    }

    private static BufferedImage loadImage(final String path)
    {
        try
        {
            // If the resource is missing or cannot be read, the error goes to standard error with
            // the path resolved against the working directory, and the image field stays null
            // instead of the constructor failing.
            final URL url = ImageCenter.class.getResource(path);
            return ImageIO.read(url);
        } catch (final Exception e)
        {
            System.err.println("Fehler beim Lesen der Bild-Datei " + new File(path).getAbsolutePath());
            e.printStackTrace();
            return null;
        }
    }
}
