/*
 * Orders LWJGL display modes ascending by width, then height, then bits per pixel, then refresh
 * rate; the first field that differs decides the result.
 */
package optifine;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator
{
	/**
	 * One-element array holding the value returned when all four fields match; the static block
	 * sets it to zero.
	 */
	private static int[] initDefaultResult;
	
	private static boolean isDifferent(int n, int i)
	{
		return n != i;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		// Both arguments must be DisplayMode, or the casts throw ClassCastException.
		DisplayMode display = (DisplayMode)obj1;
		DisplayMode display1 = (DisplayMode)obj2;
		int i = 0;
		
		if (isDifferent(display.getWidth(), display1.getWidth()))
		{
			// For example, widths 1280 and 1920 give -640, so the narrower mode sorts first and
			// height is never checked.
			i = display.getWidth() - display1.getWidth();
		}
		else if (isDifferent(display.getHeight(), display1.getHeight()))
		{
			i = display.getHeight() - display1.getHeight();
		}
		else if (isDifferent(display.getBitsPerPixel(), display1.getBitsPerPixel()))
		{
			i = display.getBitsPerPixel() - display1.getBitsPerPixel();
		}
		else if (isDifferent(display.getFrequency(), display1.getFrequency()))
		{
			i = display.getFrequency() - display1.getFrequency();
		}
		else
		{
			i = initDefaultResult[0];
		}
		return i;		
	}

	static
	{
		DisplayModeComparator.initDefaultResult = new int[1];
		DisplayModeComparator.initDefaultResult[0] = 0;
	}
}
