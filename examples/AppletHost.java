/*
 * Does an applet host's part for Vajanoid: makes the applet, calls init() and shows it in a window
 * of the size the applet asks for. Run it as the README says.
 */
import ch.ixvezo.vajanoid.Vajanoid;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletHost {
  public static void main(String[] args) {
    final Vajanoid applet = new Vajanoid();
    applet.init(); // builds the game on the event thread, before the window below
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("Vajanoid applet");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      applet.setPreferredSize(applet.getSize());
      frame.add(applet);
      frame.pack();
      frame.setVisible(true);
    });
  }
}
