package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * A bookmark of the syntax editor: its number and its name. A bookmark is looked up by its
 * number, or by its name where the number is -1.
 */
public class BookmarkInfo
{
	private String mBookMarkName;
	/**
	 * The number is fixed at construction. Only the name can change, through setBookMarkName.
	 */
	private final int mBookmarkID;

	/** The bookmark with this number (and no name). */
	public BookmarkInfo(int bookmarkID)
	{
		this(null, bookmarkID);
	}

	public BookmarkInfo(String bookMarkName, int bookmarkID)
	{
		mBookMarkName = bookMarkName;
		mBookmarkID = bookmarkID;
	}

	public int getBookmarkID()
	{
		return mBookmarkID;
	}

	public String getBookMarkName()
	{
		return mBookMarkName;
	}

	public void setBookMarkName(String bookMarkName)
	{
		mBookMarkName = bookMarkName;
	}

	/** The name, as lists of bookmarks show it; the number where it has no name. */
	public String toString()
	{
		// A bookmark without a name is listed by its number, so number 3 shows as "3".
		return mBookMarkName != null ? mBookMarkName : String.valueOf(mBookmarkID);
	}
}
