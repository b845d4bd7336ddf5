/*
 * Assembles the game sidebar from top to bottom: the lives display, the Start, Pause and Unlock
 * buttons, a cursor option and the score, with glue pushing the level name and the code field to
 * the bottom. Each display component registers itself with the model. The buttons and the code
 * field report to the same action listener, and the buttons use the commands start, pause and
 * unlock. The panel paints its own horizontal gradient and a light separator line along its left
 * edge.
 */
package ch.ixvezo.vajanoid.gui;

import ch.ixvezo.vajanoid.Model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class PnlSidebar extends JPanel {
	private static final long serialVersionUID = 201001130151L;

	public PnlSidebar(final Model model, final ActionListener al) {
		final CmpLifes cmpLifes = new CmpLifes(model);
		final CmpCheat cmpCheat = new CmpCheat(model, al);
		final CmpLevel cmpLevel = new CmpLevel(model);
		final CmpScore cmpScore = new CmpScore(model);
		
		JPanel pnlButtons = new JPanel(new GridLayout(3, 1));
		pnlButtons.setBorder(new EmptyBorder(0, 0, 10, 0));
		pnlButtons.setOpaque(false);
		final JButton btnStart = new JVButton("Start");
		final JButton btnPause = new JVButton("Pause");
		final JButton btnUnlock = new JVButton("Unlock");
		btnUnlock.setToolTipText("Push all balls randomly");
		
		btnStart.addActionListener(al);
		btnPause.addActionListener(al);
		btnUnlock.addActionListener(al);
		btnStart.setActionCommand("start");
		btnPause.setActionCommand("pause");
		btnUnlock.setActionCommand("unlock");
		// Clicking any of the three buttons does not take the keyboard focus.
		btnStart.setFocusable(false);
		btnPause.setFocusable(false);
		btnUnlock.setFocusable(false);
		pnlButtons.add(btnStart);
		pnlButtons.add(btnPause);
		pnlButtons.add(btnUnlock);
		// Fixing the maximum at the preferred size stops the vertical box layout from stretching
		// the three buttons.
		pnlButtons.setMaximumSize(pnlButtons.getPreferredSize());
		
		
		JPanel pnlOptions = new JPanel();
		pnlOptions.setLayout(new BoxLayout(pnlOptions, BoxLayout.X_AXIS));
		pnlOptions.setOpaque(false);
		final JCheckBox cbxMouse = new JCheckBox();
		cbxMouse.setFocusable(false);
		cbxMouse.setSelected(model.isShowCursor());
		cbxMouse.setOpaque(false);
		final JLabel lblMouse = new HighlightLabel("Cursor", 1, Color.BLACK, new Color(255, 255, 255, 64)); 
		lblMouse.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				// A label has no action of its own, so a click flips the check box by hand.
				// setSelected fires no action event, so the model is updated here as well.
				boolean b = !cbxMouse.isSelected();
				cbxMouse.setSelected(b);
				model.setShowCursor(b);
			}
		});
		cbxMouse.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				model.setShowCursor(cbxMouse.isSelected());
			}
		});
		pnlOptions.add(cbxMouse);
		pnlOptions.add(lblMouse);
		pnlOptions.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(cmpLifes);
		add(pnlButtons);
		add(pnlOptions);
		add(cmpScore);
		add(Box.createVerticalGlue());
		add(cmpLevel);
		add(cmpCheat);
		setBorder(new EmptyBorder(0, 6, 10, 6));
		// The width is fixed at the preferred width, while the height may grow up to the model's
		// height.
		Dimension dim = getPreferredSize();
		setMaximumSize(new Dimension(dim.width, model.getHeight()));
	}

	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		// The gradient runs horizontally from the darker blue at the left edge to the lighter blue
		// at the right edge.
		GradientPaint gradient = new GradientPaint(new Point(getWidth(), 0), new Color(170, 180, 255), new Point(0, 0), new Color(150, 150, 255));
		g2.setPaint(gradient);
		Rectangle clip = g.getClipBounds();
		g2.fillRect(clip.x, clip.y, clip.width, clip.height);
		g2.setColor(new Color(200, 200, 255));
		g2.drawLine(0, 0, 0, getHeight());
		g2.dispose();
	}
}
