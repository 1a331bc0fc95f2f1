/*
 * Paints a clickable image, with an optional caption under it, inside a 3D edge, and reports
 * clicks. A press sets pressed and repaints the edge lowered; the release checks the release point
 * against the bounds, tells an attached StickyImageButtonController when the click counts,
 * repaints and posts an ImageButtonEvent carrying whether it counted. The down flag is set only
 * from outside, through setDown, and keeps the edge lowered after the press ends.
 */
package sane.graph;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 A button showing an image, and a text under it if it has one, inside a
 3D edge: raised, lowered while pressed or held down. A click posts an
 ImageButtonEvent that travels up to the containers.
*/

public class ImageButton extends Canvas {
  private static int padding = 2;
  private Image image;
  private String text;
  private boolean pressed;
  private boolean down;
  /**
   * Set by StickyImageButtonController's constructor; stays null for an ordinary button.
   */
  StickyImageButtonController controller;
  
  public ImageButton(Image theImage, String theText) {
    image = theImage;
    text = theText;
  }
  
  public Dimension preferredSize() {
    // The edge plus padding is added on both sides, so the width grows by twice the inset used in
    // paint.
    int edge = 2 * (DrawnRectangle.defaultThickness + padding);
    Dimension d = new Dimension(image.getWidth(this) + edge,
      image.getHeight(this) + edge);
    if (text != null) {
      FontMetrics fm = getFontMetrics(getFont());
      d.width = Math.max(d.width, fm.stringWidth(text) + edge);
      d.height += fm.getHeight();
    }
    return d;
  }
  
  public void paint(Graphics g) {
    Dimension size = size();
    int inset = DrawnRectangle.defaultThickness + padding;
    // The image is centred horizontally and its top sits at the inset; the caption's baseline goes
    // just under the image.
    g.drawImage(image, (size.width - image.getWidth(this)) / 2, inset, this);
    if (text != null) {
      FontMetrics fm = g.getFontMetrics();
      g.setColor(getForeground());
      g.drawString(text, (size.width - fm.stringWidth(text)) / 2,
        inset + image.getHeight(this) + fm.getAscent());
    }
    ThreeDBorder.drawEdge(g,
      new DrawnRectangle(this, 0, 0, size.width, size.height),
      pressed || down ? Etching.LOWERED : Etching.RAISED);
  }
  
  public boolean mouseDown(Event e, int x, int y) {
    pressed = true;
    repaint();
    return true;
  }
  
  public boolean mouseUp(Event e, int x, int y) {
    // A release counts only after a press on this button and within its bounds; a release at x =
    // -5 gives false, yet the event is still posted.
    boolean activated = pressed && inside(x, y);
    pressed = false;
    if (activated && controller != null) {
      controller.clicked();
    }
    repaint();
    postEvent(new ImageButtonEvent(this, activated));
    return true;
  }
  
  void setDown(boolean isDown) {
    down = isDown;
    repaint();
  }
}
