package sane.graph;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Panel;

/**
 A panel of ImageButtons, laid out in a row when its alignment is LEFT
 (from the left) or RIGHT (from the right), else in a ColumnLayout.
*/

public class ImageButtonPanel extends Panel {
  /**
   Constructs a new ImageButtonPanel with given alignments and gap.
   */
  public ImageButtonPanel(Orientation theAlignment,
    Orientation theHAlignment,
    Orientation theVAlignment,
    int theGap) {
    if (theAlignment == Orientation.LEFT) {
      setLayout(new FlowLayout(FlowLayout.LEFT, theGap, 0));
    } else if (theAlignment == Orientation.RIGHT) {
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
    this(theAlignment, Orientation.CENTER, Orientation.CENTER, theGap);
  }
  
  /**
   Adds an image button to the panel, with a picture.
   @return the ImageButton that was added.
  */
  public ImageButton addImageButton(Image theImage) {
    ImageButton newButton = new ImageButton(theImage, null);
    add(newButton);
    return newButton;
  }
  
  /**
   Adds an image button to the panel, with a picture and text.
   @return the ImageButton that was added.
  */
  public ImageButton addImageButton(Image theImage, String theText) {
    ImageButton newButton = new ImageButton(theImage, theText);
    add(newButton);
    return newButton;
  }
  
  /**
   Adds a Button.
   */
  public void addImageButton(ImageButton theButton) {
    add(theButton);
  }
}
