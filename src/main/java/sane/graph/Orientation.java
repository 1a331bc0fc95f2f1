package sane.graph;

/**
 An Orientation names where components line up in a panel: z5 left,
 z7 right, z9 top, z1 bottom, z2 centred on either axis.
*/

public class Orientation {
  public static final Orientation z1 = new Orientation();
  
  public static final Orientation z2 = new Orientation();
  
  public static final Orientation z5 = new Orientation();
  
  public static final Orientation z7 = new Orientation();
  
  public static final Orientation z9 = new Orientation();
  
  private Orientation() {
  }
}
