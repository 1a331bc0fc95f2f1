package sane.graph;

import java.awt.Image;

public class ExclusiveImageButtonPanel extends ImageButtonPanel {
  /**
   Adds an image button to the panel, with a picture, returning
   the associated ImageButton object.
   @return the ImageButton that was associated with the added image label.
  */
  public ImageButton addImageButton(Image theImage) {
    ImageButton newButton = super.addImageButton(theImage);
    new StickyImageButtonController(newButton);
    return newButton;
  }
  
  /**
   Adds an image button to the panel, with a picture and text, returning
   the associated ImageButton object.
   @return the ImageButton that was associated with the added image label.
  */
  public ImageButton addImageButton(Image theImage, String theText) {
    ImageButton newButton = super.addImageButton(theImage, theText);
    new StickyImageButtonController(newButton);
    return newButton;
  }
  
  /**
   Adds a Button.
   */
  public void addImageButton(ImageButton theButton) {
    super.addImageButton(theButton);
    new StickyImageButtonController(theButton);
  }
  
  /**
   Constructs a new ExclusiveImageButtonPanel with given alignments and gap.
   */
  public ExclusiveImageButtonPanel(Orientation theAlignment,
    Orientation theHAlignment,
    Orientation theVAlignment,
    int theGap) {
    super(theAlignment, theHAlignment, theVAlignment, theGap);
  }
  
  /**
   Constructs a new ExclusiveImageButtonPanel with default padding and
   given alignment.
   */
  public ExclusiveImageButtonPanel(Orientation theAlignment) {
    this(theAlignment, 5);
  }
  
  /**
   Constructs a new ExclusiveImageButtonPanel with given padding and
   alignment.
   @param theGap the number of pixels of padding between panes.
   */
  public ExclusiveImageButtonPanel(Orientation theAlignment, int theGap) {
    super(theAlignment, theGap);
  }
}
