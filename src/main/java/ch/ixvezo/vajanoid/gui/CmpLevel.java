/*
 * Shows the current level number and name as two centered, haloed labels stacked on top of each
 * other, and refreshes both when the model announces a new level.
 */
package ch.ixvezo.vajanoid.gui;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.Model;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class CmpLevel extends JComponent implements Observer {
	private static final long serialVersionUID = 201001130146L;
	private Model model;
	private JLabel lblNummer;
	private JLabel lblName;
	
	public CmpLevel(Model model) {
		this.model = model;
		model.addObserver(this);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
		lblNummer = new HighlightLabel("Level " + model.getLevelNumber() + ":", 1, Color.BLACK, new Color(255, 255, 255, 64));
		// The name stays empty until the first NEXT_LEVEL event arrives.
		lblName = new HighlightLabel("", 1, Color.BLACK, new Color(255, 255, 255, 64));
		lblNummer.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		lblName.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		add(lblNummer);
		add(lblName);
	}
	@Override
	public Dimension getMaximumSize() {
		// Returning the preferred size stops a box layout parent from stretching the component.
		return getPreferredSize();
	}
	
	@Override
	public void update(Observable o, Object arg) {
		BallEvent event = (BallEvent) arg;
		if (event.getType() == BallEvent.TYPE.NEXT_LEVEL) {
			// Both texts are read back from the model, not from the event.
			int number = model.getLevelNumber();
			lblNummer.setText("Level " + number + ":");
			lblName.setText(model.getLevel().getName());
		}
	}
}
