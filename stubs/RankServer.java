/*
 * Stand-in for the rank host www.rankhost.example, Vajanoid's high-score server, which is not
 * part of this project. It keeps the ranks in memory, built on the JDK's own HTTP server.
 *
 *   java stubs/RankServer.java PORT
 *
 * The game reaches it through the JVM's proxy setting:
 * -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT
 *
 *   /de/vajanoid/access.php  one line a rank, best score first: name;score;level;date
 *   /de/vajanoid/writer.php?score=..&level=..&chksum=..&name=..  stores a rank with the server's date
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankServer {

  private static class Entry {
    final String name;
    final int score;
    final int level;
    final String date;

    Entry(String name, int score, int level, String date) {
      this.name = name;
      this.score = score;
      this.level = level;
      this.date = date;
    }
  }

  private static final List<Entry> ranks = new ArrayList<Entry>();

  public static void main(String[] args) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
    server.createContext("/de/vajanoid/access.php", RankServer::access);
    server.createContext("/de/vajanoid/writer.php", RankServer::writer);
    server.start();
    System.out.println("Rank server on localhost:" + args[0]);
  }

  private static synchronized void access(HttpExchange exchange) throws IOException {
    StringBuilder table = new StringBuilder();
    for (Entry e : ranks) {
      table.append(e.name).append(';').append(e.score).append(';').append(e.level).append(';').append(e.date).append('\n');
    }
    answer(exchange, 200, table.toString());
  }

  private static synchronized void writer(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<String, String>();
    String raw = exchange.getRequestURI().getQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(kv[0], kv.length > 1 ? kv[1] : "");
    }
    Entry entry;
    try {
      String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
      entry = new Entry(query.getOrDefault("name", ""), Integer.parseInt(query.get("score")),
              Integer.parseInt(query.get("level")), date);
    } catch (NumberFormatException e) {
      answer(exchange, 400, "score and level must be numbers\n");
      return;
    }
    int i = 0;
    while (i < ranks.size() && ranks.get(i).score >= entry.score) {
      i++;
    }
    ranks.add(i, entry);
    answer(exchange, 200, "OK\n");
  }

  private static void answer(HttpExchange exchange, int code, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
