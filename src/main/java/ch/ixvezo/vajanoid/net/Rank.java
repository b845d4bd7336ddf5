/*
 * An immutable high-score row holding a name, a score, the level reached and a date string; the
 * controller builds it with an empty name and a date formatted as "yyyy-MM-dd HH:mm".
 */
package ch.ixvezo.vajanoid.net;

/**
 * One row of the high-score table.
 */
public class Rank {

  private final String name;
  private final int score;
  private final int level;
  private final String date;

  public Rank(String name, int score, int level, String date) {
    this.name = name;
    this.score = score;
    this.level = level;
    this.date = date;
  }

  public String getName() {
    return name;
  }

  public int getScore() {
    return score;
  }

  public int getLevel() {
    return level;
  }

  public String getDate() {
    return date;
  }
}
