package sane.graph;

/**
 An Etching represents a raised or lowered appearance of a border.
*/

public class Etching {
  /**
   Represents an etching used insert text or components in a container.
   It is usually used as a constant that doesn't need to be instantiated.
  */
  public static final Etching LOWERED = new Etching();
  
  /**
   Represents an etching used to raise text or components above a container.
   It is usually used as a constant that doesn't need to be instantiated.
  */
  public static final Etching RAISED = new Etching();
  
  private Etching() {
  }
  
  /**
   Returns a string representation of this object. Useful for debugging.
   @return the string representation of this object.
  */
  public String toString() {
    if (this == RAISED)
      return new StringBuffer().append(getClass().getName())
        .append(unscramble(""))
        .toString();
    else
      return new StringBuffer().append(getClass().getName())
        .append(unscramble(""))
        .toString();
  }
  
  private static String unscramble(String str) {
    char[] strc = str.toCharArray();
    char[] key = "".toCharArray();
    int strclen = strc.length;
    int keylen = key.length;
    for (int i=0; i<strclen; i++) {
      int ki = i % keylen;
      int sc = strc[i] - key[ki];
      if (sc <= 0)
        sc = sc + 127;
      strc[i] = (char) sc;
    }
    return new String(strc);
  }
}
