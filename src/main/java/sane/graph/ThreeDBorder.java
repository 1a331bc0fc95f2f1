package sane.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 A Border drawn as a raised 3D edge.
*/

public class ThreeDBorder extends Border {
  public ThreeDBorder(Component newComponent) {
    super(newComponent);
  }
  
  public void paint(Graphics g) {
    drawEdge(g, getDrawnRectangle(), Etching.RAISED);
  }
  
  /**
   Draws a rectangle's edge, light on top and left when raised,
   dark there when lowered.
  */
  static void drawEdge(Graphics g, DrawnRectangle r, Etching etching) {
    Color light = r.getHighlightColor();
    Color dark = r.getShadowColor();
    if (etching == Etching.LOWERED) {
      light = dark;
      dark = r.getHighlightColor();
    }
    int right = r.x + r.width - 1;
    int bottom = r.y + r.height - 1;
    for (int i=0; i<r.getThickness(); i++) {
      g.setColor(light);
      g.drawLine(r.x+i, r.y+i, right-i, r.y+i);
      g.drawLine(r.x+i, r.y+i, r.x+i, bottom-i);
      g.setColor(dark);
      g.drawLine(r.x+i, bottom-i, right-i, bottom-i);
      g.drawLine(right-i, r.y+i, right-i, bottom-i);
    }
  }
}
