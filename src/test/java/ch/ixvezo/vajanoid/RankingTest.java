/*
 * Runs the ranking code against a local rank server process built from stubs/RankServer.java.
 * Before all tests, startRankServer picks a free port, starts the server, waits for its first line
 * of output, points the http.proxyPort property at that port so the ranking traffic goes there,
 * and uploads three ranks that every test then reads. After all tests the previous property value
 * comes back and the process is ended.
 */
package ch.ixvezo.vajanoid;

import static ch.ixvezo.vajanoid.Play.command;
import static ch.ixvezo.vajanoid.Play.find;
import static ch.ixvezo.vajanoid.Play.loseBalls;
import static ch.ixvezo.vajanoid.Play.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.ixvezo.vajanoid.net.PnlRank;
import ch.ixvezo.vajanoid.net.Rank;
import ch.ixvezo.vajanoid.net.Ranking;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Against the rank server's stand-in, started on localhost and reached through the proxy setting.
 */
public class RankingTest
{
    /**
     * Shared by all tests and ended in stopRankServer.
     */
    private static Process server;

    /**
     * The http.proxyPort value from before the server was set up, restored at the end and used for
     * the failing upload.
     */
    private static String closedPort;

    @BeforeClass
    public static void startRankServer() throws Exception
    {
        final int port;
        // Opening a ServerSocket on port 0 lets the system pick a free port; the socket is closed
        // again so the server process can bind it.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        final String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Starts the same JDK's java launcher on the source file; merging stderr into stdout means
        // the first line read below also shows a start error in the assertion message.
        server = new ProcessBuilder(java, "stubs/RankServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        // readLine blocks until the server has printed its first line, so no upload starts before
        // it is ready.
        final String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue(line, line.startsWith("Rank server on"));
        closedPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(port));

        final Ranking ranking = new Ranking();
        // The first name holds an ampersand, a semicolon and an equals sign, to check how names
        // are cleaned on the way back.
        ranking.uploadRank(new Rank("Ann & Bob; x=1", 120, 3, "2026-12-10 15:00"));
        ranking.uploadRank(new Rank("Zed", 500, 7, "2026-12-10 15:01"));
        ranking.uploadRank(new Rank("Max", 300, 5, "2026-12-10 15:02"));
        assertTrue(ranking.isUpSuccessful());
    }

    @AfterClass
    public static void stopRankServer()
    {
        System.setProperty("http.proxyPort", closedPort);
        server.destroy();
    }

    @Test
    public void theTableLoadsBestFirstWithTheNamesCleaned()
    {
        final Ranking ranking = new Ranking();
        // A new Ranking has already downloaded the table when its constructor returns.
        assertTrue(ranking.isDownSuccessful());
        final Rank[] ranks = ranking.getRanks();
        assertEquals(3, ranks.length);
        // Best first: 500, then 300, then 120.
        assertEquals("Zed", ranks[0].getName());
        assertEquals(300, ranks[1].getScore());
        // As asserted, the ampersand turns into a plus, spaces into underscores, the semicolon
        // into a comma and the equals sign into a minus.
        assertEquals("Ann_+_Bob,_x-1", ranks[2].getName());
        assertEquals(3, ranks[2].getLevel());
        // Only the date's form is checked, not its value.
        assertTrue(ranks[2].getDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void aFailedUploadIsReported()
    {
        final Ranking ranking = new Ranking();
        final String port = System.getProperty("http.proxyPort");
        // The finally block puts the server's port back so the other tests still reach it.
        System.setProperty("http.proxyPort", closedPort);
        try
        {
            ranking.uploadRank(new Rank("Eve", 10, 1, "2026-12-10 15:03"));
            assertFalse(ranking.isUpSuccessful());
        } finally
        {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void theEndOfAGameShowsTheTableUnlessCheated()
    {
        final Controller fair = newGame();
        command(fair, "fire");
        fair.model.addScore(400);
        for (int i = 0; i < 3; i++)
            loseBalls(fair);
        assertNotNull(find(fair.view, PnlRank.class));
        final JTable table = find(fair.view, JTable.class);
        // Three uploaded ranks plus the player's own row; at 400 points it sorts between 500 and
        // 300, with level 1.
        assertEquals(4, table.getRowCount());
        assertEquals("Zed", table.getValueAt(0, 0));
        assertEquals(fair.model.getScore(), table.getValueAt(1, 1)); // the player's row, ready for a name
        assertEquals(1, table.getValueAt(1, 2));

        final Controller cheated = newGame();
        // A level jump marks the game as cheated, so its end shows only Game Over and no ranking
        // table.
        command(cheated, "_next");
        for (int i = 0; i < 3; i++)
            loseBalls(cheated);
        assertTrue(Play.texts(cheated.view).contains("Game Over"));
        assertNull(find(cheated.view, PnlRank.class));
    }
}
