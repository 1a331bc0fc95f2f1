package sane.graph;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.RGBImageFilter;

public class BleachImageFilter extends RGBImageFilter
{
	// An RGBImageFilter works on either indexed images (with a colormap), or
	// direct images (no cmap).  For speed, it does a lot of the pre-processing
	// itself, and hands you the colormap to filter.  This is handy for just
	// changing the colormap, or even skipping unnecessary filtering.

	// We want for this to work with both, so we just filter the RGB.

	// The amount to lighten things up.  0 means no change, positive means
	// brightening, and negative means less light.
	// Actually, it is in percent, and the computations take it to be a
	// fraction.
	private int amount;

	public BleachImageFilter ( int theAmount )
	{
		amount = theAmount;
		// This is a property inherited from RGBImageFilter.
		canFilterIndexColorModel = true;
	}

	// Override the method which filters each pixel.

	public int filterRGB ( int x, int y, int rgb )
	{
		DirectColorModel cm = (DirectColorModel)ColorModel.getRGBdefault();
		int a = cm.getAlpha ( rgb );
		int r = cm.getRed ( rgb );
		int g = cm.getGreen ( rgb );
		int b = cm.getBlue ( rgb );

		double amt = amount / 100D;
		r = Math.min ( (int)(r + r * amt), 255 );
		g = Math.min ( (int)(g + g * amt), 255 );
		b = Math.min ( (int)(b + b * amt), 255 );

		return ((a << 24) | (r << 16) | (g << 8) | b);
	}

	public int getAmount ()
	{
		return amount;
	}

	public void setAmount ( int amt )
	{
		amount = amt;
	}
}
