package sane.graph;

import java.awt.Event;

/**
 The event an ImageButton posts when the mouse is released on it.
*/

public class ImageButtonEvent extends Event {
  private boolean activated;
  
  public ImageButtonEvent(ImageButton theButton, boolean wasActivated) {
    super(theButton, Event.ACTION_EVENT, null);
    activated = wasActivated;
  }
  
  /**
   @return true when the button was clicked, false when the mouse was
   released outside of it.
  */
  public boolean wasActivated() {
    return activated;
  }
}
