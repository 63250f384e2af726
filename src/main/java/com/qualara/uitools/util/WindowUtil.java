package com.qualara.uitools.util;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Window helpers: whether a place is on a screen, and the full-screen switch of macOS windows.
 */
public class WindowUtil
{
	/**
	 * Whether the rectangle shows at least in part on one of the screens.
	 */
	public static boolean intersectsScreen(Rectangle bounds)
	{
		// Without a display there are no screens, so nothing counts as visible.
		if (GraphicsEnvironment.isHeadless())
			return false;
		for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
		{
			// Device bounds are in virtual desktop coordinates, so bounds must use them too.
			if (device.getDefaultConfiguration().getBounds().intersects(bounds))
				return true;
		}
		return false;
	}

	/**
	 * Lets the window go full screen on macOS, through the client property that the macOS look
	 * and feel reads; other platforms ignore it.
	 */
	public static void setMacWindowCanFullScreen(Window window, boolean canFullScreen)
	{
		// Windows without a root pane are left as they are.
		if (window instanceof javax.swing.RootPaneContainer)
			((javax.swing.RootPaneContainer) window).getRootPane().putClientProperty("apple.awt.fullscreenable", Boolean.valueOf(canFullScreen));
	}
}
