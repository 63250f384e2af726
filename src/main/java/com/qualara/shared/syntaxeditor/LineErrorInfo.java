package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The syntax errors found on one editor line: each with its place on the line and its message.
 * Secondary errors (a block left open, found only when a later line is parsed) can be cleared
 * apart from the errors of the line itself.
 */
class LineErrorInfo
{
	/** One error on the line: its start and end offsets within the line and its message. */
	static class ErrorDetail
	{
		private final int mStartOffset;
		private final int mEndOffset;
		private final String mErrorMsg;
		private final boolean mSecondary;

		ErrorDetail(int startOffset, int endOffset, String errorMsg, boolean secondary)
		{
			mStartOffset = startOffset;
			mEndOffset = endOffset;
			mErrorMsg = errorMsg;
			mSecondary = secondary;
		}

		int getStartOffset()
		{
			return mStartOffset;
		}

		int getEndOffset()
		{
			return mEndOffset;
		}

		String getErrorMsg()
		{
			return mErrorMsg;
		}

		boolean isSecondary()
		{
			return mSecondary;
		}
	}

	private final List<ErrorDetail> mErrorDetails = new ArrayList<ErrorDetail>();

	/** The errors in the order of their place on the line. */
	List<ErrorDetail> getErrorDetails()
	{
		// The live list, kept sorted by addError.
		return mErrorDetails;
	}

	void addError(int startOffset, int endOffset, String errorMsg, boolean secondary)
	{
		ErrorDetail detail = new ErrorDetail(startOffset, endOffset, errorMsg, secondary);
		int i = 0;
		// Using <= puts a new error after those with the same start. Starts 2, 5 plus a new 5
		// insert it at index 2, keeping equal starts in adding order.
		while (i < mErrorDetails.size() && mErrorDetails.get(i).getStartOffset() <= startOffset)
			i++;
		mErrorDetails.add(i, detail);
	}

	/** Adds the errors of other to this line's. */
	void addErrors(LineErrorInfo other)
	{
		// Null adds nothing.
		if (other == null)
			return;
		for (ErrorDetail detail : other.getErrorDetails())
			addError(detail.getStartOffset(), detail.getEndOffset(), detail.getErrorMsg(), detail.isSecondary());
	}

	void clearSecondaryErrors()
	{
		// Removes through the iterator, so the list is not changed under the loop.
		for (Iterator<ErrorDetail> it = mErrorDetails.iterator(); it.hasNext();)
		{
			if (it.next().isSecondary())
				it.remove();
		}
	}

	boolean hasNormalErrors()
	{
		for (ErrorDetail detail : mErrorDetails)
		{
			if (!detail.isSecondary())
				return true;
		}
		return false;
	}

	/**
	 * True once only secondary errors existed and clearSecondaryErrors removed them.
	 */
	boolean isEmpty()
	{
		return mErrorDetails.isEmpty();
	}
}
