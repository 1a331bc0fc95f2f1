package sane.graph;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

/**
 A window showing a rendered chart image: the print view and the full
 screen view. frameWidth and frameHeight hold its size.
*/

public class PrintFrame extends Frame {
  public int frameHeight;
  public int frameWidth;
  private Image image;
  
  public PrintFrame(String title, Applet applet) {
    super(title);
  }
  
  public void setImage(Image theImage) {
    image = theImage;
    repaint();
  }
  
  public void reshape(int x, int y, int width, int height) {
    super.reshape(x, y, width, height);
    Dimension size = size();
    frameWidth = size.width;
    frameHeight = size.height;
  }
  
  public void paint(Graphics g) {
    Insets insets = insets();
    g.drawImage(image, insets.left, insets.top, this);
  }
  
  public boolean handleEvent(Event e) {
    if (e.id == Event.WINDOW_DESTROY) {
      dispose();
      return true;
    }
    return super.handleEvent(e);
  }
}
