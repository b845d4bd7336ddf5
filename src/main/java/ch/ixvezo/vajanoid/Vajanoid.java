/*
 * Starts the game either as a standalone window through main or as an applet through init. Both
 * build a content panel, hand it to a Controller and start it. In window mode, losing window focus
 * pauses the game.
 */
package ch.ixvezo.vajanoid;

import ch.ixvezo.vajanoid.gui.PnlContent;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Startet Vajanoid als Applikation oder als Applet.
 * 
 */
public class Vajanoid extends JApplet
{

    private static final long serialVersionUID = 201001130139L;

    public static void main(String[] args)
    {
        System.out.println("Vajanoid Start");

        // Swing components are created on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                final PnlContent pnlContent = new PnlContent();
                
                final Controller controller = new Controller(pnlContent);
                // The controller is started before the frame is built and shown.
                controller.start();
                
                final JFrame frame = new JFrame("Vajanoid");
                frame.addWindowFocusListener(new WindowFocusListener(){

                    public void windowGainedFocus(WindowEvent e)
                    {
                    }

                    public void windowLostFocus(WindowEvent e)
                    {
                        // Focus loss pauses the game, but regaining focus leaves the game paused.
                        controller.setPause(true);
                    }

                    
                });
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(pnlContent);
                frame.pack();
                frame.setLocationByPlatform(true);
                frame.setVisible(true);
            }
        });
    }

    @Override
    public void init()
    {
        System.out.println("Vajanoid Start");
        // Applet setup repeats the window path without a frame or a focus listener, and sizes the
        // applet itself.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                final PnlContent pnlContent = new PnlContent();
                
                final Controller controller = new Controller(pnlContent);
                controller.start();
                getContentPane().add(pnlContent);
                setSize(478, 356);
            }
        });

    }

}
