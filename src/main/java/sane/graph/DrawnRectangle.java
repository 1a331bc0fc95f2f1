package sane.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class DrawnRectangle extends Rectangle {
  protected Component component;
  private int thickness;
  private Color shadowColor;
  private Color fillColor;
  protected static int defaultThickness = 2;
  
  // Gets the color used for the highlight - the lighter stuff on the left
  // of the border, on the top of this object.  Uses the result of
  // getShadowColor as a base.
  
  protected Color getHighlightColor() {
    return getShadowColor().brighter().brighter().brighter().brighter();
  }
  
  // Erases the border and fills the inside with the component's
  // background color.
  
  public void reset() {
    clear();
    fillBackground();
  }
  
  // Erases the border line by drawing it in the background color of the
  // component.
  
  public void clear() {
    drawOutline(component.getGraphics(), component.getBackground());
  }
  
  // Fills the white area of the border with the background color of the
  // component it is a border around.
  
  public void fillBackground() {
    fill(component.getBackground());
  }
  
  // Gets the component instance variable, guaranteeing that it is non-null.
  
  public Component getComponent() {
    return component;
  }
  
  // Constructor which initializes the object to be a border with default
  // thickness around the given area.
  
  public DrawnRectangle(
    Component theComponent, int newX, int newY,
    int newWidth, int newHeight) {
    this(theComponent, defaultThickness, newX, newY, newWidth, newHeight);
  }
  
  // Constructor which initializes the object to be a border around the
  // given component with default constants.
  
  public DrawnRectangle(Component theComponent) {
    this(theComponent, defaultThickness, 0, 0, 0, 0);
  }
  
  // Constructor which initializes the object to be a border around the
  // given component with a given thickness.
  
  public DrawnRectangle(Component theComponent, int theThickness) {
    this(theComponent, theThickness, 0, 0, 0, 0);
  }
  
  // Constructor which initializes the object to be a border around the
  // given component with a rectangle around the given area.
  
  public DrawnRectangle(
    Component theComponent, int theThickness, int newX, int newY,
    int newWidth, int newHeight) {
    if (theComponent==null) {
      throw new IllegalArgumentException(unscramble(""));
    } else if (theThickness <= 0) {
      throw new IllegalArgumentException(unscramble(""));
    }
    component = theComponent;
    thickness = theThickness;
    reshape(newX, newY, newWidth, newHeight);
  }
  
  // This fills this object with the currently set fillColor.  The default
  // behavior draws the background color of the component again in this area.
  
  public void fillWithFillColor() {
    fill(getFillColor());
  }
  
  public void fill(Color theFillColor) {
    Graphics g = component.getGraphics();
    if (g != null) {
      Rectangle r = getInnerBounds();
      g.setColor(theFillColor);
      g.fillRect(r.x, r.y, r.width, r.height);
      setFillColor(theFillColor);
      g.dispose();
    }
  }
  
  // Gets the color used to fill the space inside this border, defaulting
  // to the background color of the component.
  
  public Color getFillColor() {
    if (fillColor == null) {
      fillColor = component.getBackground();
    }
    return fillColor;
  }
  
  // Gets the rectable from the corner of the component to the corner of the
  // white area inside the border.  Note that x,y,width and height mean
  // something different here.  Those return the dimensions of the entire area
  // of this object.  This method returns the area just inside of the
  // thickness.
  
  public Rectangle getInnerBounds() {
    return new Rectangle(x+thickness, y+thickness, width-thickness*2,
      height-thickness*2);
  }
  
  // Gets the shadow color used for the border's highlight and shadow.
  
  public Color getShadowColor() {
    if (shadowColor == null) {
      shadowColor = component.getBackground().darker().darker().darker();
    }
    return shadowColor;
  }
  
  // Gets the thickness of the border, expressed in Pixels.
  
  public int getThickness() {
    return thickness;
  }
  
  // Draws this border onto its location.
  
  public void drawBorder() {
    drawOutline(component.getGraphics(), getShadowColor());
  }
  
  // Private function which draws this object's border in the given color,
  // then disposes the given graphics. It does not mess with the fill color.
  private void drawOutline(Graphics g, Color c) {
    if (g != null) {
      g.setColor(c);
      for (int i=0; i<this.thickness; i++) {
        g.drawRect(this.x+i, this.y+i, this.width - (i*2) - 1,
          this.height - (i*2) - 1);
      }
      g.dispose();
    }
  }
  
  // Describes the border's characteristics: its shadow color, thickness,
  // and filled color.
  
  public String paramString() {
    return new StringBuffer()
    .append(unscramble(""))
    .append(getShadowColor())
    .append(unscramble(""))
    .append(thickness)
    .append(unscramble(""))
    .append(getFillColor())
    .toString();
  }
  
  // Sets the fill color.
  
  public void setFillColor(Color c) {
    fillColor = c;
  }
  
  // Sets the shadow color.
  
  public void setShadowColor(Color c) {
    shadowColor = c;
  }
  
  // Sets the thickness of the border.
  
  public void setThickness(int t) {
    thickness = t;
  }
  
  // Returns a string representation of this shape.
  
  public String toString() {
    return new StringBuffer()
    .append(super.toString())
    .append("")
    .append(paramString())
    .append("")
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
