package sane.graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

/**
 An Border puts a border around the bounds of any other Visual Component.
 Uses a given rectangle as a template to create a border around any other
 component added to it. 
*/

public class Border extends Panel {
  protected DrawnRectangle drawnRectangle;
  protected int thickness;
  protected int padding;
  protected static int defaultPadding = 0;
  protected static int defaultThickness = 2;

/**
 Constructs a new Border around a component, with no space between.
 @param newComponent a component to put a border around.
 @param thickness the thickness of the line drawn around, in pixels.
*/
public Border(Component newComponent, int thickness) {
  this(newComponent, thickness, defaultPadding);
}

/**
 Constructs a new Border around a component, with given constants.
 @param newComponent a component to put a border around.
 @param newThickness the thickness of the line drawn around, in pixels.
 @param newPadding the number of pixels of space between the border line
 and the other edge of the component.
*/
public Border(Component newComponent, int newThickness, int newPadding) {
  thickness = newThickness;
  padding = newPadding;
  
  setLayout(new BorderLayout());        
  
  add(newComponent);
}

/**
 Gets and/or forces creation of the drawnRectangle instance variable.
 @return the drawnRectangle instance variable, guaranteed to be non-null.
*/
protected DrawnRectangle getDrawnRectangle() {
  if (drawnRectangle == null) {
    drawnRectangle = new DrawnRectangle(this, thickness);
  }
  return drawnRectangle;
}

/**
 Constructs a new Border around a component, with default constants.
 @param newComponent a component to put a border around.
*/
public Border(Component newComponent) {
  this(newComponent, defaultThickness, defaultPadding);
}

/**
 Gets the rectable from the corner of the component to the corner of the
 white area inside the border.
 @return the rectangle bounding the white area where a component would
 be placed.
*/
public Rectangle getInnerBounds() {
  return getDrawnRectangle().getInnerBounds();
}

/**
 Gets the shadow color used for the border's highlight and shadow.
 @return the shadow color.
*/
public Color getShadowColor() {
  return getDrawnRectangle().getShadowColor();
}

/**
 Gets the insets of the Border, which is thickness + padding on each side.
 @return an Insets object representing the thickness between the Border
 and the objects inside it, and the width of the border itself.
*/
public Insets insets() {
  return new Insets(thickness+padding, thickness+padding,
    thickness+padding, thickness+padding);
}

/**
 Draws the border line.
*/
public void paint(Graphics g) {
  getDrawnRectangle().drawBorder();
}

/**
 Returns a string representation of this Border. Useful for debugging.
 @return	the string representation of this Border.
*/
protected String paramString() {
  return new StringBuffer()
  .append(super.paramString())
  .append(unscramble(""))
  .append(getDrawnRectangle().toString())
  .append(unscramble(""))
  .append(thickness)
  .append(unscramble(""))
  .append(padding)
  .toString();
}

/**
 Moves and resizes this Border, on top of layout.
*/
public void reshape(int x, int y, int width, int height) {
  super.reshape(x ,y, width, height);
  getDrawnRectangle().resize(width, height);
}

/**
 Sets just the width and height of this Border, not the location.
*/
public void resize(int width, int height) {
  Point point = location();
  reshape(point.x, point.y, width, height);
}

/**
 Sets the shadow color used for the border's highlight and shadow.
 @param newColor the shadow color to set.
*/
public void setShadowColor(Color newColor) {
  getDrawnRectangle().setShadowColor(newColor);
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
