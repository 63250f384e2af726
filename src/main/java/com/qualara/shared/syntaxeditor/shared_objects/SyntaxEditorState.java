/*
 * Holds the syntax editor's option values as plain fields, each paired with a changed flag, plus
 * eight FontState objects, one per kind of syntax shown. Nothing here links a value to its flag:
 * setting a value leaves its flag as it was, so whoever edits the options sets both, and whoever
 * applies them reads the flag first. A new instance has every option false, the indent size 0,
 * each FontState at its own defaults and no changed flags set.
 */
package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * The syntax editor's options: what it shows and does, and how each kind of syntax looks. Each
 * option has a flag that the options panel sets when the user changes it, so that only changed
 * options are applied.
 */
public class SyntaxEditorState
{
	/**
	 * Each option below is a value field followed by its changed flag; both start false and change
	 * only through their setters.
	 */
	private boolean mDisplayHighlighting;
	private boolean mDisplayHighlightingChanged;
	private boolean mDisplayValidationColoring;
	private boolean mDisplayValidationColoringChanged;
	private boolean mDisplayLineNums;
	private boolean mDisplayLineNumsChanged;
	private boolean mDisplayCommandSpans;
	private boolean mDisplayCommandSpansChanged;
	private boolean mDisplayNavigationPane;
	private boolean mDisplayNavigationPaneChanged;
	private boolean mAutoDisplayErrorPane;
	private boolean mAutoDisplayErrorPaneChanged;
	private boolean mAutoCompleteActive;
	private boolean mAutoCompleteChanged;
	private boolean mOptimizeRtoL;
	private boolean mOptimizeRtoLChanged;
	private boolean mPasteAtCursor;
	private boolean mPasteAtCursorChanged;
	/**
	 * The indent size is stored as given, with no range check; its flag field carries the name
	 * mIndentSizeChanges, and its accessors follow that name.
	 */
	private int mIndentSize;
	private boolean mIndentSizeChanges;
	/**
	 * Each kind of syntax gets its own FontState from the start, so the getters below return a
	 * non-null object until a setter stores null.
	 */
	private FontState mCommandsFontState = new FontState();
	private FontState mSubCommandsFontState = new FontState();
	private FontState mKeywordsFontState = new FontState();
	private FontState mValueFontState = new FontState();
	private FontState mCommentsFontState = new FontState();
	private FontState mQuotesFontState = new FontState();
	private FontState mErrorCommandsFontState = new FontState();
	private FontState mErrorWithinCommandsFontState = new FontState();

	public boolean isDisplayHighlighting()
	{
		return mDisplayHighlighting;
	}

	/**
	 * Sets only the value; the matching changed flag stays as it was until
	 * setDisplayHighlightingChanged is called, and the same holds for every value setter below.
	 */
	public void setDisplayHighlighting(boolean value)
	{
		mDisplayHighlighting = value;
	}

	public boolean isDisplayHighlightingChanged()
	{
		return mDisplayHighlightingChanged;
	}

	/**
	 * The options panel sets this when the user changes the option; nothing here clears it, so it
	 * stays true until a caller sets it false.
	 */
	public void setDisplayHighlightingChanged(boolean changed)
	{
		mDisplayHighlightingChanged = changed;
	}

	public boolean isDisplayValidationColoring()
	{
		return mDisplayValidationColoring;
	}

	public void setDisplayValidationColoring(boolean value)
	{
		mDisplayValidationColoring = value;
	}

	public boolean isDisplayValidationColoringChanged()
	{
		return mDisplayValidationColoringChanged;
	}

	public void setDisplayValidationColoringChanged(boolean changed)
	{
		mDisplayValidationColoringChanged = changed;
	}

	public boolean isDisplayLineNums()
	{
		return mDisplayLineNums;
	}

	public void setDisplayLineNums(boolean value)
	{
		mDisplayLineNums = value;
	}

	public boolean isDisplayLineNumsChanged()
	{
		return mDisplayLineNumsChanged;
	}

	public void setDisplayLineNumsChanged(boolean changed)
	{
		mDisplayLineNumsChanged = changed;
	}

	public boolean isDisplayCommandSpans()
	{
		return mDisplayCommandSpans;
	}

	public void setDisplayCommandSpans(boolean value)
	{
		mDisplayCommandSpans = value;
	}

	public boolean isDisplayCommandSpansChanged()
	{
		return mDisplayCommandSpansChanged;
	}

	public void setDisplayCommandSpansChanged(boolean changed)
	{
		mDisplayCommandSpansChanged = changed;
	}

