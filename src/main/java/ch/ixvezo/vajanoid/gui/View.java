package ch.ixvezo.vajanoid.gui;

import ch.ixvezo.vajanoid.Ball;
import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.Controller;
import ch.ixvezo.vajanoid.Item;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.Shot;
import ch.ixvezo.vajanoid.block.Block;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Game panel with a fixed size taken from the model. It paints the background, the game objects
 * and an optional text line, shows an overlay panel, and moves the pad with the mouse.
 */
public class View extends JPanel implements MouseMotionListener
{
	private static final long serialVersionUID = 201001130152L;

	// Variables ============================================================ //

	// Object references
	private Model model;

	// Variables
	private JPanel pnlInFront;
	private boolean showString;
	private Cursor hiddenCursor;

	// Constructors =========================================================

	public View(Model model)
	{
		// Initialise self
		setLayout(null);
		addMouseMotionListener(this);

		this.model = model;
		setSize(model.getWidth(), model.getHeight());
		setPreferredSize(new Dimension(model.getWidth(), model.getHeight()));
		setMaximumSize(new Dimension(model.getWidth(), model.getHeight()));
		setMinimumSize(new Dimension(model.getWidth(), model.getHeight()));

		// A 1x1 ABGR image starts out fully transparent, so this cursor is invisible. It is used
		// whenever the model says the cursor should not be shown.
		hiddenCursor = Toolkit.getDefaultToolkit().createCustomCursor(new BufferedImage(1, 1, BufferedImage.TYPE_4BYTE_ABGR), new Point(0,0), "Hidden Cursor"); //$NON-NLS-1$
		setAccurateCursor();

		// Listen to model
		model.addObserver(new Observer()
		{
			public void update(Observable o, Object arg)
			{
				// Every model notification is cast to BallEvent. A null or any other argument type
				// fails here, not silently.
				BallEvent event = (BallEvent) arg;

				if (event.getType() == BallEvent.TYPE.CURSOR) { setAccurateCursor(); }
			}
		});
	}

	// Methods ================================================================ //

	// Overriding --------------------------------------------------------------

