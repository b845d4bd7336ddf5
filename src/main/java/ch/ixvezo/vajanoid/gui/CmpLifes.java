/*
 * Draws the remaining lives as a caption above a rounded box that holds up to six ball images. The
 * lives count is read from the model on every paint. update only asks for a repaint on life
 * gained, life lost or restart events.
 */
package ch.ixvezo.vajanoid.gui;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.ImageCenter;
import ch.ixvezo.vajanoid.Model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;

public class CmpLifes extends JComponent implements Observer {
	private static final long serialVersionUID = 201001130147L;
	private Model model;
	private int brd = 6;
	private int yplus;
	private HighlightLabel lbl;
	 
	public CmpLifes(Model model) {
		this.model = model;
		model.addObserver(this);
		
		lbl = new HighlightLabel("no data", 1, Color.BLACK, new Color(255, 255, 255, 64));
		lbl.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 12));
		// yplus reserves room for the caption above the box. For a 16 pixel label it is 16 + 6 - 4
		// = 18.
		yplus = lbl.getPreferredSize().height + brd - 4;
		add(lbl);
	}

	public void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		int lifes = model.getLives();
		Image image = ImageCenter.getInstance().imgBall;

		lbl.setText(String.valueOf(lifes >= 0 ? lifes : 0) + " balls left");
		Dimension dim = lbl.getPreferredSize();
		// A JComponent has no layout manager by default, so the label is centered and sized by
		// hand at y = brd. Without setSize it would keep a zero size and not show.
		lbl.setLocation((w - dim.width) / 2 + 1, brd);
		lbl.setSize(dim);
		
		g.setColor(new Color(200, 200, 255));
		// At the preferred size of 72 by 54 + yplus + brd, the box works out to 62 pixels wide and
		// 44 pixels high.
		g.fillRoundRect(brd, brd + yplus, w - 2 * brd + 2, h - 2 * brd + 2 - yplus - brd, 5, 5);
		g.setColor(new Color(100, 100, 255));
		g.drawRoundRect(brd, brd + yplus, w - 2 * brd + 2, h - 2 * brd + 2 - yplus - brd, 5, 5);
		g.setColor(new Color(255, 255, 255));
		g.drawRoundRect(brd - 1, brd - 1 + yplus, w - 2 * brd + 2, h - 2 * brd + 2 - yplus - brd, 5, 5);
		
		// At most six balls are shown, in two rows of three
		if (lifes >= 1) {
			// Columns and rows are 19 pixels apart and start 4 pixels inside the box, so a count
			// above six shows only in the caption.
			g.drawImage(image, brd + 4, brd + 4 + yplus, null);
		}
		if (lifes >= 2) {
			g.drawImage(image, brd + 4 + 19, brd + 4 + yplus, null);
		}
		if (lifes >= 3) {
			g.drawImage(image, brd + 4 + 38, brd + 4 + yplus, null);
		}
		if (lifes >= 4) {
			g.drawImage(image, brd + 4, brd + 4 + 19 + yplus, null);
		}
		if (lifes >= 5) {
			g.drawImage(image, brd + 4 + 19, brd + 4 + 19 + yplus, null);
		}
		if (lifes >= 6) {
			g.drawImage(image, brd + 4 + 38, brd + 4 + 19 + yplus, null);
		}
	}
	
	@Override
	public void update(Observable o, Object arg) {
		BallEvent event = (BallEvent) arg;
		if (event.getType() == BallEvent.TYPE.LIFE_GAINED || event.getType() == BallEvent.TYPE.LIFE_LOST || event.getType() == BallEvent.TYPE.RESTERT) {
			repaint();
		}
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(72, 54 + yplus + brd);
	}
	
	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
}
