package ch.ixvezo.vajanoid;

/**
 * Ereignis im Spiel, das den Observern des Models mitgeteilt wird.
 */
public class BallEvent
{
    /** Arten der Ereignisse */
    public enum TYPE
    {
        RESTERT, NEXT_LEVEL, LIFE_LOST, LIFE_GAINED, CURSOR, CHEATED, SCORED, BALL_PADDED, BLOCK_DEATH, ITEM_RELEASED
    }

    /** Ort des Ereignisses, -1 wenn es keinen hat */
    private final int x;

    private final int y;

    private final TYPE type;

    public BallEvent(final int x, final int y, final TYPE type)
    {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public TYPE getType()
    {
        return type;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
