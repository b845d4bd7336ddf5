/*
 * Provides a label that paints its text over a soft halo made of offset copies drawn in a second
 * color. The halo needs strength pixels on every side, so each reported size grows by twice the
 * strength. Painting then shifts the text by strength on both axes so it sits inside that margin.
 */
package ch.ixvezo.vajanoid.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

public class HighlightLabel extends JLabel {
	private static final long serialVersionUID = 201001130148L;
	private int strength;
	private Color frontColor;
	private Color glossColor;

	public HighlightLabel(String text, int strength) {
		// Defaults to white text on a black halo.
		this(text, strength, Color.WHITE, Color.BLACK);
	}

	public HighlightLabel(String text, int strength, Color front, Color gloss) {
		super(text);
		this.strength = strength;
		this.frontColor = front;
		this.glossColor = gloss;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		return new Dimension(dim.width + 2 * strength, dim.height + 2 * strength);
	}

	@Override
	public Dimension getMinimumSize() {
		// This is built from the preferred size, so the minimum size equals the preferred size.
		Dimension dim = super.getPreferredSize();
		return new Dimension(dim.width + 2 * strength, dim.height + 2 * strength);
	}

	@Override
	public Dimension getMaximumSize() {
		Dimension dim = super.getMaximumSize();
		return new Dimension(dim.width + 2 * strength, dim.height + 2 * strength);
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	@Override
	public void paintComponent(Graphics g) {
		String title = getText();

		Graphics2D g2 = (Graphics2D) g.create();
		FontMetrics metrics = g2.getFontMetrics();
		// Shifts the origin down so that drawing at y = strength puts the baseline near the
		// vertical middle.
		double ty = (metrics.getHeight() + metrics.getAscent()) / 2 - strength;
		g2.translate(0, ty);

		Composite oldComposite = g2.getComposite();
		drawTextHighlight(g2, title, strength, 0.8f);
		g2.setComposite(oldComposite);

		g2.setColor(frontColor);
		g2.drawString(title, strength, strength);
		g2.translate(0, -ty);
	}
	
	private void drawTextHighlight(Graphics2D g2, String title, int size, float opacity) {
		g2.setColor(glossColor);
		for (int i = -size; i <= size; i++) {
			for (int j = -size; j <= size; j++) {
				// The sum is divided as integers. At strength 1 it never exceeds 2, so distance is
				// always 0 and all nine copies use the full opacity. At strength 2 a corner copy
				// gets distance 2 and alpha 1 / (2 * 2 * 0.8) = 0.3125.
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
