/*
 * Shows the model's score in one centered, haloed label and rewrites its text whenever a scoring
 * or restart event arrives.
 */
package ch.ixvezo.vajanoid.gui;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.Model;

import java.awt.Color;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

public class CmpScore extends JComponent implements Observer {
	private static final long serialVersionUID = 200911062326L;
	private Model model;
	private HighlightLabel lbl;
	
	public CmpScore(Model model) {
		this.model = model;
		model.addObserver(this);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(new EmptyBorder(4, 0, 0, 0));
		// The label starts at zero, and later values come only from update.
		lbl = new HighlightLabel("Score: 0", 1, Color.BLACK, new Color(255, 255, 255, 64));
		lbl.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		add(lbl);
	}
	public void update(Observable observable, Object arg) {
		BallEvent event = (BallEvent)arg;
		if (event.getType() == BallEvent.TYPE.SCORED || event.getType() == BallEvent.TYPE.RESTERT) {
			// The value is read from the model at the moment the event is handled.
			lbl.setText("Score: " + model.getScore());
		}
	}
}
