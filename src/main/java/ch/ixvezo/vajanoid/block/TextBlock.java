/*
 * Block that renders a Swing label's text instead of an image and is sized to the label's
 * preferred size. Each paint call draws the label into an off-screen image, which is then drawn at
 * the block's position with the block's opacity.
 */
package ch.ixvezo.vajanoid.block;

import ch.ixvezo.vajanoid.Ball;
import ch.ixvezo.vajanoid.Shot;
import ch.ixvezo.vajanoid.gui.HighlightLabel;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

/**
 * <code>TextBlock</code>s are Blocks that do not interact with balls or shots,
 * they can only be used to print text. A text block is destroyed by default.
 */
public class TextBlock extends Block {
	private static final long serialVersionUID = 200911210254L;
	
	private JLabel lbl;
	
	public TextBlock(String text) {
		super(0, 0, 32, 20);
		// The block takes the label's preferred size, replacing the 32 by 20 passed to the
		// superclass.
		lbl = new HighlightLabel(text, 2, Color.WHITE, Color.BLACK);
		lbl.setFont(new Font("SansSerif", Font.BOLD, 16));
		Dimension dim = lbl.getPreferredSize();
		lbl.setSize(dim);
		setBlockWidth(dim.width);
		setBlockHeight(dim.height);
	}
	
	/**
	 * Keeps the text centred on its old spot: x moves by half the width change, e.g. width 100 to
	 * 60 shifts x right by 20. Height is not updated.
	 */
	public void setText(String text) {
		int width = getBlockWidth();
		lbl.setText(text);
		Dimension dim = lbl.getPreferredSize();
		lbl.setSize(dim);
		setBlockWidth(dim.width);
		setBlockX(getBlockX() + (width-dim.width)/2);
	}
	
	@Override
	public void paint(Graphics g) {
		if(!isVisible()) return;
		
		// The off-screen image matches the clip area and is translated by the clip origin before
		// the label paints into it.
		Rectangle clip = g.getClipBounds();
		BufferedImage image = new BufferedImage(
				clip.width, clip.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D gi = image.createGraphics();
		gi.translate(clip.x, clip.y);
		lbl.paint(gi);
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setComposite(AlphaComposite.SrcOver.derive(getOpacity()));
		g2.drawImage(image, getBlockX(), getBlockY(), null);
		g2.dispose();
		gi.dispose();
	}
	
	/**
	 * Always true regardless of the destroyed flag; setActive and isAlive in Block read the field
	 * directly, so they are not affected.
	 */
	@Override
	public boolean isDestroyed() { return true; }
	@Override
	public Image getImage() { return null; }
	@Override
	public void interract(Ball ball) {}
	@Override
	public void interract(Shot shot) {}
}
