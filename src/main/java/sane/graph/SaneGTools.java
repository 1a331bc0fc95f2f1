package sane.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class SaneGTools
{

    public final synchronized void clearPlot()
    {
        g.setColor(Color.white);
        g.fillRect(XPOSITION + 1, (YPOSITION - ADJUSTEDHEIGHT) - 5, ADJUSTEDWIDTH + 2, ADJUSTEDHEIGHT + 5);
    }

    public final synchronized void clearFrame()
    {
        g.setColor(Color.white);
        g.fillRect(XPOSITION - 10, (YPOSITION - ADJUSTEDHEIGHT) - 30, ADJUSTEDWIDTH + 20,
                   ADJUSTEDHEIGHT + 50);
    }

    public final synchronized void drawAxes()
    {
        g.setColor(Color.lightGray);
        g.drawLine(XPOSITION - 1, YPOSITION + 1, XPOSITION + ADJUSTEDWIDTH + 2, YPOSITION + 1);
        g.drawLine(XPOSITION, YPOSITION, XPOSITION, (YPOSITION - ADJUSTEDHEIGHT) - 5);
        g.setColor(Color.black);
        g.drawLine(XPOSITION, YPOSITION, XPOSITION + ADJUSTEDWIDTH + 2, YPOSITION);
        g.drawLine(XPOSITION - 1, YPOSITION - 1, XPOSITION - 1, (YPOSITION - ADJUSTEDHEIGHT) - 5);
    }

    // Computes the size the legend needs without drawing it.
    public final synchronized Dimension measure(Vector labelstore, Vector legendvals, Vector legendstore, Vector widthsize, Vector aseries,
                                                            String charttype,
                                                            Vector titlestore, int arlen, boolean hlabels,
                                                            boolean wrap)
    {
        Vector aline = new Vector(20, 10);
        Vector acellsize = new Vector(20, 10);
        int labelHeight = 0;
        int labelWidth = 0;
        int keyHeight = 0;
        int keyWidth = 0;
        int biggestHeight = 0;
        int biggestWidth = 0;
        int longestString = 0;
        int descount = 0;
        int linecount = 0;
        int legcount = 0;
        labelFont = new Font(decodeText(""), Font.PLAIN, 10);
        smallLabelFont = new Font(decodeText(""), Font.PLAIN, 8);
        FontMetrics fm = g.getFontMetrics();
        g.setFont(labelFont);
        int keyPadding;
        if(charttype.equalsIgnoreCase(decodeText(""))) 
        {
            keyPadding = 10;
            descount = descriptionCount;
        }else if(charttype.equalsIgnoreCase(decodeText(""))) 
        {
            keyPadding = 10;
            hlabels = false;
            isXMultiColored = false;
        }else if(charttype.equalsIgnoreCase(decodeText(""))) 
        {
            keyPadding = 10;
            hlabels = false;
            isXMultiColored = false;
        }else
        {
            keyPadding = 10;
            descount = descriptionCount;
        }
        int autoheight = ADJUSTEDHEIGHT + 90;
        XPOSITION = 0;
        ADJUSTEDWIDTH = 0;
        if(hlabels)
        {
            for(int i = 0; i < labelstore.size(); i++)
            {
                String tempstring = (String)labelstore.elementAt(i);
                if(!tempstring.equals(""))
                {
                    if(wrap)
                    {
                        int width = longestStringWidth(tempstring);
                        if(width > labelWidth)
                            labelWidth = width;
                        acellsize = splitLines(tempstring);
                        linecount += acellsize.size();
                    } else
                    {
                        if(fm.stringWidth(tempstring) > labelWidth)
                            labelWidth = fm.stringWidth(tempstring);
                        linecount++;
                    }
                    legcount++;
                }
            }

        } else
        {
            for(int i = 0; i < aseries.size() - descount; i++)
            {
                String largest = (String)aseries.elementAt(i);
                if(wrap)
                {
                    longestString = longestStringWidth(largest);
                    if(longestString > labelWidth)
                        labelWidth = longestString;
                    aline = splitLines(largest);
                    linecount += aline.size();
                } else
                {
                    if(fm.stringWidth(largest) > labelWidth)
                        labelWidth = fm.stringWidth(largest);
                    linecount++;
                }
                legcount++;
            }

        }
        int keypieces = linecount + descount;
        if((charttype.equalsIgnoreCase(decodeText("")) || 
                 charttype.equalsIgnoreCase(decodeText(""))) && hasZeroSeries)
            keypieces++;
        int txtHeight = fm.getHeight() + 2;
        acellsize = new Vector(2, 2);
        keyHeight = (fm.getHeight() * keypieces + (keypieces - 1) * 2) + fm.getHeight() * 2;
        keyHeight += fm.getHeight();
        if((charttype.equalsIgnoreCase(decodeText("")) || 
                 charttype.equalsIgnoreCase(decodeText(""))) && hasZeroSeries)
        {
            String word = decodeText("");
            keyHeight += fm.getHeight();
            if(fm.stringWidth(word) > labelWidth)
                labelWidth = fm.stringWidth(word);
        }
        if(descount > 0)
            keyHeight -= fm.getHeight();
        g.setFont(baxFont);
        keyHeight += fm.getHeight() * 2;
        g.setFont(labelFont);
        Dimension d = new Dimension();
        d.width = labelWidth + 4 * fm.getHeight() + fm.stringWidth(decodeText(""));
        d.height = keyHeight;
        return d;
    }

    // Walks the 44-colour palette; every full pass restarts one entry further along.
    static Color colorFor(int catno)
    {
        int segno = 0;
        int colorno = -1;
        Color temp = Color.red;
        for(int i = 0; i <= catno; i++)
        {
            if(segno == 0)
                temp = new Color(135, 135, 255);
            else
            if(segno == 1)
                temp = new Color(135, 44, 86);
            else
            if(segno == 2)
                temp = new Color(243, 243, 170);
            else
            if(segno == 3)
                temp = new Color(135, 255, 255);
            else
            if(segno == 4)
                temp = new Color(86, 0, 135);
            else
            if(segno == 5)
                temp = new Color(255, 135, 135);
            else
            if(segno == 6)
                temp = new Color(0, 135, 192);
            else
            if(segno == 7)
                temp = new Color(192, 192, 255);
            else
            if(segno == 8)
                temp = new Color(0, 0, 128);
            else
            if(segno == 9)
                temp = new Color(255, 0, 255);
            else
            if(segno == 10)
                temp = new Color(255, 255, 0);
            else
            if(segno == 11)
                temp = new Color(0, 255, 255);
            else
            if(segno == 12)
                temp = new Color(128, 0, 128);
            else
            if(segno == 13)
                temp = new Color(128, 0, 0);
            else
            if(segno == 14)
                temp = new Color(0, 128, 128);
            else
            if(segno == 15)
                temp = new Color(0, 0, 255);
            else
            if(segno == 16)
                temp = new Color(0, 192, 255);
            else
            if(segno == 17)
                temp = new Color(86, 255, 255);
            else
            if(segno == 18)
                temp = new Color(192, 255, 192);
            else
            if(segno == 19)
                temp = new Color(255, 255, 135);
            else
            if(segno == 20)
                temp = new Color(86, 192, 255);
            else
            if(segno == 21)
                temp = new Color(192, 135, 192);
            else
            if(segno == 22)
                temp = new Color(192, 135, 255);
            else
            if(segno == 23)
                temp = new Color(44, 192, 192);
            else
            if(segno == 24)
                temp = new Color(44, 86, 255);
            else
            if(segno == 25)
                temp = new Color(229, 229, 229);
            else
            if(segno == 26)
                temp = new Color(44, 135, 44);
            else
            if(segno == 27)
                temp = new Color(135, 135, 44);
            else
            if(segno == 28)
                temp = new Color(135, 135, 255);
            else
            if(segno == 29)
                temp = new Color(135, 86, 44);
            else
            if(segno == 30)
                temp = new Color(135, 86, 86);
            else
            if(segno == 31)
                temp = new Color(86, 86, 135);
            else
            if(segno == 32)
                temp = new Color(146, 146, 146);
            else
            if(segno == 33)
                temp = new Color(44, 44, 192);
            else
            if(segno == 34)
                temp = new Color(44, 86, 86);
            else
            if(segno == 35)
                temp = new Color(0, 44, 0);
            else
            if(segno == 36)
                temp = new Color(44, 44, 0);
            else
            if(segno == 37)
                temp = new Color(86, 44, 0);
            else
            if(segno == 38)
                temp = new Color(135, 44, 86);
            else
            if(segno == 39)
                temp = new Color(44, 44, 135);
            else
            if(segno == 40)
                temp = new Color(68, 68, 68);
            else
            if(segno == 41)
                temp = new Color(0, 0, 0);
            else
            if(segno == 42)
                temp = new Color(255, 255, 255);
            else
            if(segno == 43)
                temp = new Color(255, 0, 0);
            segno++;
            if(segno > 43)
            {
                segno = colorno + 1;
                colorno++;
            }
            if(colorno > 42)
                colorno = -1;
        }

        return temp;
    }

    private int longestStringWidth(String tempstring)
    {
        int m = 0;
        int o = 0;
        int oldpos = 0;
        int oldpos2 = 0;
        int poswidth = 0;
        int linebreaks = 0;
        Font shrinkfont = new Font(decodeText(""), Font.PLAIN, 10);
        FontMetrics fm = g.getFontMetrics();
        g.setFont(shrinkfont);
        Vector xed = new Vector(20, 10);
        while(m <= tempstring.length() - 1 && m != -1) 
        {
            oldpos = m;
            m = tempstring.indexOf("", m);
            int others = tempstring.indexOf("", m);
            if(others == m + 1)
            {
                if(oldpos != 0)
                {
                    xed.addElement(tempstring.substring(oldpos + 1, m));
                    poswidth = fm.stringWidth(tempstring.substring(oldpos + 1, m));
                } else
                {
                    xed.addElement(tempstring.substring(oldpos, m));
                    poswidth = fm.stringWidth(tempstring.substring(oldpos, m));
                }
                if(poswidth > linebreaks)
                    linebreaks = poswidth;
                oldpos2 = m + 1;
            }
            if(m != -1)
                m++;
        }
        if(oldpos2 != 0)
        {
            xed.addElement(tempstring.substring(oldpos2 + 1, tempstring.length()));
            poswidth = fm.stringWidth(tempstring.substring(oldpos2 + 1, tempstring.length()));
            if(poswidth > linebreaks)
                linebreaks = poswidth;
        } else
        {
            xed.addElement(tempstring.substring(oldpos2, tempstring.length()));
            poswidth = fm.stringWidth(tempstring.substring(oldpos2, tempstring.length()));
            if(poswidth > linebreaks)
                linebreaks = poswidth;
        }
        return linebreaks;
    }

    public final synchronized void layout(int wixy, int heixy, boolean span, int descriptionCount, boolean twofool, boolean thrfool)
    {
        this.descriptionCount = descriptionCount;
        isThree = twofool;
        isTwo = thrfool;
        isBig = span;
        if(!isThree && !isTwo)
        {
            if(!span)
            {
                ADJUSTEDWIDTH = wixy - 100;
                ADJUSTEDHEIGHT = heixy - 100;
            } else
            {
                ADJUSTEDWIDTH = wixy - 280;
                ADJUSTEDHEIGHT = heixy - 100;
            }
        } else
        {
            if(!span)
            {
                ADJUSTEDWIDTH = wixy - 100;
                ADJUSTEDHEIGHT = heixy - 100;
            } else
            {
                ADJUSTEDWIDTH = wixy - 320;
                ADJUSTEDHEIGHT = heixy - 100;
            }
        }
        XPOSITION = 65;
        YPOSITION = heixy - 45;
    }

    public final synchronized void drawAxisLabels(String titleno, String axisno)
    {
        int m = 0;
        int channew = 0;
        char alphabet[] = new char[1];
        if(!isThree && !isTwo)
            chartFont = new Font(decodeText(""), Font.PLAIN, 14);
        else
            chartFont = new Font(decodeText(""), Font.PLAIN, 16);
        g.setFont(chartFont);
        FontMetrics fm = g.getFontMetrics();
        int axisheight = (fm.getHeight() - 4) * axisno.length();
        for(int j = 0; j < axisno.length(); j++)
        {
            if(fm.charWidth(axisno.charAt(j)) > channew)
                channew = fm.charWidth(axisno.charAt(j));
        }

        double d1 = (ADJUSTEDHEIGHT + 100) / 2D - axisheight / 2D;
        int y = (int)Math.round(d1);
        d1 = (XPOSITION - scaleWidth) / 2D - channew / 2D;
        int x = (int)Math.round(d1);
        for(int j = 0; j < axisno.length(); j++)
        {
            alphabet[0] = axisno.charAt(j);
            d1 = (channew - fm.charWidth(alphabet[0])) / 2D;
            int offset = (int)Math.round(d1);
            g.drawChars(alphabet, 0, 1, offset + x, y);
            y = (y + fm.getHeight()) - 4;
        }

        int titleWidth = fm.stringWidth(titleno);
        d1 = (ADJUSTEDWIDTH + 100) / 2D - titleWidth / 2D;
        m = (int)Math.round(d1);
        g.drawString(titleno, m, YPOSITION + 35);
        g.setFont(baseFont);
    }

    public final synchronized void drawXAxis(int xablen, Vector points, Vector labels, boolean hlables, String ctype, boolean showPoints)
    {
        FontMetrics fm = g.getFontMetrics();
        int numsteps;
        if(ctype.equalsIgnoreCase(decodeText("")))
            numsteps = (xablen - descriptionCount) - 1;
        else
            numsteps = xablen - descriptionCount;
        xaxisSize = Math.round((float)ADJUSTEDWIDTH / numsteps);
        yaxisSize = (int)Math.round(ADJUSTEDHEIGHT / 10.0);
        float pres = 0.0F;
        int m = 0;
        g.setColor(Color.black);
        int xplace = 0;
        int yplace = 0;
        if(!ctype.equalsIgnoreCase(decodeText("")) && !showPoints)
        {
            xplace = XPOSITION + (int)Math.round(xaxisSize / 2.0D);
        } else
        {
            xplace = XPOSITION;
            numsteps++;
        }
        yplace = YPOSITION + 1;
        for(int k = 0; k < numsteps; k++)
        {
            if(labels.size() > k && hlables)
                g.drawLine(xplace, yplace, xplace, yplace + 5);
            else if(!hlables)
                g.drawLine(xplace, yplace, xplace, yplace + 5);
            xplace += xaxisSize;
        }

        g.setColor(Color.lightGray);
        int xincrm = 0;
        int yincrm = 0;
        if(!ctype.equalsIgnoreCase(decodeText("")) && !showPoints)
            xincrm = XPOSITION + (int)Math.round(xaxisSize / 2.0D);
        else
            xincrm = XPOSITION;
        yincrm = YPOSITION + 1;
        g.setColor(Color.black);
        if(numsteps > 40)
        {
            smallFont = new Font(decodeText(""), Font.PLAIN, 6);
            g.setFont(smallFont);
        }
        else
        if(numsteps > 20)
        {
            smallFont = new Font(decodeText(""), Font.PLAIN, 8);
            g.setFont(smallFont);
        }
        fm = g.getFontMetrics();
        for(int j = 0; j < numsteps; j++)
        {
            int position = j + 1;
            String word = String.valueOf(position);
            g.setColor(Color.lightGray);
            if(labels.size() > j && hlables)
                g.drawLine(xincrm + 1, yincrm, xincrm + 1, yincrm + 5);
            else if(!hlables)
                g.drawLine(xincrm + 1, yincrm, xincrm + 1, yincrm + 5);
            g.setColor(Color.black);
            if(hlables)
            {
                if(labels.size() > j)
                {
                    String label = (String)labels.elementAt(j);
                    g.drawString(label, (xincrm + 1) - fm.stringWidth(label) / 2, yincrm + 5 + 
                                 fm.getHeight());
                }
            } else
            {
                g.drawString(word, (xincrm + 1) - fm.stringWidth(word) / 2, yincrm + 5 + 
                             fm.getHeight());
            }
            xincrm += xaxisSize;
        }

        g.setFont(baseFont);
        fm = g.getFontMetrics();
        g.setColor(Color.black);
        int ybanx = XPOSITION - 1;
        int ybany = YPOSITION - yaxisSize;
        for(int y = 0; y < 10; y++)
        {
            g.setColor(Color.black);
            g.drawLine(ybanx, ybany, ybanx - 5, ybany);
            g.setColor(Color.lightGray);
            if(!ctype.equalsIgnoreCase(decodeText("")))
                g.drawLine(ybanx + 2, ybany, ybanx + ADJUSTEDWIDTH, ybany);
            ybany -= yaxisSize;
        }

        ADJUSTEDHEIGHT = (YPOSITION - ybany) - yaxisSize;
        g.setColor(Color.lightGray);
        ybanx = XPOSITION - 1;
        ybany = YPOSITION - yaxisSize;
        for(int v = 0; v < points.size() - descriptionCount; v++)
        {
            float tmp = (Float)points.elementAt(v);
            if(tmp > pres)
                pres = tmp;
        }

        float step = 0.0F;
        if(pres <= 1.0F)
        {
            step = 0.1F;
            axisMax = 1L;
        } else
        {
            long roundedMax;
            for(roundedMax = (long)pres; roundedMax % 10L > 0L; roundedMax += 1L);
            step = roundedMax / 10F;
            axisMax = roundedMax;
            if(step > 10F)
            {
                // Round the scale up to a multiple of the next power of ten.
                float magnitude = (float)Math.pow(10.0D, Math.ceil((1.0D / Math.log(10D)) * Math.log(step)));
                float scaleMax = magnitude;
                int multiplier = 1;
                while(scaleMax < pres) 
                {
                    scaleMax = multiplier * magnitude;
                    multiplier++;
                }
                axisMax = (long)scaleMax;
                step = scaleMax / 10F;
            }
        }
        if(axisMax > 99999999L)
        {
            scaleFont = new Font(decodeText(""), Font.PLAIN, 8);
            g.setFont(scaleFont);
        }
        scaleWidth = 0;
        for(int z = 0; z < 10; z++)
        {
            double number = step * (z + 1);
            String word;
            if((number > 100D && number < 9.99999999E08D) || pres > 10F)
                word = String.valueOf((long)number);
            else
            if(number - Math.round(number) < 0.009999000000000001D && number - Math.round(number) > 0.0D)
                word = String.valueOf((long)number);
            else
            {
                word = String.valueOf((float)number);
                int posno = word.indexOf("");
                if(posno != -1)
                    word = word.substring(0, posno + 2);
            }
            g.setColor(Color.lightGray);
            g.drawLine(ybanx, ybany + 1, ybanx - 5, ybany + 1);
            g.setColor(Color.black);
            if(axisMax > 99999999L)
                g.drawString(word, ybanx - fm.stringWidth(word), ybany + fm.getHeight() / 2 - 1);
            else
                g.drawString(word, (ybanx - fm.stringWidth(word)) - 5, ybany + fm.getHeight() / 2 - 1);
            ybany -= yaxisSize;
            if(fm.stringWidth(word) > scaleWidth)
                scaleWidth = fm.stringWidth(word);
        }

        scaleWidth++;
        g.setFont(baseFont);
    }

    public final synchronized void drawTitle(String title)
    {
        titleFont = new Font(decodeText(""), Font.BOLD, 18);
        g.setColor(Color.black);
        g.setFont(titleFont);
        int px = 18;
        if(isThree || isTwo)
        {
            px += 12;
            fittedTitleFont = new Font(decodeText(""), Font.BOLD, px);
            g.setFont(fittedTitleFont);
        }
        FontMetrics fm = g.getFontMetrics();
        int titleWidth;
        for(titleWidth = fm.stringWidth(title); titleWidth > ADJUSTEDWIDTH && px > 0; titleWidth = fm.stringWidth(title))
        {
            px--;
            fittedTitleFont = new Font(decodeText(""), Font.BOLD, px);
            g.setFont(fittedTitleFont);
            fm = g.getFontMetrics();
        }

        if(px > 0)
            if(!isThree && !isTwo)
            {
                if(isBig)
                    g.drawString(title, ((ADJUSTEDWIDTH + 280) - 65 - titleWidth) / 2 + 10,
                                 (YPOSITION - ADJUSTEDHEIGHT - fm.getHeight()) - fm.getDescent() - 12);
                else
                    g.drawString(title, ((ADJUSTEDWIDTH + 100) - 65 - titleWidth) / 2 + 10,
                                 (YPOSITION - ADJUSTEDHEIGHT - fm.getHeight()) - fm.getDescent() - 12);
            } else
            if(isBig)
                g.drawString(title, ((ADJUSTEDWIDTH + 280) - 65 - titleWidth) / 2 + 10,
                             (YPOSITION - ADJUSTEDHEIGHT - fm.getHeight()) - fm.getDescent() + 15);
            else
                g.drawString(title, ((ADJUSTEDWIDTH + 100) - 65 - titleWidth) / 2 + 10,
                             (YPOSITION - ADJUSTEDHEIGHT - fm.getHeight()) - fm.getDescent() + 15);
        g.setFont(baseFont);
    }

    public final synchronized void drawLegend(Vector labelstore, Vector legendvals, Vector legendstore, Vector widthsize, Vector aseries, String charttype,
                                              Vector titlestore, int arlen, boolean hlabels, boolean wrap, boolean forPrint)
    {
        Vector aline = new Vector(20, 10);
        Vector acellsize = new Vector(20, 10);
        int txtHeight = 0;
        int labelHeight = 0;
        int keyHeight = 0;
        int keyWidth = 0;
        int biggestHeight = 0;
        int labelWidth = 0;
        int descount = 0;
        int biggestWidth = 0;
        int displacement2 = 0;
        int referent = 0;
        int linecount = 0;
        int legcount = 0;
        if(forPrint)
        {
            labelFont = new Font(decodeText(""), Font.PLAIN, 10);
            smallLabelFont = new Font(decodeText(""), Font.PLAIN, 8);
        } else
        if(isThree || isTwo)
        {
            labelFont = new Font(decodeText(""), Font.PLAIN, 14);
            smallLabelFont = new Font(decodeText(""), Font.PLAIN, 12);
        } else
        {
            labelFont = new Font(decodeText(""), Font.PLAIN, 10);
            smallLabelFont = new Font(decodeText(""), Font.PLAIN, 8);
        }
        g.setFont(labelFont);
        FontMetrics fm = g.getFontMetrics();
        int keyPadding;
        int autoheight;
        if(!forPrint)
        {
            if(charttype.equalsIgnoreCase(decodeText("")))
            {
                keyPadding = 45;
                descount = descriptionCount;
            } else
            if(charttype.equalsIgnoreCase(decodeText("")))
            {
                keyPadding = 25;
                hlabels = false;
                isXMultiColored = false;
            } else
            if(charttype.equalsIgnoreCase(decodeText("")))
            {
                keyPadding = 25;
                hlabels = false;
                isXMultiColored = false;
            } else
            {
                keyPadding = 25;
                descount = descriptionCount;
            }
            autoheight = ADJUSTEDHEIGHT + 90;
        } else
        {
            if(charttype.equalsIgnoreCase(decodeText("")))
            {
                keyPadding = 10;
                descount = descriptionCount;
            } else
            if(charttype.equalsIgnoreCase(decodeText("")))
            {
                keyPadding = 10;
                hlabels = false;
                isXMultiColored = false;
            } else
            if(charttype.equalsIgnoreCase(decodeText("")))
            {
                keyPadding = 10;
                hlabels = false;
                isXMultiColored = false;
            } else
            {
                keyPadding = 10;
                descount = descriptionCount;
            }
            autoheight = ADJUSTEDHEIGHT + 90;
            XPOSITION = 0;
            ADJUSTEDWIDTH = 0;
        }
        if(hlabels)
        {
            for(int i = 0; i < labelstore.size(); i++)
            {
                String tempstring = (String)labelstore.elementAt(i);
                if(!tempstring.equals(""))
                {
                    if(wrap)
                    {
                        aline.addElement(splitLines(tempstring));
                        linecount += ((Vector)aline.lastElement()).size();
                    } else
                    {
                        aline.addElement(tempstring);
                        linecount++;
                    }
                    legcount++;
                }
            }

        } else
        {
            for(int i = 0; i < aseries.size() - descount; i++)
            {
                String largest = (String)aseries.elementAt(i);
                if(wrap)
                {
                    aline.addElement(splitLines(largest));
                    linecount += ((Vector)aline.elementAt(i)).size();
                } else
                {
                    aline.addElement(largest);
                    linecount++;
                }
                legcount++;
            }

        }
        int keypieces = linecount + descount;
        if((charttype.equalsIgnoreCase(decodeText("")) || 
                 charttype.equalsIgnoreCase(decodeText(""))) && hasZeroSeries)
            keypieces++;
        if(!forPrint)
        {
            // Shrink the line gap, then the font, until the key fits.
            for(int gapdex = 3; gapdex >= 0; gapdex--)
            {
                txtHeight = fm.getHeight() + gapdex;
                keyHeight = gapdex * (keypieces - 1) + fm.getHeight() * keypieces;
                if(keyHeight <= autoheight)
                    break;
            }
            if(keyHeight > autoheight)
            {
                g.setFont(smallLabelFont);
                fm = g.getFontMetrics();
                for(int gapdex = 3; gapdex >= 0; gapdex--)
                {
                    txtHeight = fm.getHeight() + gapdex;
                    keyHeight = gapdex * (keypieces - 1) + fm.getHeight() * keypieces;
                    if(keyHeight <= autoheight)
                        break;
                }
            }
        } else
        {
            txtHeight = fm.getHeight() + 2;
            keyHeight = 2 * (keypieces - 1) + fm.getHeight() * keypieces;
            if(keyHeight > autoheight)
            {
                labelFont = new Font(decodeText(""), Font.PLAIN, 8);
                smallLabelFont = new Font(decodeText(""), Font.PLAIN, 6);
                g.setFont(labelFont);
                fm = g.getFontMetrics();
                txtHeight = fm.getHeight() + 2;
                keyHeight = 2 * (keypieces - 1) + fm.getHeight() * keypieces;
                autoheight = keyHeight;
            }
        }
        acellsize = new Vector(2, 2);
        if(keyHeight <= autoheight)
        {
            int displacement;
            if(wrap)
            {
                if(!((float)keypieces / legcount <= 4.3D) && !isThree && !isTwo)
                    displacement = fm.getHeight() + 2;
                else
                    displacement = (autoheight - keyHeight) / 2 + (keypieces / legcount + 1) * fm.getHeight();
            } else
            {
                displacement = (autoheight - keyHeight) / 2 + fm.getHeight();
            }
            if(forPrint)
                displacement = 2 * fm.getHeight();
            int j;
            for(j = 0; j < legcount; j++)
            {
                if(!isXMultiColored)
                {
                    g.setColor(colorFor(j));
                    g.fillRect(keyPadding + XPOSITION + ADJUSTEDWIDTH, (displacement + 1 + j * txtHeight) - fm.getHeight() + displacement2, fm.getHeight(), fm.getHeight());
                    g.setColor(Color.black);
                    g.drawRect(keyPadding + XPOSITION + ADJUSTEDWIDTH, (displacement + 1 + j * txtHeight) - fm.getHeight() + displacement2, fm.getHeight(), fm.getHeight());
                    g.setColor(Color.black);
                    String word = new StringBuffer().append(String.valueOf(j + 1)).append("").toString();
                    referent = fm.stringWidth(decodeText("")) - fm.stringWidth(word);
                    if(referent < 0)
                        referent = 0;
                    if(wrap)
                    {
                        for(int m = 0; m < ((Vector)aline.elementAt(j)).size(); m++)
                        {
                            if(m == 0)
                                g.drawString(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString(), (int)(keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.getHeight() * 1.5D + referent), displacement + displacement2 + j * txtHeight);
                            else
                                g.drawString((String)((Vector)aline.elementAt(j)).elementAt(m), (int)(keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.getHeight() * 1.5D + fm.stringWidth(word) + referent), displacement + displacement2 + j * txtHeight);
                            displacement2 += fm.getHeight();
                            if(fm.stringWidth(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString()) > labelWidth)
                                labelWidth = fm.stringWidth(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString()) + fm.getHeight() * 5;
                        }

                        displacement2 -= fm.getHeight();
                    } else
                    {
                        g.drawString(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString(), (int)(keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.getHeight() * 1.5D + referent), displacement + j * txtHeight + displacement2);
                        if(fm.stringWidth(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString()) > labelWidth)
                            labelWidth = fm.stringWidth(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString()) + fm.getHeight() * 5;
                    }
                    continue;
                }
                if(isXMultiColored && hlabels)
                {
                    if(!((String)labelstore.elementAt(j)).equals(""))
                    {
                        if(((String)legendstore.elementAt(j)).equals(""))
                            g.setColor(colorFor(((Integer)legendvals.elementAt(j)).intValue() - 1));
                        else
                            g.setColor(colorFor(Integer.valueOf((String)legendstore.elementAt(j)).intValue() - 1));
                        g.fillRect(keyPadding + XPOSITION + ADJUSTEDWIDTH, (displacement + 1 + j * txtHeight) - fm.getHeight() + displacement2, fm.getHeight(), fm.getHeight());
                        g.setColor(Color.black);
                        g.drawRect(keyPadding + XPOSITION + ADJUSTEDWIDTH, (displacement + 1 + j * txtHeight) - fm.getHeight() + displacement2, fm.getHeight(), fm.getHeight());
                        g.setColor(Color.black);
                        String word = "";
                        referent = 0;
                        if(referent < 0)
                            referent = 0;
                        if(wrap)
                        {
                            for(int m = 0; m < ((Vector)aline.elementAt(j)).size(); m++)
                            {
                                if(m == 0)
                                    g.drawString(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString(), (int)(keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.getHeight() * 1.5D + referent), displacement + displacement2 + j * txtHeight);
                                else
                                    g.drawString((String)((Vector)aline.elementAt(j)).elementAt(m), (int)(keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.getHeight() * 1.5D + fm.stringWidth(word) + referent), displacement + displacement2 + j * txtHeight);
                                displacement2 += fm.getHeight();
                                if(fm.stringWidth(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString()) > labelWidth)
                                    labelWidth = fm.stringWidth(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString()) + fm.getHeight() * 5;
                            }

                            displacement2 -= fm.getHeight();
                        } else
                        {
                            g.drawString(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString(), (int)(keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.getHeight() * 1.5D + referent), displacement + j * txtHeight + displacement2);
                            if(fm.stringWidth(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString()) > labelWidth)
                                labelWidth = fm.stringWidth(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString()) + fm.getHeight() * 5;
                        }
                    }
                    continue;
                }
                if(isXMultiColored && !hlabels)
                {
                    g.setColor(Color.black);
                    String word = new StringBuffer().append(String.valueOf(j + 1)).append("").toString();
                    referent = fm.stringWidth(decodeText("")) - fm.stringWidth(word);
                    if(referent < 0)
                        referent = 0;
                    if(wrap)
                    {
                        for(int m = 0; m < ((Vector)aline.elementAt(j)).size(); m++)
                        {
                            if(m == 0)
                                g.drawString(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString(), keyPadding + XPOSITION + ADJUSTEDWIDTH + referent, displacement + displacement2 + j * txtHeight);
                            else
                                g.drawString((String)((Vector)aline.elementAt(j)).elementAt(m), keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.stringWidth(word) + referent, displacement + displacement2 + j * txtHeight);
                            displacement2 += fm.getHeight();
                            if(fm.stringWidth(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString()) > labelWidth)
                                labelWidth = fm.stringWidth(new StringBuffer().append(word).append((String)((Vector)aline.elementAt(j)).elementAt(m)).toString()) + fm.getHeight() * 5;
                        }

                        displacement2 -= fm.getHeight();
                    } else
                    {
                        g.drawString(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString(), keyPadding + XPOSITION + ADJUSTEDWIDTH + referent, displacement + j * txtHeight + displacement2);
                        if(fm.stringWidth(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString()) > labelWidth)
                            labelWidth = fm.stringWidth(new StringBuffer().append(word).append((String)aline.elementAt(j)).toString()) + fm.getHeight() * 5;
                    }
                }
            }

            if((charttype.equalsIgnoreCase(decodeText("")) || 
                     charttype.equalsIgnoreCase(decodeText(""))) && hasZeroSeries)
            {
                g.setColor(Color.red);
                g.fillRect(keyPadding + XPOSITION + ADJUSTEDWIDTH, (displacement + 1 + j * txtHeight) - fm.getHeight() + displacement2, fm.getHeight(), fm.getHeight());
                g.setColor(Color.black);
                g.drawRect(keyPadding + XPOSITION + ADJUSTEDWIDTH, (displacement + 1 + j * txtHeight) - fm.getHeight() + displacement2, fm.getHeight(), fm.getHeight());
                g.setColor(Color.black);
                String word = decodeText("");
                g.drawString(word, (int)(keyPadding + XPOSITION + ADJUSTEDWIDTH + fm.getHeight() * 1.5D + referent), displacement + j * txtHeight + displacement2);
            }
            if(isThree || isTwo)
                baxFont = new Font(decodeText(""), Font.BOLD, 16);
            else
                baxFont = new Font(decodeText(""), Font.BOLD, 13);
            g.setFont(baxFont);
            g.setColor(Color.black);
            if(!forPrint)
            {
                if(displacement - fm.getHeight() * 2 > 0)
                {
                    if(labelWidth > 100 - keyPadding)
                        g.drawString((String)titlestore.elementAt(arlen), keyPadding + XPOSITION + ADJUSTEDWIDTH + (98 - fm.stringWidth(decodeText(""))) / 2, displacement - fm.getHeight() * 3);
                    else
                        g.drawString((String)titlestore.elementAt(arlen), keyPadding + XPOSITION + ADJUSTEDWIDTH + (100 - keyPadding - fm.stringWidth(decodeText(""))) / 2, displacement - fm.getHeight() * 3);
                }
            }
            g.setFont(labelFont);
        }
    }

    public SaneGTools(Graphics graphics)
    {
        isBig = false;
        g = graphics;
        baseFont = new Font(decodeText(""), Font.PLAIN, 10);
        g.setFont(baseFont);
        isXMultiColored = false;
    }

    public final synchronized void setBaseFont(Font setFont)
    {
        baseFont = setFont;
        g.setFont(baseFont);
    }

    public final synchronized void drawBars(Vector points, Vector lines)
    {
        float pres = axisMax;
        g.setColor(Color.red);
        isXMultiColored = false;
        for(int v = 0; v < points.size() - descriptionCount; v++)
        {
            float tmp = (Float)points.elementAt(v);
            if(tmp > pres)
                pres = tmp;
        }

        int xincrm = XPOSITION + (int)Math.round(xaxisSize / 2D);
        int xsize = Math.round((float)ADJUSTEDWIDTH / (points.size() - descriptionCount));
        int depth = xsize / 2 + 1;
        if(depth > 20)
            depth = 30;
        int cx[] = new int[4];
        int cy[] = new int[4];
        if(points.size() > 0)
        {
            int ybany = YPOSITION - (int)((ADJUSTEDHEIGHT / pres) * ((Float)points.elementAt(0)).floatValue());
            for(int k = 0; k < points.size() - descriptionCount; k++)
            {
                xincrm = k * xsize + XPOSITION;
                if(((Integer)lines.elementAt(k)).intValue() != -1)
                {
                    g.setColor(colorFor(((Integer)lines.elementAt(k)).intValue() - 1));
                    isXMultiColored = true;
                } else
                {
                    g.setColor(colorFor(k));
                }
                g.fillRect(xincrm, ybany, xsize, YPOSITION - ybany);
                int past_y = 0;
                if(k == (points.size() - 1) - descriptionCount)
                    past_y = YPOSITION;
                else
                    past_y = YPOSITION - (int)((ADJUSTEDHEIGHT / pres) * ((Float)points.elementAt(k + 1)).floatValue());
                if(((Integer)lines.elementAt(k)).intValue() != -1)
                {
                    g.setColor(colorFor(((Integer)lines.elementAt(k)).intValue() - 1).darker());
                    isXMultiColored = true;
                } else
                {
                    g.setColor(colorFor(k).darker());
                }
                cx[0] = xincrm;
                cy[0] = ybany;
                cx[1] = xincrm + depth;
                cy[1] = ybany - depth;
                cx[2] = (xincrm + depth) + xsize;
                cy[2] = ybany - depth;
                cx[3] = xincrm + xsize;
                cy[3] = ybany;
                g.fillPolygon(cx, cy, 4);
                cx[0] = xincrm + xsize;
                cy[0] = YPOSITION;
                cx[1] = xincrm + xsize;
                cy[1] = ybany;
                cx[2] = (xincrm + xsize) + depth;
                cy[2] = ybany - depth;
                cx[3] = (xincrm + xsize) + depth;
                cy[3] = YPOSITION - depth;
                g.fillPolygon(cx, cy, 4);
                g.setColor(Color.black);
                g.drawRect(xincrm, ybany, xsize, YPOSITION - ybany);
                g.drawLine(xincrm, ybany, xincrm + depth, ybany - depth);
                if(past_y > ybany)
                    g.drawLine(xincrm + xsize, ybany, (xincrm + xsize) + depth, ybany - depth);
                if(past_y <= ybany)
                {
                    if(past_y <= ybany - depth)
                        g.drawLine(xincrm + depth, ybany - depth, xincrm + xsize, ybany - depth);
                    else
                        g.drawLine(xincrm + depth, ybany - depth, (xincrm + xsize) + depth, ybany - depth);
                } else
                {
                    g.drawLine(xincrm + depth, ybany - depth, (xincrm + xsize) + depth, ybany - depth);
                }
                if(ybany < past_y)
                    g.drawLine(xincrm + depth + xsize, ybany - depth, xincrm + depth + xsize, past_y - depth);
                if(k != (points.size() - 1) - descriptionCount)
                    ybany = past_y;
            }

            g.drawLine(xincrm + xsize, YPOSITION, (xincrm + xsize) + depth, YPOSITION - depth);
        }
    }

    public final synchronized void drawPie(Vector points)
    {
        g.setColor(Color.red);
        int j1 = 0;
        int j2 = 0;
        float total = 0.0F;
        int b = 0;
        hasZeroSeries = false;
        for(int j = 0; j < points.size(); j++)
        {
            Float value = (Float)points.elementAt(j);
            total += value.floatValue();
        }

        int ybany = YPOSITION - ADJUSTEDHEIGHT / 2 - 30 - 20;
        int vertical = XPOSITION;
        // Stack darker slices downwards to give the pie its depth.
        for(int c = 30; c >= 1; c--)
        {
            j2 = 0;
            for(int j = 0; j < points.size(); j++)
            {
                Float value = (Float)points.elementAt(j);
                b = (int)Math.ceil((360D * value.floatValue()) / total);
                g.setColor(colorFor(j).darker());
                g.setPaintMode();
                g.fillArc(XPOSITION - 5, ybany + c, (ADJUSTEDWIDTH - 5) - 5, 
                          (int)(ADJUSTEDHEIGHT / 2.5D), j2, b);
                j2 += b;
            }

            if(j2 + 2 < 360)
            {
                b = 360 - j2;
                g.setColor(Color.red.darker());
                g.setPaintMode();
                g.fillArc(XPOSITION - 5, ybany + c, (ADJUSTEDWIDTH - 5) - 5, 
                          (int)(ADJUSTEDHEIGHT / 2.5D), j2, b);
            }
        }

        j2 = 0;
        for(int j = 0; j < points.size(); j++)
        {
            Float value = (Float)points.elementAt(j);
            b = (int)Math.ceil((360D * value.floatValue()) / total);
            g.setColor(colorFor(j));
            g.setPaintMode();
            g.fillArc(XPOSITION - 5, ybany, (ADJUSTEDWIDTH - 5) - 5, 
                      (int)(ADJUSTEDHEIGHT / 2.5D), j2, b);
            j2 += b;
        }

        if(j2 + 2 < 360)
        {
            b = 360 - j2;
            if(b > 2)
            {
                g.setColor(Color.red);
                g.setPaintMode();
                g.fillArc(XPOSITION - 5, ybany, (ADJUSTEDWIDTH - 5) - 5, 
                          (int)(ADJUSTEDHEIGHT / 2.5D), j2, b);
                hasZeroSeries = true;
            }
        }
    }

    public final synchronized void drawColumns(Vector points, Vector lines)
    {
        float pres = axisMax;
        g.setColor(Color.red);
        isXMultiColored = false;
        int xincrm = XPOSITION + (int)Math.round(xaxisSize / 2D);
        int xsize = Math.round((float)ADJUSTEDWIDTH / (points.size() - descriptionCount));
        float vt = ADJUSTEDHEIGHT / pres;
        for(int k = 0; k < points.size() - descriptionCount; k++)
        {
            int ida = k * xsize + XPOSITION;
            int ybany = (int)Math.ceil(YPOSITION - vt * ((Float)points.elementAt(k)).floatValue());
            if(((Integer)lines.elementAt(k)).intValue() != -1)
            {
                g.setColor(colorFor(((Integer)lines.elementAt(k)).intValue() - 1));
                isXMultiColored = true;
            } else
            {
                g.setColor(colorFor(k));
            }
            g.fillRect(ida, ybany, xsize, YPOSITION - ybany);
            g.setColor(Color.black);
            g.drawRect(ida, ybany, xsize, YPOSITION - ybany);
        }

    }

    public final synchronized void drawPoints(Vector points, Vector lines)
    {
        float pres = axisMax;
        isXMultiColored = false;
        for(int v = 0; v < points.size() - descriptionCount; v++)
        {
            float tmp = (Float)points.elementAt(v);
            if(tmp > pres)
                pres = tmp;
        }

        int xincrm = XPOSITION;
        int iold = 0;
        int pold = 0;
        for(int k = 0; k < points.size() - descriptionCount; k++)
        {
            int ybany = YPOSITION - (int)((ADJUSTEDHEIGHT / pres) * ((Float)points.elementAt(k)).floatValue());
            if(((Integer)lines.elementAt(k)).intValue() != -1)
            {
                isXMultiColored = true;
                g.setColor(Color.black);
            } else
            {
                g.setColor(colorFor(k));
            }
            g.fillRect(xincrm - 2, ybany - 2, 4, 4);
            g.setColor(Color.black);
            g.drawRect(xincrm - 2, ybany - 2, 4, 4);
            if(iold != 0 && pold != 0)
            {
                if(((Integer)lines.elementAt(k)).intValue() != -1)
                    g.setColor(colorFor(((Integer)lines.elementAt(k - 1)).intValue() - 1));
                else
                    g.setColor(colorFor(4));
                g.drawLine((iold - xaxisSize) + 2, pold - 1, xincrm - 2, ybany - 1);
                g.drawLine((iold - xaxisSize) + 2, pold, xincrm - 2, ybany);
                g.drawLine((iold - xaxisSize) + 2, pold + 1, xincrm - 2, ybany + 1);
            }
            xincrm += xaxisSize;
            iold = xincrm;
            pold = ybany;
        }

    }

    public final synchronized void drawPieAt(Vector points, boolean withOverlay)
    {
        g.setColor(Color.red);
        int j1 = 0;
        int j2 = 0;
        float total = 0.0F;
        int b = 0;
        hasZeroSeries = false;
        for(int j = 0; j < points.size(); j++)
        {
            Float value = (Float)points.elementAt(j);
            total += value.floatValue();
        }

        int vertical = 0;
        int ybany = 0;
        if(withOverlay)
        {
            ybany = (YPOSITION - ADJUSTEDHEIGHT) / 2 + 20;
            vertical = XPOSITION;
        } else
        {
            ybany = 35;
            vertical = (ADJUSTEDWIDTH + 100) / 2 - (ADJUSTEDHEIGHT + 30) / 2;
        }
        for(int j = 0; j < points.size(); j++)
        {
            Float value = (Float)points.elementAt(j);
            b = (int)Math.ceil((360D * value.floatValue()) / total);
            g.setColor(colorFor(j));
            g.setPaintMode();
            if(withOverlay)
                g.fillArc(vertical - 10, ybany, ADJUSTEDHEIGHT, ADJUSTEDHEIGHT, j2, b);
            else
                g.fillArc(vertical, ybany, ADJUSTEDHEIGHT + 30, ADJUSTEDHEIGHT + 30, j2, b);
            j2 += b;
        }

        if(j2 + 2 < 360)
        {
            b = 360 - j2;
            if(b > 2)
            {
                g.setColor(Color.red);
                g.setPaintMode();
                if(withOverlay)
                    g.fillArc(vertical - 10, ybany, ADJUSTEDHEIGHT, ADJUSTEDHEIGHT, j2, b);
                else
                    g.fillArc(vertical, ybany, ADJUSTEDHEIGHT + 30, ADJUSTEDHEIGHT + 30, j2, b);
                hasZeroSeries = true;
            }
        }
    }

    private Vector splitLines(String tempstring)
    {
        int m = 0;
        int o = 0;
        int oldpos = 0;
        int oldpos2 = 0;
        Vector xed = new Vector(20, 10);
        while(m <= tempstring.length() - 1 && m != -1) 
        {
            oldpos = m;
            m = tempstring.indexOf("", m);
            int others = tempstring.indexOf("", m);
            if(others == m + 1)
            {
                if(oldpos != 0)
                    xed.addElement(tempstring.substring(oldpos + 1, m));
                else
                    xed.addElement(tempstring.substring(oldpos, m));
                oldpos2 = m + 1;
            }
            if(m != -1)
                m++;
        }
        if(oldpos2 != 0)
            xed.addElement(tempstring.substring(oldpos2 + 1, tempstring.length()));
        else
            xed.addElement(tempstring.substring(oldpos2, tempstring.length()));
        return xed;
    }

    // Reverses the character shift applied to the embedded strings.
    private static String decodeText(String name)
    {
        char enc[] = name.toCharArray();
        char auth[] = "".toCharArray();
        int ki = 0;
        int l = enc.length;
        int k = auth.length;
        for(int i = 0; i < l; i++)
        {
            ki %= k;
            int plus = enc[i];
            int minus = auth[ki];
            plus -= minus;
            if(plus <= 0)
                enc[i] = (char)(127 + plus);
            else
                enc[i] = (char)plus;
            ki++;
        }

        String index = new String(enc);
        return index;
    }

    private int ADJUSTEDHEIGHT;
    private int ADJUSTEDWIDTH;
    private boolean hasZeroSeries = false;
    private boolean isThree = false;
    private boolean isXMultiColored;
    private boolean isBig;
    private boolean isTwo = false;
    private Font baseFont;
    private int descriptionCount;
    private int scaleWidth;
    private Font labelFont;
    private Font smallLabelFont;
    private long axisMax;
    private Graphics g;
    private Font chartFont;
    private Font smallFont;
    private Font scaleFont;
    private Font titleFont;
    private Font fittedTitleFont;
    private Font baxFont;
    private int XPOSITION;
    private int xaxisSize;
    private int YPOSITION;
    private int yaxisSize;

}
