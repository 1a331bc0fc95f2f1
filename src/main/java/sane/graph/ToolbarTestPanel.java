package sane.graph;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;

/**
 The applet's toolbar: the chart type buttons z0, z3, z4, z6 and z7, of
 which one stays down at a time, then z1 (legend overlay on and off),
 z2 (print view) and z8 (full screen). Their pictures are missing: each
 shows the same blank placeholder.
*/

public class ToolbarTestPanel extends Panel {
  public ImageButton z0, z1, z2, z3, z4, z6, z7, z8;
  
  public ToolbarTestPanel(Applet theApplet) {
    Image blank = new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
    ImageButtonPanel types = new ExclusiveImageButtonPanel(Orientation.z5, 2);
    z0 = types.z0(blank);
    z3 = types.z0(blank);
    z4 = types.z0(blank);
    z6 = types.z0(blank);
    z7 = types.z0(blank);
    ImageButtonPanel views = new ImageButtonPanel(Orientation.z5, 2);
    z1 = views.z0(blank);
    z2 = views.z0(blank);
    z8 = views.z0(blank);
    add(types);
    add(views);
  }
}
