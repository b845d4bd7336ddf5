/*
 * Renders a button with a two-tone vertical gradient, a glow under the mouse and haloed text, all
 * clipped to a rounded rectangle. paint first draws the rounded shape into an offscreen image. It
 * then runs the normal Swing painting, which calls paintComponent, into a second image and
 * composites that into the shape. Last, it copies the result to the screen with a faint blue
 * outline.
 */
package ch.ixvezo.vajanoid.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

/**
 * JVButton ist ein JButton, der mit grafischen Effekten erstellt ist.
 */
public class JVButton extends JButton {
	private static final long serialVersionUID = 201001130149L;

	/**
	 * Konstruktor.
	 * 
	 * @param text Beschriftung des Buttons
	 */
	public JVButton(String text) {
		super(text);
		setBorderPainted(false);
		// The border and default fill are switched off, so only the custom painting below shows.
		setContentAreaFilled(false);
	}

	public void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = (Graphics2D) image.getGraphics();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setClip(g.getClip());
		g2.setColor(Color.RED);
		// Only this shape's alpha matters. Under SrcIn the result keeps the source's color
		// wherever the destination is opaque, so the red itself never appears.
		g2.fillRoundRect(3, 0, w - 5, h - 3, 8, 8);
		// Clip the regular painting to the rounded shape
		g2.setComposite(AlphaComposite.SrcIn);
		BufferedImage superImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		super.paint(superImage.getGraphics());
		g2.drawImage(superImage, 0, 0, null);

		Graphics2D gg = (Graphics2D) g.create();
		gg.drawImage(image, 0, 0, null);
		gg.setColor(new Color(100, 100, 255, 64));
		gg.drawRoundRect(3, 0, w - 5, h - 3, 8, 8);
	}

	@Override
	public void paintComponent(Graphics g) {
		String title = getText();

		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		Paint p;
		if (!getModel().isPressed()) {
			// The stops at .499 and .5 make a hard edge at mid height, which splits the face into
			// a lighter top and a darker bottom. The pressed branch uses darker colors.
			p = new LinearGradientPaint(0, 0, 0, getHeight(), new float[] { 0, .499f, .5f, 1 }, new Color[] {
					new Color(120, 130, 255),
					new Color(100, 100, 255),
					new Color(60, 60, 255),
					new Color(120, 130, 255).darker() });
		} else {
			p = new LinearGradientPaint(0, 0, 0, getHeight(), new float[] { 0, .499f, .5f, 1 }, new Color[] {
					new Color(90, 100, 255),
					new Color(70, 70, 255),
					new Color(30, 30, 200),
					new Color(90, 100, 255).darker() });
		}

		g2.setPaint(p);
		g2.fillRect(0, 0, getWidth(), getHeight());

		if (getModel().isRollover()) {
			// The glow is centered horizontally, 50 pixels below a quarter of the height, with a
			// radius of 70, and it fades to fully transparent.
			p = new RadialGradientPaint(getWidth() / 2, getHeight() / 4 + 50,
					70f, new float[] { 0f, 1 }, new Color[] {
							new Color(180, 180, 255, 200),
							new Color(180, 180, 255, 0) });
			g2.setPaint(p);
			g2.fillRect(0, 0, getWidth(), getHeight());
		}

		int strength = 1;
		float opacity = getModel().isRollover() ? .9f : .5f;

		int tx = (getWidth() - g2.getFontMetrics().stringWidth(title)) / 2 - strength;
		int ty = g2.getFontMetrics().getHeight() - strength;
		if (getModel().isRollover() && !getModel().isPressed()) {
			// The text is lifted one pixel while the mouse is over the button and it is not
			// pressed, so pressing it makes the text drop.
			ty--;
		}
		g2.translate(tx, ty);

		Composite oldComposite = g2.getComposite();
		drawTextHighlight(g2, title, strength, opacity);
		g2.setComposite(oldComposite);

		g2.setColor(new Color(0, 0, 0));
		g2.drawString(title, strength, strength);
		g2.translate(-tx, -ty);
		g2.dispose();
	}

	private void drawTextHighlight(Graphics2D g2, String title, int size, float opacity) {
		g2.setColor(new Color(255, 255, 255, 200));
		for (int i = -size; i <= size; i++) {
			for (int j = -size; j <= size; j++) {
				// As in the label, size 1 makes this integer division always 0, so each of the
				// nine copies is drawn at the given opacity of .9 or .5.
				double distance = (i * i + j * j) / 4;
				float alpha = opacity;
				if (distance > 0) {
					alpha = (float) (1 / (distance * size * opacity));
				}
				g2.setComposite(AlphaComposite.SrcOver.derive(alpha));
				g2.drawString(title, i + size, j + size);
			}
		}
	}
}
