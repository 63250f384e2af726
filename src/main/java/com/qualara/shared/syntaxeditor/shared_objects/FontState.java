package com.qualara.shared.syntaxeditor.shared_objects;

import java.awt.Color;

/**
 * How one kind of syntax (commands, keywords, comments ...) is shown: bold, italic, underlined
 * and its colour, with a flag for each that the options panel sets when the user changes it.
 */
public class FontState
{
	private boolean mBold;
	private boolean mItalic;
	private boolean mUnderline;
	/**
	 * A new state is plain black text: the colour starts black and the style flags start off.
	 */
	private Color mColor = Color.BLACK;

	/**
	 * The changed flags start false and only their own setters change them. Setting a value does
	 * not mark it changed, so callers set both.
	 */
	private boolean mBoldChanged;
	private boolean mItalicChanged;
	private boolean mUnderlineChanged;
	private boolean mColorChanged;

	public boolean isBold()
	{
		return mBold;
	}

	public void setBold(boolean bold)
	{
		mBold = bold;
	}

	public boolean isItalic()
	{
		return mItalic;
	}

	public void setItalic(boolean italic)
	{
		mItalic = italic;
	}

	public boolean isUnderline()
	{
		return mUnderline;
	}

	public void setUnderline(boolean underline)
	{
		mUnderline = underline;
	}

	public Color getColor()
	{
		return mColor;
	}

	public void setColor(Color color)
	{
		mColor = color;
	}

	public boolean isBoldChanged()
	{
		return mBoldChanged;
	}

	public void setBoldChanged(boolean changed)
	{
		mBoldChanged = changed;
	}

	public boolean isItalicChanged()
	{
		return mItalicChanged;
	}

	public void setItalicChanged(boolean changed)
	{
		mItalicChanged = changed;
	}

	public boolean isUnderlineChanged()
	{
		return mUnderlineChanged;
	}

	public void setUnderlineChanged(boolean changed)
	{
		mUnderlineChanged = changed;
	}

	public boolean isColorChanged()
	{
		return mColorChanged;
	}

	public void setColorChanged(boolean changed)
	{
		mColorChanged = changed;
	}
}
