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
 screen view. z1 and z0 hold its width and height.
*/

public class PrintFrame extends Frame {
  public int z0;
  public int z1;
  private Image image;
  
  public PrintFrame(String title, Applet applet) {
    super(title);
  }
  
  public void z0(Image theImage) {
    image = theImage;
    repaint();
  }
  
  public void reshape(int x, int y, int width, int height) {
    super.reshape(x, y, width, height);
    Dimension size = size();
    z1 = size.width;
    z0 = size.height;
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
