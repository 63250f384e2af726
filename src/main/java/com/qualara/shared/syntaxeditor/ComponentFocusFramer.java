package com.qualara.shared.syntaxeditor;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Frames the component that has the focus among several (the text panes of a split editor) with
 * a colored border. A frame can be held for a while (a delay in milliseconds, -1 for as long as
 * the focus stays) and be stopped and restarted.
 */
class ComponentFocusFramer
{
	private final int mDelay;
	private final JComponent mComponent;
	private final int mThickness;
	private final Border mOriginalBorder;
	private Color mFramingColor;
	private boolean mFraming = false;
	private boolean mStopped = false;
	private javax.swing.Timer mTimer;

	/**
	 * @param delay		How long a frame stays (ms); -1 for as long as the focus stays.
	 * @param component	The component to frame.
	 * @param color		The frame's color.
	 * @param thickness	The frame's width in pixels.
	 */
	ComponentFocusFramer(int delay, JComponent component, Color color, int thickness)
	{
		mDelay = delay;
		mComponent = component;
		mFramingColor = (color == null) ? Color.blue : color;
		mThickness = thickness;
		// Taken at construction, so removeFraming restores the border the component had then.
		mOriginalBorder = component.getBorder();
	}

	void setFramingColor(Color color)
	{
		if (color != null)
			mFramingColor = color;
		// Only a frame being shown is redrawn at once; otherwise the new color waits for the next
		// doFraming.
		if (mFraming)
			mComponent.setBorder(BorderFactory.createLineBorder(mFramingColor, mThickness));
	}

	/** Frames the component (for the delay, where one is set). */
	void doFraming()
	{
		// While stopped, framing requests are ignored until restartFraming.
		if (mStopped)
			return;
		mFraming = true;
		mComponent.setBorder(BorderFactory.createLineBorder(mFramingColor, mThickness));
		// A delay of zero or less, -1 included, leaves the frame on until removeFraming.
		if (mDelay > 0)
		{
			// A pending timer is stopped first, so framing again restarts the full delay instead
			// of being cut short by the older timer.
			if (mTimer != null)
				mTimer.stop();
			mTimer = new javax.swing.Timer(mDelay, e -> removeFraming());
			mTimer.setRepeats(false);
			mTimer.start();
		}
	}

	void removeFraming()
	{
		mFraming = false;
		if (mTimer != null)
			mTimer.stop();
		mComponent.setBorder(mOriginalBorder);
	}

	/** Removes the frame and keeps it off until restartFraming. */
	void stopFraming()
	{
		removeFraming();
		mStopped = true;
	}

	/** Allows framing again after stopFraming, framing the component. */
	void restartFraming()
	{
		if (mStopped)
		{
			mStopped = false;
			doFraming();
		}
	}
}
