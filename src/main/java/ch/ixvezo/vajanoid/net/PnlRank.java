/*
 * Shows the downloaded ranking as a translucent overlay: a four-column table with the player's own
 * result inserted at the row its score earns. The player types a name into that row and submits it
 * for upload. RankModel merges the downloaded ranks with the player's rank, and the table's
 * renderer colours rows by that merged index. An editor is opened on the name cell once the
 * constructor has finished. appear() fades the panel in by driving opacity, which paint applies to
 * everything drawn; the panel hides itself after a successful upload or on Cancel.
 */
package ch.ixvezo.vajanoid.net;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTargetAdapter;

public class PnlRank extends JLabel {

  private static final long serialVersionUID = 200911080133L;
  /**
   * Starts at 0, so the panel is fully transparent until appear() animates it.
   */
  private float opacity = 0f;
  private JTable tbl;
  /**
   * Assigned only inside the deferred runnable below; the Submit handler reads the typed name from
   * it.
   */
  private JTextField txf;

  private Ranking ranking;
  private Rank rank;

  public PnlRank(Ranking ranking, Rank rank) {

    this.ranking = ranking;
    this.rank = rank;

    setLayout(new BorderLayout());
    setBorder(new EmptyBorder(40, 20, 40, 20));
    setOpaque(false);

    Rank[] ranks = ranking.getRanks();
    final RankModel mdl = new RankModel(ranks, rank);

    tbl = new JTable(mdl) {

      private static final long serialVersionUID = 200912050252L;

      @Override
      public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        if (row == mdl.getRankIndex()) { // highlight the player's own row
          c.setBackground(Color.GREEN);
        } else if (row == 0) {
          c.setBackground(Color.YELLOW);
        } else if (row == 1) {
          c.setBackground(Color.ORANGE);
        } else if (row == 2) {
          c.setBackground(Color.ORANGE);
        } else {
          c.setBackground(Color.WHITE); // reset color for all other cells
        }
        return c;
      }
    };

    // The table, scroll pane, viewport and scrollbar are all made non-opaque so the panel's faded
    // painting shows through behind the rows.
    tbl.setOpaque(false);
    tbl.setFont(tbl.getFont().deriveFont(Font.BOLD));
    JScrollPane scr = new JScrollPane(tbl);
    scr.setOpaque(false);
    scr.getViewport().setOpaque(false);
    scr.getVerticalScrollBar().setOpaque(false);
    scr.setBorder(new EmptyBorder(0, 0, 0, 0));
    add(scr, BorderLayout.CENTER);
    
    TableColumnModel tcm = tbl.getColumnModel();
    tcm.getColumn(0).setPreferredWidth(118);
    tcm.getColumn(1).setPreferredWidth(52);
    tcm.getColumn(2).setPreferredWidth(32);
    tcm.getColumn(3).setPreferredWidth(100);

    // This is n, the extra last row, when the player's score beats none of the downloaded ranks.
    final int ri = mdl.getRankIndex();
    tbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tbl.setColumnSelectionAllowed(true);
    tbl.setRowSelectionAllowed(true);
    tbl.changeSelection(ri, 0, false, false);

