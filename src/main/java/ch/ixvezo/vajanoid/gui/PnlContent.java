/*
 * Fills the content panel with a vertical gradient that runs from a lighter blue at the top to a
 * darker blue at half the height. Below that point the color stays flat.
 */
package ch.ixvezo.vajanoid.gui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class PnlContent extends JPanel {
	private static final long serialVersionUID = 201001130150L;

	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		GradientPaint gradient = new GradientPaint(new Point(0, 0),
				new Color(170, 180, 255), new Point(0, getHeight() / 2),
				new Color(150, 150, 255));
		g2.setPaint(gradient);
		Rectangle clip = g.getClipBounds();
		// Only the clip area is filled.
		g2.fillRect(clip.x, clip.y, clip.width, clip.height);
		g2.dispose();
	}
}
