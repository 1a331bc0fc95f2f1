package sane.graph;

/**
 An Orientation names where components line up in a panel: left, right,
 top, bottom, or centred on either axis.
*/

public class Orientation {
  public static final Orientation BOTTOM = new Orientation();
  
  public static final Orientation CENTER = new Orientation();
  
  public static final Orientation LEFT = new Orientation();
  
  public static final Orientation RIGHT = new Orientation();
  
  public static final Orientation TOP = new Orientation();
  
  private Orientation() {
  }
}
