package ch.ixvezo.vajanoid;

import ch.ixvezo.vajanoid.level.Level;
import ch.ixvezo.vajanoid.level.LevelChain;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Datenmodel umgesetzt im M-V-C Pattern
 */
public class Model extends Observable
{
    /**
     * Fixed playfield size in pixels; width and height start from these values.
     */
    public static final int WIDTH = 384;
    public static final int HEIGHT = 340;
    /**
     * Liste von Baellen
     */
    private List<Ball> balls;
    /** Schlaeger */
    private Pad pad;
    /** Aktuelles Level */
    private Level level;
    
    private LevelChain levelChain;

    /** Aktuelle Items */
    private ArrayList<Item> items = new ArrayList<Item>();
    private ArrayList<Shot> shots = new ArrayList<Shot>();
    
    private long leveltime;
    private int width = WIDTH;
    private int height = HEIGHT;
    private int lives;
    private int score;
    private int shotCount;
    /**
     * Shadow total that must always equal score + lives + 10. Every change to score or lives has
     * to apply the same change here, or checkAnticheat marks the game as cheated.
     */
    private int anticheat;

    private boolean showCursor = true;
    private boolean cheated = false;
    
    public Model()
    {
        lives = 2;
        // score is still 0 here, so anticheat starts at 12.
        anticheat = lives + score + 10;
        levelChain = new LevelChain(this);
        balls = new ArrayList<Ball>();
        // level stays null until nextLevel runs, so step must not be called before that.
        reset();
    }

    public void restart()
    {
        levelChain = new LevelChain(this);
        cheated = false;
        lives = 2;
        score = 0;
        anticheat = lives + score + 10;
        notifyObservers(new BallEvent(-1, -1, BallEvent.TYPE.RESTERT));
        reset();
    }
    
    /**
     * Setzt Model auf Anfangszustand zurueck.
     */
    public void reset()
    {
        // Baelle zuordnen
        balls.clear();
        final Ball ball = new Ball(this);
        balls.add(ball);
        // Pad zuordnen
        if (pad != null)
            pad = new Pad(pad); // neues Pad mit alten Werten
        else
        {
            pad = new Pad(width); // neues pad
            pad.setPosY(height - 40);
            pad.setPosX(width / 2 - pad.getPadWidth() / 2);
        }
        // Ball auf den Schlaeger setzen
        ball.x = pad.getPosX() + pad.getPadWidth() / 2 - ball.width / 2 + 1;
        // This is the same y that bindBall sets: the ball overlaps the pad top by 3 px.
        ball.y = pad.getPosY() - ball.height + 3;
        shotCount = 0;
        // Binding must come after the ball is placed, because the pad stores the ball's x offset
        // at bind time.
        pad.bindBall(ball);
        
        // List leeren
        items.clear();
        
        // List leeren
        shots.clear();
       
    }

    /**
     * fuehrt die Berechnungen aus, welche elementar fuer das Model sind.
     * 
     * @param dt Zeit seit dem letzten Aufruf der Methode step(long)
     */
    public void step(final long dt)
    {
        leveltime += dt;
        // These for-each loops throw ConcurrentModificationException if a step adds to or removes
        // from the list being iterated.
        for (final Ball ball : balls)
        {
            ball.step(dt);
        }
        for (final Item item : items)
        {
            item.step(dt);
        }
        for (final Shot shot : shots)
        {           
            shot.step(dt);
        }
        level.step(dt);
    }

    /**
     * Set als geaendert und benachrichtigt die Observer.
     * 
     * @param arg Das an die Observer zu uebergebende Argument object
     * @see java.util.Observable#notifyObservers(java.lang.Object)
     */
    @Override
    public void notifyObservers(final Object arg)
    {
        // Observable delivers only when the changed flag is set, so setting it here makes every
        // call reach the observers.
        this.setChanged();
        super.notifyObservers(arg);
    }

    /**
     * Fuegt dem Model ein Item hinzu.
     * 
     * @param item Kind of a Item
     */
    public void addItem(final Item item)
    {
        items.add(item);
    }

    /**
     * Entfernt ein Item im Model.
     * 
     * @param item Item
     */
    public void removeItem(final Item item)
    {
        items.remove(item);
    }

    /**
     * Gibt alle Items Entitaeten in einem Array zurueck.
     * 
     * @return Item[]
     */
    public Item[] getItems()
    {
        // Returns a new array, so callers may remove items from the model while looping over the
        // result.
        final Item[] ret = new Item[items.size()];
        return items.toArray(ret);
    }

    /**
     * Gibt die Ball Entitaeten in einem Array zurueck.
     * 
     * @return Ball[]
     */
    public Ball[] getBalls()
    {
        final Ball[] ret = new Ball[balls.size()];
        return balls.toArray(ret);
    }

