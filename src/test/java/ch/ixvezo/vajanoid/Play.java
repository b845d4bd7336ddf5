package ch.ixvezo.vajanoid;

import ch.ixvezo.vajanoid.gui.PnlContent;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * Plays the game through the controller, as the sidebar and the game loop do.
 */
final class Play
{
    private Play()
    {
    }

    static Controller newGame()
    {
        return new Controller(new PnlContent());
    }

    static void command(final Controller controller, final String command)
    {
        // Sends the command string as a sidebar button would, as the action command of the event.
        controller.actionPerformed(new ActionEvent(controller, ActionEvent.ACTION_PERFORMED, command));
    }

    /** Lets every ball fall out and takes one step. */
    static void loseBalls(final Controller controller)
    {
        for (final Ball ball : controller.model.getBalls())
            ball.y = controller.model.getHeight() + 1;
        controller.step(1);
    }

    /** The texts of all labels in the container. */
    static List<String> texts(final Container container)
    {
        final List<String> texts = new ArrayList<String>();
        for (final Component c : container.getComponents())
        {
            if (c instanceof JLabel)
                texts.add(((JLabel) c).getText());
            // A JLabel is itself a Container, so every component is searched, depth first.
            if (c instanceof Container)
                texts.addAll(texts((Container) c));
        }
        return texts;
    }

    /** The first component of the given class in the container. */
    static <T> T find(final Container container, final Class<T> type)
    {
        for (final Component c : container.getComponents())
        {
            // The search is depth first and returns the first match in that order, or null if none
            // is found.
            if (type.isInstance(c))
                return type.cast(c);
            if (c instanceof Container)
            {
                final T found = find((Container) c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
