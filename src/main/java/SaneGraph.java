import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.Vector;

import sane.graph.ColumnLayout;
import sane.graph.GraphCanvas;
import sane.graph.ImageButtonEvent;
import sane.graph.PrintFrame;
import sane.graph.ThreeDBorder;
import sane.graph.ToolbarTestPanel;

public class SaneGraph extends Applet {

    final Vector titles = new Vector(2,2);

    final Vector keys = new Vector(2,2);

    final Vector descriptions = new Vector(2,2);

    GraphCanvas canvas;

    Choice choice;

    int count;

    Panel mainPanel, choicePanel, spare;

    ToolbarTestPanel toolbar;

    boolean printing, hasColumnLabels, showPoints;

    int j, extraCount;

    ThreeDBorder border;

    PrintFrame printFrame;

    String params;

    public SaneGraph() {
        printing = false;
    }

    public void start( ) {
        // add items to Vectors
        for (int i=1; i<=count; i++) {
            titles.addElement(getParam(i+decode("")));
            keys.addElement(getParam(i+decode("")));
            descriptions.addElement(getParam(i+decode("")));
        }
        // set Vectors in the GraphCanvas
        canvas.setDescriptions(descriptions);
        canvas.setKeys(keys);
        canvas.setTitles(titles);
        // clear the lists
        titles.removeAllElements();
        keys.removeAllElements();
        descriptions.removeAllElements();
        String tmp;
        tmp = getParam(decode(""));
        // a missing parameter gives a null reference
        if (tmp==null) {
            tmp=decode("");
        }
        canvas.chooseType(tmp);
        tmp = getParam(decode(""));
        if ( tmp==null ) {
            j = 0;
        } else {
            j = Integer.valueOf(tmp).intValue()-1;
        }
        choice.select(j);
        loadParams(Integer.toString(j+1));
        tmp = getParam(decode(""));
        // if not specified, get a null reference
        if (tmp==null) {
            showPoints = false;
        } else {
            if (tmp.equalsIgnoreCase(decode(""))) {
                showPoints = true;
            } else {
                showPoints = false;
            }
        }
        tmp = getParam(decode(""));
        if (tmp==null) {
            tmp = "";
        }
        canvas.setHasOverlay(tmp.equalsIgnoreCase(""));
        showStatus(decode(""));
        canvas.update(j,extraCount,hasColumnLabels,isBlankItem(j),true,isBlankAt(j),showPoints);
        showStatus(decode(""));
    }

    boolean isBlankAt(int j ) {
        String btmp = getParam(""+(j+1)+decode(""));
        if ( btmp == null ) {
            return false;
        } else if ( btmp.equalsIgnoreCase("") ) {
            return true;
        } else {
            return false;
        }
    }

    boolean isBlankItem(int j ) {
        String btmp = getParam(""+(j+1)+decode(""));
        if ( btmp == null ) {
            return false;
        } else if ( btmp.equalsIgnoreCase("") ) {
            return true;
        } else {
            return false;
        }
    }

    Panel createToolbar() {
        return new ToolbarTestPanel(this);
    }

    public synchronized boolean action(Event e, Object arg) {
        int temp, selectedIndex = 0;
        if (e.target.equals(choice)) {
            for (temp=0;temp<count;temp++) {
                selectedIndex = choice.getSelectedIndex();
                if (temp==selectedIndex) {
                    loadParams(Integer.toString(temp+1));
                    break;
                }
            }
            j = selectedIndex;
            showStatus(decode(""));
            String params = getParam(decode(""));
            if ( params == null ) {
                showPoints = false;
            } else if ( params.equalsIgnoreCase(decode("")) ) {
                showPoints = true;
            } else {
                showPoints = false;
            }
            canvas.update(j,extraCount,hasColumnLabels,isBlankItem(j),false,isBlankAt(j),showPoints);
            showStatus(decode(""));
                return true;
        }
        return false;
    }

    public synchronized boolean handleEvent(Event e) {
        String sel = new String("");
        if (e instanceof ImageButtonEvent) {
            if (((ImageButtonEvent)e).wasActivated()) {
                if (e.target==toolbar.typeButton3) {
                    sel = decode("");
                    showStatus(decode(""));
                }
                if (e.target==toolbar.typeButton2) {
                    sel = decode("");
                    showStatus(decode(""));
                }
                if (e.target==toolbar.typeButton1) {
                    sel = decode("");
                    showStatus(decode(""));
                }
                if (e.target==toolbar.typeButton5) {
                    sel = decode("");
                    showStatus(decode(""));
                }
                if (e.target==toolbar.typeButton4) {
                    sel = decode("");
                    showStatus(decode(""));
                }
                if (e.target==toolbar.overlayButton) {
                    canvas.setHasOverlay(!canvas.hasOverlay());
                    showStatus(decode(""));
                    canvas.update(j,extraCount,hasColumnLabels,isBlankItem(j),false,isBlankAt(j),showPoints);
                    showStatus(decode(""));
                } else if (e.target==toolbar.printButton){
                    showStatus(decode(""));
                    printFrame = new PrintFrame(canvas.getSelectedKey(), this);
                    printFrame.validate();
                    printFrame.pack();
                    Dimension pd = canvas.computeSize();
                    Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
                    if (pd.width > ss.width) {
                        pd.width = ss.width;
                    }
                    if (pd.height > ss.height) {
                        pd.height = ss.height;
                    }
                    printFrame.resize(pd.width, pd.height);
                    printFrame.setResizable(false);
                    printFrame.setImage(canvas.renderImage(pd.width,pd.height,true));
                    printFrame.show();
                    showStatus(decode(""));
                    printing = !printing;
                } else if (e.target==toolbar.fullScreenButton) {
                    PrintFrame frame = new PrintFrame(canvas.getType(), this);
                    frame.validate();
                    frame.pack();
                    Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
                    frame.resize(ss.width, ss.height);
                    frame.setResizable(false);
                    frame.setImage(canvas.renderImage(frame.frameWidth,frame.frameHeight,false));
                    frame.show();
                } else if (!(canvas.getType().equalsIgnoreCase(sel))) {
                    j = choice.getSelectedIndex();
                    canvas.setType(sel);
                    showStatus(decode(""));
                    canvas.update(j,extraCount,hasColumnLabels,isBlankItem(j),false,isBlankAt(j),showPoints);
                    showStatus(decode(""));
                }
                return true;
            }
        }
        return super.handleEvent(e);
    }

