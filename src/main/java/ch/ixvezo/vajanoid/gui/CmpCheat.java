/*
 * Builds the small rounded box at the foot of the sidebar that holds a text field for level codes.
 * Pressing Enter sends a typed code to the shared listener. Releasing Control, F6, F3 or F2 sends
 * a fixed command to the same listener, so the game still responds while the field holds the
 * focus. The box turns red once the model reports cheating and goes back to light blue when the
 * model sends a restart event.
 */
package ch.ixvezo.vajanoid.gui;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.Model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CmpCheat extends JPanel implements Observer {
	private static final long serialVersionUID = 201001130145L;
	private Model model;
	
	public CmpCheat(Model model, final ActionListener al) {
		super(new FlowLayout());
		this.model = model;
		
		model.addObserver(this);
		setOpaque(false);
		
		final JTextField txfCheat = new JTextField(6);
		// No action command is set, so the event's command is the field's current text, and the
		// listener receives the entered code.
		txfCheat.addActionListener(al);
		txfCheat.setOpaque(false);
		txfCheat.setBorder(null);
		txfCheat.setSelectionColor(new Color(0, 0, 0, 0));
		// Game keys are forwarded to the listener while the field has the focus
		txfCheat.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.VK_CONTROL) {
					// Control is sent as the command fire, with VK_Y as the event id, and F6, F3
					// and F2 are sent as _next, pause and start, each with its own key code as the
					// id.
					al.actionPerformed(new ActionEvent(txfCheat, KeyEvent.VK_Y, "fire"));
				} else if (event.getKeyCode() == KeyEvent.VK_F6) {
					al.actionPerformed(new ActionEvent(txfCheat, KeyEvent.VK_F6, "_next"));
				} else if (event.getKeyCode() == KeyEvent.VK_F3) {
					al.actionPerformed(new ActionEvent(txfCheat, KeyEvent.VK_F3, "pause"));
				} else if (event.getKeyCode() == KeyEvent.VK_F2) {
					al.actionPerformed(new ActionEvent(txfCheat, KeyEvent.VK_F2, "start"));
				}
			}
		});
		txfCheat.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// After Enter the whole code is selected, so the next keystroke replaces it, and
				// the transparent selection color keeps this from showing.
				txfCheat.setSelectionStart(0);
				txfCheat.setSelectionEnd(txfCheat.getText().length());
			} 
		});
		txfCheat.setToolTipText("Enter level codes");
		// Capping the width at 72 pixels stops the sidebar's vertical box layout from stretching
		// the box.
		setMaximumSize(new Dimension(72, txfCheat.getPreferredSize().height + 10));
		add(txfCheat);
		setAlignmentY(JComponent.BOTTOM_ALIGNMENT);
	}
	public void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		if (model.hasCheated()) {
			g.setColor(Color.RED);
		} else {
			g.setColor(new Color(200, 200, 255));
		}
		g.fillRoundRect(3, 1, w - 5, h - 3, 5, 5);
		g.setColor(new Color(100, 100, 255));
		g.drawRoundRect(3, 1, w - 4, h - 2, 5, 5);
		g.setColor(new Color(255, 255, 255));
		g.drawRoundRect(2, 0, w - 4, h - 2, 5, 5);
	}
	@Override
	public void update(Observable o, Object arg) {
		// The observable must pass a BallEvent, because any other argument fails this cast.
		BallEvent event = (BallEvent) arg;
		if (event.getType() == BallEvent.TYPE.CHEATED) {
			repaint();
		} else if (event.getType() == BallEvent.TYPE.RESTERT) {
			repaint();
		}
	}
}
