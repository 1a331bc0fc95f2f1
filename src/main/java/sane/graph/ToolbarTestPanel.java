package sane.graph;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;

/**
 The applet's toolbar: the five chart type buttons, numbered in toolbar
 order, of which one stays down at a time, then the legend overlay (on
 and off), print view and full screen buttons. Their pictures are
 missing: each shows the same blank placeholder.
*/

public class ToolbarTestPanel extends Panel {
  public ImageButton typeButton1, overlayButton, printButton, typeButton2,
    typeButton3, typeButton4, typeButton5, fullScreenButton;
  
  public ToolbarTestPanel(Applet theApplet) {
    Image blank = new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
    ImageButtonPanel types = new ExclusiveImageButtonPanel(Orientation.LEFT, 2);
    typeButton1 = types.addImageButton(blank);
    typeButton2 = types.addImageButton(blank);
    typeButton3 = types.addImageButton(blank);
    typeButton4 = types.addImageButton(blank);
    typeButton5 = types.addImageButton(blank);
    ImageButtonPanel views = new ImageButtonPanel(Orientation.LEFT, 2);
    overlayButton = views.addImageButton(blank);
    printButton = views.addImageButton(blank);
    fullScreenButton = views.addImageButton(blank);
    add(types);
    add(views);
  }
}
