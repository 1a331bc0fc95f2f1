package sane.graph;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Panel;

/**
 A panel of ImageButtons, laid out in a row when its alignment is z5
 (from the left) or z7 (from the right), else in a ColumnLayout.
*/

public class ImageButtonPanel extends Panel {
  /**
   Constructs a new ImageButtonPanel with given alignments and gap.
   */
  public ImageButtonPanel(Orientation theAlignment,
    Orientation theHAlignment,
    Orientation theVAlignment,
    int theGap) {
    if (theAlignment == Orientation.z5) {
      setLayout(new FlowLayout(FlowLayout.LEFT, theGap, 0));
    } else if (theAlignment == Orientation.z7) {
      setLayout(new FlowLayout(FlowLayout.RIGHT, theGap, 0));
    } else {
      setLayout(new ColumnLayout(theHAlignment, theVAlignment, theGap));
    }
  }
  
  /**
   Constructs a new ImageButtonPanel, centred, with given padding and
   alignment.
   */
  public ImageButtonPanel(Orientation theAlignment, int theGap) {
    this(theAlignment, Orientation.z2, Orientation.z2, theGap);
  }
  
  /**
   Adds an image button to the panel, with a picture.
   @return the ImageButton that was added.
  */
  public ImageButton z0(Image theImage) {
    ImageButton newButton = new ImageButton(theImage, null);
    add(newButton);
    return newButton;
  }
  
  /**
   Adds an image button to the panel, with a picture and text.
   @return the ImageButton that was added.
  */
  public ImageButton z0(Image theImage, String theText) {
    ImageButton newButton = new ImageButton(theImage, theText);
    add(newButton);
    return newButton;
  }
  
  /**
   Adds a Button.
   */
  public void z0(ImageButton theButton) {
    add(theButton);
  }
}
