package ch.ixvezo.vajanoid;

/**
 * Ereignis: an der Stelle (x, y) faellt ein Item des gegebenen Typs.
 */
public class ItemReleasedEvent extends BallEvent
{
    private final ItemType itemType;

    public ItemReleasedEvent(final int x, final int y, final ItemType itemType)
    {
        super(x, y, BallEvent.TYPE.ITEM_RELEASED);
        this.itemType = itemType;
    }

    public ItemType getItemType()
    {
        return itemType;
    }
}
