package sane.graph;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

public class GraphCanvas extends Canvas implements Cloneable {
  private Vector names;
  private Vector data;
  private SaneGTools tools; 
  public String label;
  private int canvasHeight;
  private int canvasWidth;
  private Dimension lastSize;
  private boolean showGridLines;  
  private int selected;
  private int scale;
  private Vector colors;
  private Vector ranges;
  private Vector items;
  private boolean showCurves;
  private String currentTitle;
  PrintFrame printFrame;
  private Vector values;
  private Vector titles;
  private boolean showValues = false;
  private Image offscreenImage;
  private Graphics offscreenGraphics;
  private Vector keys;
  private Vector descriptions;
  private boolean showPoints;
  private boolean showLegend = false;
  private boolean showAxes = false;
  private String type;
  private boolean hasOverlay;
  public boolean dirty = false;
  Applet applet;  
  private boolean initialized = true;
  
  public boolean hasOverlay() {
    return hasOverlay;
  }
  
  public void setHasOverlay(boolean newHasOverlay) {
    hasOverlay = newHasOverlay;
  }
  
  /**
   Renders a graph image.
  */
  public synchronized Image renderImage(int width, int height,
    boolean forPrintFrame) {
    Image rendered = createImage(width, height);
    Graphics g = rendered.getGraphics();
    SaneGTools tools = new SaneGTools(g);
    int size = items.size();
    
    tools.clearPlot();
    tools.clearFrame();
    tools.layout(width, height, hasOverlay(), scale, true, false);
    
    if (!forPrintFrame) {
      if (type.equalsIgnoreCase(unscramble(""))) {
        tools.drawAxes();
        tools.drawXAxis(size, items, values, showCurves,
          type, showPoints);
        tools.drawAxisLabels((String)keys.elementAt(selected),
          (String)descriptions.elementAt(selected));
        tools.drawPoints(items, names);
      } else if (type.equalsIgnoreCase(unscramble(""))) {
        tools.drawPieAt(items, hasOverlay());
      } else if (type.equalsIgnoreCase(unscramble(""))) {
        tools.drawPie(items);
      } else if (type.equalsIgnoreCase(unscramble(""))) {
        tools.drawAxes();
        tools.drawXAxis(size, items, values, showCurves,
          type, showPoints);
        tools.drawAxisLabels((String)keys.elementAt(selected),
          (String)descriptions.elementAt(selected));
        tools.drawBars(items, names);
      } else {
        tools.drawAxes();
        tools.drawXAxis(size, items, values, showCurves,
          type, showPoints);
        tools.drawAxisLabels((String)keys.elementAt(selected),
          (String)descriptions.elementAt(selected));
        tools.drawColumns(items, names);
      }
      
      tools.drawTitle(currentTitle);
      
      if (hasOverlay()) {
        tools.drawLegend(data, names, ranges,
          items, colors,
          type, keys,
          selected, showValues,
          showGridLines, false);
      }
    } else {
      tools.drawLegend(data, names, ranges,
        items, colors,
        type, keys,
        selected, showValues,
        showGridLines, true);
    }
    
    g.dispose();
    return rendered;
  }
  
  public synchronized void redraw() {
    updateOffscreen(false);
    int size = items.size();    
    
    tools.clearPlot();
    tools.clearFrame();
    tools.layout(canvasWidth, canvasHeight, hasOverlay(),
      scale, showAxes, showLegend);
    
    if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawAxes();
      tools.drawXAxis(size, items, values, showCurves,
        type, showPoints);
      tools.drawAxisLabels((String)keys.elementAt(selected),
        (String)descriptions.elementAt(selected));
      tools.drawPoints(items, names);
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawPieAt(items, hasOverlay());
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawPie(items);
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawAxes();
      tools.drawXAxis(size, items, values, showCurves,
        type, showPoints);
      tools.drawAxisLabels((String)keys.elementAt(selected),
        (String)descriptions.elementAt(selected));
      tools.drawBars(items, names);
    } else {
      tools.drawAxes();
      tools.drawXAxis(size, items, values, showCurves,
        type, showPoints);
      tools.drawAxisLabels((String)keys.elementAt(selected),
        (String)descriptions.elementAt(selected));
      tools.drawColumns(items, names);
    }
    
    tools.drawTitle(currentTitle);
    
    if (hasOverlay()) {
      tools.drawLegend(data, names, ranges,
        items, colors,
        type, keys,
        selected, showValues,
        showGridLines, false);
    }
    