    // Deferred onto the event thread so it runs after the table is set up. The cell's editor
    // component is then fetched and its text fully selected, so typing replaces the shown name.
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        tbl.editCellAt(ri, 0);
        String value = (String) tbl.getValueAt(ri, 0);
        TableCellEditor cedit = tbl.getCellEditor(ri, 0);
        txf = (JTextField) cedit.getTableCellEditorComponent(tbl, value, true, ri, 0);
        txf.getCaret().setSelectionVisible(true);
        txf.selectAll();
      }
    });

    JPanel pnlButtons = new JPanel(new GridLayout(1, 3));
    pnlButtons.setOpaque(false);
    pnlButtons.setBorder(new EmptyBorder(10, 10, 10, 10));
    pnlButtons.add(new JLabel());
    JButton btnO = new JButton("Submit");
    JButton btnC = new JButton("Cancel");
    btnO.addActionListener(new ActionListener() {

      // Set only after a successful upload, so further clicks cannot send the same rank again.
      private boolean done = false;

      public void actionPerformed(ActionEvent e) {
        if (done) {
          return;
        }
        submit(txf.getText());
        // Only a successful upload hides the panel. A failure shows a warning and leaves the panel
        // open for another try.
        if (ranking.isUpSuccessful()) {
          done = true;
          setVisible(false);
        } else {
          JOptionPane.showMessageDialog(null, "Rank upload to www.rankhost.example has failed. " + //
                  "Please check whether your internet connection is intact and try again.", //
                  "Failed rank transmission",//
                  JOptionPane.WARNING_MESSAGE);
        }
      }
    });
    btnC.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        setVisible(false);
      }
    });
    pnlButtons.add(btnO);
    pnlButtons.add(btnC);
    add(pnlButtons, BorderLayout.SOUTH);

    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));


  }

  private void submit(Object name) {
    // Only the name comes from the input; score, level and date are copied from the rank given to
    // the constructor.
    Rank r = new Rank(name.toString(), rank.getScore(), rank.getLevel(), rank.getDate());
    ranking.uploadRank(r);
    
    //ranking not reloaded
  }

  /**
   * Over 2000 ms, opacity follows 0.95 times the eased fraction, with events every 50 ms; at
   * fraction 0.5 it is 0.475. end() sets exactly 0.95 in case the last event fell short of
   * fraction 1. begin() moves focus to the table.
   */
  public void appear() {
    Animator animator = new Animator(2000);
    animator.addTarget(new TimingTargetAdapter() {

      public void timingEvent(float fraction) {
        opacity = 0.95f * fraction;

        repaint();
      }

      @Override
      public void begin() {
        tbl.requestFocus();
      }

      @Override
      public void end() {
        opacity = 0.95f;
        repaint();
      }
    });
    animator.setAcceleration(0.3f);
    animator.setDeceleration(0.3f);
    animator.setResolution(50);
    animator.start();
  }

  @Override
  public void paint(Graphics g) {
    // Paints the component and its children into an ARGB image the size of the clip, shifted so
    // the clip's corner lands at (0,0). It then draws that image with SrcOver alpha equal to
    // opacity, so the whole subtree fades together. For example, a 100x50 clip at (10,20) gives a
    // 100x50 image translated by (-10,-20).
    Rectangle clip = g.getClipBounds();
    BufferedImage image = new BufferedImage(clip.width, clip.height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D ig = (Graphics2D) image.getGraphics();
    ig.setClip(0, 0, clip.width, clip.height);
    ig.setTransform(AffineTransform.getTranslateInstance(-clip.x, -clip.y));
    super.paint(ig);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setComposite(AlphaComposite.SrcOver.derive(opacity));
    g2.drawImage(image, clip.x, clip.y, this);
    g2.dispose();
  }

  /**
   * Presents n downloaded ranks plus the player's rank as n+1 rows, with the player's rank placed
   * at rankIndex. Only that row's name cell can be edited.
   */
  private class RankModel extends DefaultTableModel {

    private static final long serialVersionUID = 200912050208L;
    private Rank[] ranks;
    private Rank rank;
    private int rankIndex;
    private int n;

    private RankModel(Rank[] ranks, Rank currentRank) {
      this.ranks = ranks;
      this.rank = currentRank;
      this.n = ranks.length;
      // Defaults to n, after everyone. Otherwise it is the first rank with a strictly lower score,
      // so ties place the player below equal scores. For example, with scores 900, 500, 500, 100
      // and the player at 500, rankIndex is 3.
      rankIndex = n;
      for (int i = 0; i < n; ++i) {
        if (currentRank.getScore() > ranks[i].getScore()) {
          rankIndex = i;
          break;
        }
      }
    }

    private int getRankIndex() {
      return rankIndex;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
      if (row == rankIndex && column == 0) {
        return true;
      } else {
        return false;
      }
    }

    public String getColumnName(int column) {
      switch (column) {
        case 0:
          return "Name";
        case 1:
          return "Score";
        case 2:
          return "Level";
        case 3:
          return "Date";
        default:
          return null;
      }
    }

    public int getColumnCount() {
      return 4;
    }

    public int getRowCount() {
      return n + 1;
    }

    /**
     * Rows after rankIndex shift back by one; with rankIndex 2, row 2 is the player and row 3
     * shows ranks[2].
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
      final Rank r;
      if (rowIndex == rankIndex) {
        r = rank;
      } else {
        if (rowIndex > rankIndex) {
          rowIndex--;
        }
        r = ranks[rowIndex];
      }
      switch (columnIndex) {
        case 0:
          return r.getName();
        case 1:
          return r.getScore();
        case 2:
          return r.getLevel();
        case 3:
          return r.getDate();
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
      if (row == rankIndex && column == 0) {
        // Rank values are replaced rather than changed: a new Rank carries the typed name, and the
        // row is selected again.
        rank = new Rank(aValue.toString(), rank.getScore(), rank.getLevel(), rank.getDate());
        tbl.changeSelection(row, 0, false, false);
      }
    }
  }
}