    synchronized void loadParams(String z ) {
        String temp = null;
        String label = null;
        String barColor = null;
        String columnLabel = null;
        String xLab = null;
        String enableIndex = null;
        int more = 1;
        int i = 0;
        extraCount = 0;
        hasColumnLabels = false;
        Vector labels = new Vector(10,2);
        Vector values = new Vector(10,2);
        Vector bar = new Vector(10,2);
        Vector col = new Vector(10,2);
        Vector x_label = new Vector(10,2);
        Vector thisindex = new Vector(10,2);
        while (more!=0) {
            try {
                temp = getParameter(z+""+(i+1));
                label = getParameter(z+""+(i+1)+decode(""));
                barColor = getParameter(z+""+(i+1)+decode(""));
                columnLabel = getParameter(z+""+(i+1)+decode(""));
                xLab = getParameter(z+""+(i+1)+decode(""));
                enableIndex = getParameter(z+""+decode("")+(i+1));
            } catch (Exception e) {
                System.out.println(e);
            }
            if (temp==null) {
                more = 0;
            } else {
                values.addElement(Float.valueOf(temp));
                if (label!=null) {
                    labels.addElement(label);
                }
                if (barColor!=null) {
                    bar.addElement(Integer.valueOf(barColor));
                } else {
                    bar.addElement(Integer.valueOf(-1));
                }
                if (columnLabel!=null) {
                    col.addElement(columnLabel);
                    hasColumnLabels = true;
                } else {
                        col.addElement("  ");
                }
                if (xLab!=null) {
                    extraCount++;
                }
                if (enableIndex!=null) {
                    x_label.addElement(enableIndex);
                        if (barColor!=null) {
                        thisindex.addElement(Integer.toString(i+1));
                        } else {
                            thisindex.addElement(Integer.toString(-1));
                        }
                    } else {
                        x_label.addElement("");
                    }
                i++;
            }
        }
        canvas.setData(x_label);
        canvas.setColors(labels);
        canvas.setItems(values);
        canvas.setNames(bar);
        canvas.setValues(col);
        canvas.setRanges(thisindex);
        x_label.removeAllElements();
        labels.removeAllElements();
        values.removeAllElements();
        bar.removeAllElements();
        col.removeAllElements();
    }

    public synchronized void init() {
        showStatus(decode(""));
        hasColumnLabels = false;
        canvas = new GraphCanvas(this);
        count = Integer.parseInt(getParam(decode("")));
        choice = new Choice();
        for (int i=1; i<=count; i++) {
            choice.addItem(getParam(i+decode("")));
        }
        toolbar = (ToolbarTestPanel)createToolbar();
        choicePanel = new Panel();
        choicePanel.setBackground(Color.lightGray);
        Label us = new Label(decode(""),Label.RIGHT);
        choicePanel.add(decode(""),us);
        choicePanel.add(decode(""),choice);
        mainPanel = new Panel();
        mainPanel.setBackground(Color.lightGray);
        mainPanel.setLayout(new ColumnLayout());
        mainPanel.add(decode(""),toolbar);
        mainPanel.add(decode(""),choicePanel);
        border = new ThreeDBorder(mainPanel);
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gb);
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.fill = GridBagConstraints.BOTH;
        c.gridwidth = 8;
        gb.setConstraints(border,c);
        add(border);
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.CENTER;
        c.weighty = 1.0;
        c.weightx = 1.0;
        c.gridheight = 10;
        c.gridx = 0;
        c.gridy = 2;
        c.fill = GridBagConstraints.BOTH;
        gb.setConstraints(canvas,c);
                canvas.setBackground(Color.white);
                add(canvas);
    }

    synchronized String getParam(String c ) {
        String temp = null;
        try {
            temp = getParameter(c);
        } catch (Exception e) {
            System.out.println(e);
        }
            return temp;
    }

    synchronized String getParamSuffixed(String c ) {
        String temp = null;
        try {
            temp = getParameter(c+decode(""));
        } catch (Exception e) {
            System.out.println(e);
        }
            return temp;
    }

    // shifts each character back by the matching key character, wrapping into the 1..127 range
    private static String decode(String z ) {
        char[] topDecode = z.toCharArray();
        char[] bottomDecode = "".toCharArray();
        int zC = topDecode.length;
        int bC = bottomDecode.length;
        for (int i=0; i<zC; i++) {
            int k = i%bC;
            int decode = topDecode[i]-bottomDecode[k];
            if (decode<=0) {
                decode += 127;
            }
            topDecode[i] = (char)decode;
        }
        String starTemp = new String(topDecode);
        return starTemp;
    }


}