    repaint();
  }
  
  public synchronized void update(int selectedValue, int theScale,
    boolean showCurvesValue, boolean showGridLinesValue,
    boolean keepOld, boolean showValuesValue, boolean showPointsValue) {
    selected = selectedValue;
    scale = theScale;
    showCurves = showCurvesValue;
    showGridLines = showGridLinesValue;
    showPoints = showPointsValue;
    updateOffscreen(keepOld);
    int size = items.size();
    showValues = showValuesValue;
    currentTitle = (String)titles.elementAt(selected);
    tools.layout(canvasWidth, canvasHeight, hasOverlay(), scale, false, false);

    if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawAxes();
      tools.drawXAxis(size, items, values, showCurves,
        type, showPoints);
      tools.drawAxisLabels((String)keys.elementAt(selected),
        (String)descriptions.elementAt(selected));
      tools.drawPoints(items, names);
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawPieAt(items, hasOverlay());
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawPie(items);
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      tools.drawAxes();
      tools.drawXAxis(size, items, values, showCurves,
        type, showPoints);
      tools.drawAxisLabels((String)keys.elementAt(selected),
        (String)descriptions.elementAt(selected));
      tools.drawBars(items, names);
    } else {
      tools.drawAxes();
      tools.drawXAxis(size, items, values, showCurves,
        type, showPoints);
      tools.drawAxisLabels((String)keys.elementAt(selected),
        (String)descriptions.elementAt(selected));
      tools.drawColumns(items, names);
    }

    if (hasOverlay()) {
      tools.drawLegend(data, names, ranges,
        items, colors,
        type, keys,
        selected, showValues,
        showGridLines, false);
    }

    tools.drawTitle(currentTitle);
    repaint();
  }
  
  public Dimension computeSize() {
    return tools.measure(data, names, ranges,
      items, colors,
      type, keys,
      selected, showValues,
      showGridLines);
  }
  
  public String getSelectedKey() {
    return (String)keys.elementAt(selected);
  }
  
  public GraphCanvas(Applet theApplet) {
    validate();
  }
  
  public GraphCanvas(Frame theFrame) {
    validate();
  }
  
  /**
   Updates the offscreen image in this component to be the same as the
   size of the component.  In the process, it resets the width and height
   instance variables to reflect the new size of the component.
  */
  void updateOffscreen(boolean keepOld) {
    lastSize = size();
    canvasHeight = lastSize.height;
    canvasWidth = lastSize.width;
    if (keepOld) {
      offscreenImage = createImage(canvasWidth, canvasHeight);
      offscreenGraphics = offscreenImage.getGraphics();
      tools = new SaneGTools(offscreenGraphics);
    } else {
      if (offscreenGraphics != null)
        offscreenGraphics.dispose();
      offscreenImage = createImage(canvasWidth, canvasHeight);
      offscreenGraphics = offscreenImage.getGraphics();
      tools = new SaneGTools(offscreenGraphics);
    }
  }
  
  public synchronized void paint(Graphics g) {
      Dimension size = size();
      g.setColor(Color.green);     

      if ((size.width != canvasWidth) || (size.height != canvasHeight)
        || dirty) {
        redraw();
        g.drawImage(offscreenImage, 0, 0, this);
        this.dirty = false;
      } else {
        g.drawImage(offscreenImage, 0, 0, this);
      }
  }
  
  public Dimension preferredSize() {
    return new Dimension (500, 400);
  }
  
  public void setData(Vector newData) {
    data = (Vector)newData.clone();
  }
  
  public void setRanges(Vector newRanges) {
    ranges = (Vector)newRanges.clone();
  }
  
  public void setNames(Vector newNames) {
    names = (Vector)newNames.clone();
  }
  
  public void setColors(Vector newColors) {
    colors = (Vector)newColors.clone();
  }
  
  public void setItems(Vector newItems) {
    items = (Vector)newItems.clone();
  }
  
  public void setValues(Vector newValues) {
    values = (Vector)newValues.clone();
  }
  
  public void setTitles(Vector newTitles) {
    titles = (Vector)newTitles.clone();
  }
  
  public void setKeys(Vector newKeys) {
    keys = (Vector)newKeys.clone();
  }
  
  public void setDescriptions(Vector newDescriptions) {
    descriptions = (Vector)newDescriptions.clone();
  }
  
  public String getType() {
    return type;
  }
  
  public void chooseType(String type) {
    if (type.equalsIgnoreCase(unscramble(""))) {
      this.type = unscramble("");
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      this.type = unscramble("");
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      this.type = unscramble("");
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      this.type = unscramble("");
    } else if (type.equalsIgnoreCase(unscramble(""))) {
      this.type = unscramble("");
    } else {
      this.type = unscramble("");
    }
  }
  
  public void setType(String type) {
    this.type = type;
  }
  
  private static String unscramble(String str) {
    char[] strc = str.toCharArray();
    char[] key = "".toCharArray();
    int strclen = strc.length;
    int keylen = key.length;
    for (int i=0; i<strclen; i++) {
      int ki = i % keylen;
      int sc = strc[i] - key[ki];
      if (sc <= 0)
        sc = sc + 127;
      strc[i] = (char) sc;
    }
    return new String(strc);
  }
}