    /**
     * Fuegt ein Ball zu.
     * 
     * @param ball Ball
     */
    public void addBall(final Ball ball)
    {
        balls.add(ball);
    }

    /**
     * Entfernt einen Ball ab.
     * 
     * @param ball Ball
     */
    public void removeBall(final Ball ball)
    {
        balls.remove(ball);
    }

    /**
     * Gibt die Anzahl Baelle zurueck.
     * 
     * @return int
     */
    public int getBallCount()
    {
        return balls.size();
    }

    /**
     * Gibt den Schlaeger zurueck.
     * 
     * @return Pad
     */
    public Pad getPad()
    {
        return pad;
    }

    /**
     * Gibt das Level zurueck.
     * 
     * @return Level
     */
    public Level getLevel()
    {
        return this.level;
    }

    /**
     * Wechselt zum naechsten Level.
     * 
     * @param jump Anzahl zu ueberspringender Level
     */
    public void nextLevel(final int jump)
    {
        // A non-positive jump or the end of the chain leaves the current level running.
        if (jump <= 0 || !levelChain.hasNext())
        {
            return;
        }
        if (this.level != null)
        {
            this.level.stop();
        }

        // The old level is detached before the new one is attached, so it gets no more events. On
        // the first call the level is null and nothing is removed.
        deleteObserver(this.level);
        this.level = levelChain.getNext(jump);
        addObserver(this.level);
        this.level.start();
        // This restarts the time bonus in addScore.
        this.leveltime = 0;
        this.notifyObservers(new BallEvent(-1, -1, BallEvent.TYPE.NEXT_LEVEL));
    }
    
    public boolean hasNextLevel()
    {
        return levelChain.hasNext();
    }
    
    public int getJumpsToLevel(String levelname)
    {
        return levelChain.getJumpsToLevel(levelname);
    }
    
    public int getLevelNumber()
    {
        return levelChain.getNumber() + 1;
    }
    
    public void decreaseLives()
    {
        // There is no lower bound here; lives can go below zero.
        lives--;
        anticheat--;
        this.notifyObservers(new BallEvent(-1, -1, BallEvent.TYPE.LIFE_LOST));
    }
    
    public void increaseLives()
    {
        lives++;
        anticheat++;
        this.notifyObservers(new BallEvent(-1, -1, BallEvent.TYPE.LIFE_GAINED));
    }
    
    public int getLives()
    {
        checkAnticheat();
        return lives;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public boolean isShowCursor()
    {
        return showCursor;
    }

    public void setShowCursor(boolean showCursor)
    {
        this.showCursor = showCursor;
        this.notifyObservers(new BallEvent(-1, -1, BallEvent.TYPE.CURSOR));
    }
    
    /**
     * Erhoeht den Schlaegerschuesse 
     */
    public void increaseShots()
    {
        this.shotCount++;
        this.pad.setShots(shotCount);
    }    

    /**
     * Setzt den Schlaegerschuesse zurueck
     */
    public void clearShots()
    {
        this.shotCount = 0;
        this.pad.setShots(shotCount);
    }    

    public int getShotCount()
    {
        return shotCount;
    }

    /**
     * Speichert einen Schlaegerschuss im Model.
     * 
     * @param shot Shot
     */
    public void addShot(final Shot shot)
    {
        shots.add(shot);
    }
    
    /**
     * Gibt die Schuesse zurueck.
     * 
     * @return Shot[]
     */
    public Shot[] getShots()
    {
        final Shot[] ret = new Shot[this.shots.size()];
        return shots.toArray(ret);
    }    

    /**
     * Entfernt einen Shot
     * 
     * @param shot Shot
     */
    public void removeShot(final Shot shot)
    {
        shots.remove(shot);
    }

    public void setCheated(boolean value)
    {
        this.cheated = value;
        this.notifyObservers(new BallEvent(-1, -1, BallEvent.TYPE.CHEATED));
    }

    public boolean hasCheated()
    {
        this.checkAnticheat();
        return this.cheated;
    }
    
    private void checkAnticheat()
    {
        if (anticheat != score + lives + 10)
        {
            setCheated(true);
        }
    }
    
    public void addScore(int add)
    {
        // 3 minutes, which is 180000 ms. No points are given once leveltime reaches this.
        final long max = 3*60*1000;
        
        if (leveltime < max)
        {
            // The bonus falls linearly with time, and the +1 guarantees at least one point.
            // Example: add=100 at 60000 ms gives 100*120000/180000 + 1 = 67; at 0 ms it gives 101.
            // The long result is narrowed to int by +=.
            long plus = add * (max - leveltime) / max + 1;
            score += plus;
            anticheat += plus;
            checkAnticheat();
            this.notifyObservers(new BallEvent(-1, -1, BallEvent.TYPE.SCORED));
        }
    }

    public int getScore()
    {
        return score;
    }    
}
