package ch.ixvezo.vajanoid;

/**
 * Was einen Block trifft (Ball oder Schuss), gibt Punkte und Ereignisse an das Model weiter.
 */
public interface Eventable
{
    public void addScore(int add);

    public void launchEvent(BallEvent event);
}