	public boolean isDisplayNavigationPane()
	{
		return mDisplayNavigationPane;
	}

	public void setDisplayNavigationPane(boolean value)
	{
		mDisplayNavigationPane = value;
	}

	public boolean isDisplayNavigationPaneChanged()
	{
		return mDisplayNavigationPaneChanged;
	}

	public void setDisplayNavigationPaneChanged(boolean changed)
	{
		mDisplayNavigationPaneChanged = changed;
	}

	public boolean isAutoDisplayErrorPane()
	{
		return mAutoDisplayErrorPane;
	}

	public void setAutoDisplayErrorPane(boolean value)
	{
		mAutoDisplayErrorPane = value;
	}

	public boolean isAutoDisplayErrorPaneChanged()
	{
		return mAutoDisplayErrorPaneChanged;
	}

	public void setAutoDisplayErrorPaneChanged(boolean changed)
	{
		mAutoDisplayErrorPaneChanged = changed;
	}

	/**
	 * This pair is named differently from the others: the value is mAutoCompleteActive and its
	 * flag is mAutoCompleteChanged.
	 */
	public boolean isAutoCompleteActive()
	{
		return mAutoCompleteActive;
	}

	public void setAutoCompleteActive(boolean value)
	{
		mAutoCompleteActive = value;
	}

	public boolean isAutoCompleteChanged()
	{
		return mAutoCompleteChanged;
	}

	public void setAutoCompleteChanged(boolean changed)
	{
		mAutoCompleteChanged = changed;
	}

	public boolean isOptimizeRtoL()
	{
		return mOptimizeRtoL;
	}

	public void setOptimizeRtoL(boolean value)
	{
		mOptimizeRtoL = value;
	}

	public boolean isOptimizeRtoLChanged()
	{
		return mOptimizeRtoLChanged;
	}

	public void setOptimizeRtoLChanged(boolean changed)
	{
		mOptimizeRtoLChanged = changed;
	}

	public boolean isPasteAtCursor()
	{
		return mPasteAtCursor;
	}

	public void setPasteAtCursor(boolean value)
	{
		mPasteAtCursor = value;
	}

	public boolean isPasteAtCursorChanged()
	{
		return mPasteAtCursorChanged;
	}

	public void setPasteAtCursorChanged(boolean changed)
	{
		mPasteAtCursorChanged = changed;
	}

	public int getIndentSize()
	{
		return mIndentSize;
	}

	/**
	 * Any int is stored, zero and negative values included.
	 */
	public void setIndentSize(int value)
	{
		mIndentSize = value;
	}

	public boolean isIndentSizeChanges()
	{
		return mIndentSizeChanges;
	}

	public void setIndentSizeChanges(boolean changed)
	{
		mIndentSizeChanges = changed;
	}

	/**
	 * Returns the held object itself, not a copy, so changes made through it change this state
	 * directly.
	 */
	public FontState getCommandsFontState()
	{
		return mCommandsFontState;
	}

	/**
	 * Replaces the held object; later getter calls return this one, and changes made through an
	 * object fetched earlier no longer reach this state.
	 */
	public void setCommandsFontState(FontState state)
	{
		mCommandsFontState = state;
	}

	public FontState getSubCommandsFontState()
	{
		return mSubCommandsFontState;
	}

	public void setSubCommandsFontState(FontState state)
	{
		mSubCommandsFontState = state;
	}

	public FontState getKeywordsFontState()
	{
		return mKeywordsFontState;
	}

	public void setKeywordsFontState(FontState state)
	{
		mKeywordsFontState = state;
	}

	public FontState getValueFontState()
	{
		return mValueFontState;
	}

	public void setValueFontState(FontState state)
	{
		mValueFontState = state;
	}

	public FontState getCommentsFontState()
	{
		return mCommentsFontState;
	}

	public void setCommentsFontState(FontState state)
	{
		mCommentsFontState = state;
	}

	public FontState getQuotesFontState()
	{
		return mQuotesFontState;
	}

	public void setQuotesFontState(FontState state)
	{
		mQuotesFontState = state;
	}

	public FontState getErrorCommandsFontState()
	{
		return mErrorCommandsFontState;
	}

	public void setErrorCommandsFontState(FontState state)
	{
		mErrorCommandsFontState = state;
	}

	public FontState getErrorWithinCommandsFontState()
	{
		return mErrorWithinCommandsFontState;
	}

	/**
	 * Like the other font state setters, this stores the argument as is, null included.
	 */
	public void setErrorWithinCommandsFontState(FontState state)
	{
		mErrorWithinCommandsFontState = state;
	}
}