	private void setAccurateCursor()
	{
		if (model.isShowCursor()) { setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
		else { setCursor(hiddenCursor); }
	}

	/**
	 * Main method for drawing on the GUI.
	 * It delegates the call to the default painting and warns
	 * if painting took too long.
	 */
	@Override
	public void paint(Graphics g)
	{
		long startTime = System.nanoTime();

		// Draw foreground
		super.paint(g);

		// The threshold is 5,000,000 ns, which is 5 ms. The warning prints microseconds, so
		// 7,300,000 ns prints as 7300ys.
		long dt = System.nanoTime() - startTime;
		if (Controller.printWarnings && dt > 5000000) { System.err.println("Warning: too long paint time elapsed: " + (dt / 1000) + "ys"); } //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Draws the background and all objects.
	 */
	@Override
	public void paintComponent(Graphics g)
	{
		// Create a private copy of the graphics
		Graphics2D g2 = (Graphics2D) g.create();

		// Draw background
		GradientPaint gradient = new GradientPaint(new Point(0, 0), new Color(170, 180, 255), new Point(0, getHeight() / 2), new Color(150, 150, 255));
		// The gradient runs from the top to half the height. A non-cyclic GradientPaint keeps the
		// end colour below that point.
		g2.setPaint(gradient);
		// Only the clip area is filled, so a partial repaint does not redraw the whole panel.
		Rectangle clip = g.getClipBounds();
		g2.fillRect(clip.x, clip.y, clip.width, clip.height);

		// Draw objects
		paintObjects(g);

		// Draw strings
		if (showString)
		{
			String text = "Sample Author, Sample Studio 2010";
			g2.setFont(new Font("SansSerif", Font.BOLD, 14));
			FontMetrics metrics = g2.getFontMetrics();
			// Centres the text horizontally. With a width of 384 and text 200 px wide, x = 192 -
			// 100 = 92.
			int x = (getWidth() / 2) - (metrics.stringWidth(text) / 2);
			int y = getHeight() - 10;
			g2.setColor(new Color(255, 255, 255, 100));
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.drawString(text, x, y);
		}
		// Releases the copy made by create(); the caller's Graphics stays untouched.
		g2.dispose();
	}

	/**
	 * Paints all objects to screen.
	 * This is done in a fixed order: balls, blocks, items, shots and the pad last.
	 */
	private void paintObjects(Graphics g)
	{
		// Draw balls
		for (Ball b : model.getBalls()) { b.paint(g); }

		// Draw blocks
		for (Block b : model.getLevel().getBlocks())
		{
			if (b != null) { b.paint(g); }
		}

		// Draw items
		for (Item item : model.getItems()) { item.paint(g); }

		// Draw shots
		for (Shot s : model.getShots()) { s.paint(g); }

		// Draw pad
		model.getPad().paint(g);
	}

	/**
	 * Sets a console-like string in front of all other objects.
	 * @param strTop			A string to show as the top string
	 * @param strBottom		A string to show as the bottom string
	 */
	public void setStringInFront(String strTop, String strBottom)
	{
		// Drops any earlier overlay first, so at most one overlay panel is attached at a time.
		removeStringInFront();

		// Prepare string
		showString = true;

		// Prepare panel
		pnlInFront = new JPanel();
		pnlInFront.setLayout(new BoxLayout(pnlInFront, BoxLayout.Y_AXIS));
		// Transparent, so the game stays visible behind the labels.
		pnlInFront.setOpaque(false);

		// Prepare labels
		JLabel lbl1 = new HighlightLabel(strTop, 5);
		lbl1.setFont(new Font("SansSerif", Font.BOLD, 48));
		lbl1.setAlignmentX(0.5f);

		JLabel lbl2 = new HighlightLabel(strBottom, 2);
		lbl2.setFont(new Font("SansSerif", Font.BOLD, 16));
		lbl2.setAlignmentX(0.5f);

		// Add components
		pnlInFront.add(lbl1);
		pnlInFront.add(lbl2);

		// Centre in parent
		Dimension dim = getSize();
		// Centring uses the view's current size and the panel's preferred size, because the null
		// layout never sizes it.
		Dimension prf = pnlInFront.getPreferredSize();
		pnlInFront.setBounds((dim.width - prf.width) / 2,
												 (dim.height - prf.height) / 2,
												 prf.width,
												 prf.height);

		// Index 0 puts the overlay first in z-order, and Swing paints it above later children.
		add(pnlInFront, 0);
		revalidate();
		repaint();
	}

	/**
	 * Removes string from view
	 */
	public void removeStringInFront()
	{
		// Calling this again does nothing more, since remove ignores a panel that is no longer a
		// child. It neither revalidates nor repaints.
		showString = false;

		// Is there such a component to remove?
		if (pnlInFront != null) { remove(pnlInFront); }
	}


	/**
	 * Removes all components from this View and repaints it.
	 */
	public void unload()
	{
		// removeAll also detaches the overlay panel, but pnlInFront still refers to it.
		showString = false;
		removeAll();
		repaint();
	}



	// Callbacks --------------------------------------------------------------

	/**
	 * Notifies this component that the mouse has moved.
	 * We'll use that feature for moving Vajanoid's pad.
	 */
	public void mouseMoved(MouseEvent e)
	{
		// The pad follows the mouse x in panel coordinates.
		model.getPad().moveTo(e.getX());
	}

	/**
	 * Notifies this component that the mouse has been dragged.
	 * We'll use that feature for moving Vajanoid's pad.
	 */
	public void mouseDragged(MouseEvent e)
	{
		// Dragging moves the pad too, so it keeps following while a button is held.
		model.getPad().moveTo(e.getX());
	}

}
