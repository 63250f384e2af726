package com.qualara.uitools.util;

/**
 * An entry of a list or combo box: the text shown and the data it stands for. Entries sort by
 * their text.
 */
public class SwingItem implements Comparable<SwingItem>
{
	private final String mText;
	private final Object mData;

	public SwingItem(String text, Object data)
	{
		mText = text;
		mData = data;
	}

	public Object getData()
	{
		return mData;
	}

	public String toString()
	{
		return mText;
	}

	public int compareTo(SwingItem other)
	{
		// String.valueOf turns a null text into "null", so an entry without text sorts as that
		// word.
		return String.valueOf(mText).compareTo(String.valueOf(other.mText));
	}
}
