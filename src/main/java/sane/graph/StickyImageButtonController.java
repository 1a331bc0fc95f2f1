package sane.graph;

import java.awt.Component;
import java.awt.Container;

/**
 Makes its button stay down once clicked, raising the other buttons of
 its panel, so that one button of the panel is down at a time.
*/

public class StickyImageButtonController {
  private ImageButton button;
  
  public StickyImageButtonController(ImageButton theButton) {
    button = theButton;
    button.controller = this;
  }
  
  void clicked() {
    Container panel = button.getParent();
    for (int i=0; i<panel.countComponents(); i++) {
      Component c = panel.getComponent(i);
      if (c instanceof ImageButton && c != button) {
        ((ImageButton)c).setDown(false);
      }
    }
    button.setDown(true);
  }
}
