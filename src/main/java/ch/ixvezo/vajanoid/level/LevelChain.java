/*
 * Holds a fixed sequence of thirty levels and a cursor that moves through them by jumps of any
 * size. The cursor starts before the first level, so the first getNext(1) yields the first level.
 * hasNext, hasFinished, getNumber and getJumpsToLevel all read that same cursor, so their answers
 * depend on how far getNext has moved it.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.Model;

public class LevelChain {

  private Level[] levels;

  private int ptr;

  public LevelChain(final Model model) {
    
    int i = 0;
    
    levels = new Level[30];
    levels[i++] = new Level01();
    levels[i++] = new Level02();
    levels[i++] = new Level03();
    levels[i++] = new Level04();
    levels[i++] = new Level05();
    levels[i++] = new Level06();
    levels[i++] = new Level07();
    levels[i++] = new Level08();
    levels[i++] = new Level09();
    levels[i++] = new Level10();
    levels[i++] = new Level11(model);
    levels[i++] = new Level12();
    levels[i++] = new Level13();
    levels[i++] = new Level14();
    levels[i++] = new Level15();
    levels[i++] = new Level16();
    levels[i++] = new Level17();
    levels[i++] = new Level18(model);
    levels[i++] = new Level19();
    levels[i++] = new Level20();
    levels[i++] = new Level21();
    levels[i++] = new Level22();
    levels[i++] = new Level23();
    levels[i++] = new Level24(model);
    levels[i++] = new Level25();
    levels[i++] = new Level26();
    levels[i++] = new Level27(model);
    levels[i++] = new Level28();
    levels[i++] = new Level29();
    levels[i++] = new Level30(model);
    
    // Starting at -1 makes getNext(1) return index 0, and getNumber report -1 until then.
    ptr = -1;
  }

  /**
   * The cursor moves before it is read. For example, if ptr is 2 and jump is 3, levels[5] is
   * returned. Past the end it returns null and ptr stays beyond the length, so hasFinished turns
   * true.
   */
  public Level getNext(int jump) {
    ptr += jump;
    if (ptr < levels.length) {
      return levels[ptr];
    } else {
      return null;
    }
  }
  
  public boolean hasNext() {
    if (ptr+1 < levels.length) {
      return true;
    } else {
      return false;
    }
  }
  
  public boolean hasFinished() {
    if (ptr >= levels.length) {
      return true;
    } else {
      return false;
    }
  }
  
  public int getNumber() {
    return ptr;
  }
  
  /**
   * Scans forward from the cursor and compares each level name, lowercased and trimmed, with the
   * code, which is only trimmed. It returns the offset to pass to getNext, or 0 when nothing
   * matches.
   */
  public int getJumpsToLevel(String code) {
    for (int i = ptr; i < levels.length; ++i) {
      if (levels[i].getName().toLowerCase().trim().equals(code.trim())) {
        return i - ptr;
      }
    }
    return 0;
  }
}
