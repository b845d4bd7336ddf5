/*
 * Fetches the high-score list from a web service as semicolon-separated lines, and sends a new
 * entry as query parameters on a GET request. The constructor downloads at once. Each transfer
 * catches its own exceptions and prints them, so callers learn the outcome only from the success
 * flags read after the call. An upload carries a checksum built from the rank's fields along with
 * a sanitised name.
 */
package ch.ixvezo.vajanoid.net;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

public class Ranking {

  private static final long serialVersionUID = 200911060300L;
  /**
   * Both flags are reset to false at the start of each call, so they reflect only the latest
   * attempt.
   */
  private boolean successDown = false;
  private boolean successUp = false;
  private ArrayList<Rank> list;

  public Ranking() {
    list = new ArrayList<Rank>();
    downloadRanking();
  }

  public boolean isDownSuccessful() {
    return successDown;
  }

  public boolean isUpSuccessful() {
    return successUp;
  }

  public Rank[] getRanks() {
    return list.toArray(new Rank[list.size()]);
  }

  public void downloadRanking() {
    successDown = false;
    Scanner scanner = null;
    try {
      URL url = new URL("http://www.rankhost.example/de/vajanoid/access.php");
      // Lines are split at '\n' and expected as name;score;level;date. A malformed line throws,
      // which leaves successDown false but keeps the ranks added before it.
      scanner = //
              new Scanner(url.openStream(), StandardCharsets.UTF_8).useDelimiter("\n");
      while (scanner.hasNext()) {
        String line = scanner.next();
        String[] elements = line.split(";");

        String name = elements[0];
        int score = Integer.parseInt(elements[1]);
        int level = Integer.parseInt(elements[2]);
        String temp = elements[3];
        // The last three characters of the fourth field are dropped.
        String date = temp.substring(0, temp.length() - 3);

        Rank rank = new Rank(name, score, level, date);
        list.add(rank);
      }
      successDown = true;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (scanner != null) {
        scanner.close();
      }
    }

  }

  public void uploadRank(Rank rank) {
    successUp = false;

    // The checksum uses the rank's name as given, before validate() replaces any characters.
    int chksum = checkSum(rank);
    String name = validate(rank.getName());
    String entry = //
            new StringBuilder("http://www.rankhost.example/de/vajanoid/writer.php?score=")//
            .append(rank.getScore()).append("&level=")//
                    .append(rank.getLevel()).append("&chksum=")//
                    .append(chksum).append("&name=").append(URLEncoder.encode(name, StandardCharsets.UTF_8)).toString();
    try {
      URL u = new URL(entry);
      // Opening and closing the stream sends the request, and the response is never read. Success
      // here means only that no IOException occurred.
      u.openStream().close();
      successUp = true;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private int checkSum(Rank rank) {
    String name = rank.getName();
    int score = rank.getScore();
    int level = rank.getLevel();
    String date = rank.getDate();
    // Sums with int overflow wrapping. For example, name "A" (65), score 100, level 3 and date "B"
    // (66) give 65+100+1+3+66 = 235.
    int chksum = stringHash(name) + score + 1 + level + stringHash(date);
    return chksum;
  }

  /**
   * Computes h = 31*h + c over the characters, the same recurrence as String.hashCode; "ab" gives
   * 97*31+98 = 3105.
   */
  private int stringHash(String str) {
    int hash = 0;
    char val[] = str.toCharArray();
    for (int i = 0; i < val.length; i++) {
      hash = 31 * hash + val[i];
    }
    return hash;
  }

  /**
   * Trims the name and swaps ';' for ',', so a name cannot add fields to a record line. Brackets,
   * '&', '=', '?' and spaces are mapped to other characters.
   */
  private String validate(String entry) {

    entry = entry.trim();
    entry = entry.replace(';', ',');
    entry = entry.replace('<', '[');
    entry = entry.replace('>', ']');
    entry = entry.replace('(', '[');
    entry = entry.replace(')', ']');
    entry = entry.replace('{', '[');
    entry = entry.replace('}', ']');
    entry = entry.replace('&', '+');
    entry = entry.replace('=', '-');
    entry = entry.replace('?', '#');
    entry = entry.replace(' ', '_');
    return entry;
  }
}
