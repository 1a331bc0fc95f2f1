package sane.graph;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

// A LayoutManager used by button panels

public class ColumnLayout
implements LayoutManager {
  // Default paddig between buttons and graphics
  private static int defaultGap = 5;
  
  // Paddig between buttons and graphics in a button panel
  private int gap;
  
  // Horizontal position used for all buttons
  private Orientation horizontal;
  
  // Vertical position used for all buttons
  private Orientation vertical;
  
  public void addLayoutComponent(String name, Component comp) {
  }
  
  /**
   Constructs a ColumnLayout with given horizontal and vertical alignments.
   */
  public ColumnLayout(Orientation theHorizontal, Orientation theVertical) {
    this(theHorizontal, theVertical, defaultGap);
  }
  
  /**
   Constructs a ColumnLayout with alignments and padding between components.
   */
  public ColumnLayout(
    Orientation theHorizontal, Orientation theVertical, int theGap) {
    boolean gapOK = theGap >= 0;
    if (!gapOK)
      throw new IllegalArgumentException(unscramble(""));
    boolean hOK = theHorizontal == Orientation.LEFT
      || theHorizontal == Orientation.CENTER
      || theHorizontal == Orientation.RIGHT;
    if (!hOK)
      throw new IllegalArgumentException(unscramble(""));
    boolean vOK = theVertical == Orientation.TOP
      || theVertical == Orientation.CENTER
      || theVertical == Orientation.BOTTOM;
    if (!vOK)
      throw new IllegalArgumentException(unscramble(""));
    gap = theGap;
    vertical = theVertical;
    horizontal = theHorizontal;
  }
  
  /**
   Constructs a ColumnLayout, centered on both axes.
   */
  public ColumnLayout() {
    this(Orientation.CENTER, Orientation.CENTER, defaultGap);
  }
  
  /**
   Constructs a ColumnLayout, centered on both axes with custom padding.
   */
  public ColumnLayout(int theGap) {
    this(Orientation.CENTER, Orientation.CENTER, theGap);
  }
  
  public void layoutContainer(Container target) {
    Insets insets = target.insets();
    int ypos = 0+insets.top;
    int xpos = 0;
    int n = target.countComponents();
    Dimension preferredSize = target.preferredSize();
    Dimension size = target.size();
    
    if (vertical == Orientation.CENTER) {
      ypos += ((size.height/2) - (preferredSize.height/2));
    } else if (vertical == Orientation.BOTTOM) {
      ypos = size.height - preferredSize.height + insets.top;
    }
    
    for (int i=0; i<n; i++) {
      Component c = target.getComponent(i);
      xpos = 0+insets.left;
      if (c.isVisible()) {
        Dimension cdim = c.preferredSize();
        
        if (horizontal == Orientation.CENTER) {
          xpos = (size.width/2) - (cdim.width/2);
        } else if (horizontal == Orientation.RIGHT) {
          xpos = size.width - cdim.width - insets.right;
        }
        
        c.reshape(xpos, ypos, cdim.width, cdim.height);
        ypos += cdim.height;
        ypos += gap;
      }
    }
  }
  
  public Dimension minimumLayoutSize(Container target) {
    Insets insets = target.insets();
    Dimension min = new Dimension(0,0);
    int n = target.countComponents();
    boolean first = true;
    for (int i=0; i<n; i++) {
      Component c = target.getComponent(i);
      if (c.isVisible()) {
        Dimension cdim = c.minimumSize();
        min.width = Math.max(cdim.width, min.width);
        min.height += cdim.height;
        if (!first)
          min.height += gap;
        first = false;
      }
    }
    min.width += insets.left+insets.right;
    min.height += insets.top+insets.bottom;
    
    return min;
  }
  
  public Dimension preferredLayoutSize(Container target) {
    Insets insets = target.insets();
    Dimension dim = new Dimension(0,0);
    int n = target.countComponents();
    boolean first = true;
    
    for (int i=0; i<n; i++) {
      Component c = target.getComponent(i);
      if (c.isVisible()) {
        Dimension cdim = c.preferredSize();
        if (!first)
          dim.height += gap;
        first = false;
        dim.height += cdim.height;
        dim.width = Math.max(cdim.width, dim.width);
      }
    }
    
    dim.width += insets.left+insets.right;
    dim.height += insets.top+insets.bottom;
    
    return dim;
  }
  
  public void removeLayoutComponent(Component comp) {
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
