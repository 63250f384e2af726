/*
 * Lays out one editor line without wrapping and keeps per-line editor state: bookmarks,
 * breakpoints, error info, collapsed blocks, nesting level, parse info and column editing. Apart
 * from layout and minimum span, every method forwards to a SyntaxViewHelper owned by this view.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;

import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.ParagraphView;

class SyntaxParagraphView extends ParagraphView implements ViewInterface {

	/**
	 * Holds all line state for this view; each view instance creates its own helper, so no state
	 * is shared between lines.
	 */
	SyntaxViewHelper mViewHelper = new SyntaxViewHelper();
	
	public SyntaxParagraphView(Element elem) {
		super(elem);
	}

	/**
	 * Ignores the given width and lays out against Short.MAX_VALUE (32767), so the paragraph is
	 * never broken into rows by the available width.
	 */
	@Override
	public void layout(int width, int height) {
		super.layout(Short.MAX_VALUE, height);
	}

	/**
	 * Reports the preferred span as the minimum, so a container cannot shrink the line below its
	 * full unwrapped length.
	 */
	@Override
	public float getMinimumSpan(int axis) {
		return super.getPreferredSpan(axis);
	}

	public void clearBookMark() {
		mViewHelper.clearBookMark();
	}

	public boolean hasBookmark() {
		return mViewHelper.hasBookmark();
	}

	public int getBookmarkNum() {
		return mViewHelper.getBookmarkNum();
	}

	public BookmarkInfo getBookmarkInfo() {
		return mViewHelper.getBookmarkInfo();
	}

	public void setBookmarkID(int num) {
		mViewHelper.setBookmarkID(num);
	}

	public void setBookmarkInfo(BookmarkInfo info) {
		mViewHelper.setBookmarkInfo(info);
	}

	public void setHighlighted(boolean bHighlighted) {
		mViewHelper.setHighlighted(bHighlighted);
	}

	public boolean hasBeenHighlighted() {
		return mViewHelper.hasBeenHighlighted();
	}

	public void setType(SyntaxHighlightDocument.LINE_TYPE type) {
		mViewHelper.setType(type);
	}

	public SyntaxHighlightDocument.LINE_TYPE getLineType() {
		return mViewHelper.getLineType();
	}

	public void clearLineType() {
		mViewHelper.clearLineType();
	}

	public void setBlockID(double blockid) {
		mViewHelper.setBlockID(blockid);
	}

	public double getBlockID() {
		return mViewHelper.getBlockID();
	}

	public boolean isCollpased() {
		return mViewHelper.isCollpased();
	}

	public void removeCollapsed() {
		mViewHelper.removeCollapsed();
	}

	public void setBreakpoint(boolean value) {
		mViewHelper.setBreakpoint(value);
	}

	public void toggleBreakpoint() {
		mViewHelper.toggleBreakpoint();
	}

	public boolean hasBreakPoint() {
		return mViewHelper.hasBreakPoint();
	}

	public void clearBreakpoint() {
		mViewHelper.clearBreakpoint();
	}

	public void collapse(String collapsedText, int block_length) {
		mViewHelper.collapse(collapsedText, block_length);
	}

	public int getNumLinesCollapsed() {
		return mViewHelper.getNumLinesCollapsed();
	}

	public String getCollapsedText() {
		return mViewHelper.getCollapsedText();
	}

	public void clearErrors() {
		mViewHelper.clearErrors();
	}

	public void clearSecondaryErrors() {
		mViewHelper.clearSecondaryErrors();
	}

	public void setLineErrorInfo(LineErrorInfo info) {
		mViewHelper.setLineErrorInfo(info);
	}

	public void addErrors(LineErrorInfo info) {
		mViewHelper.addErrors(info);
	}

	public LineErrorInfo getLineErrorInfo() {
		return mViewHelper.getLineErrorInfo();
	}

	public String getCommandName() {
		return mViewHelper.getCommandName();
	}

	public String getCommandID() {
		return mViewHelper.getCommandID();
	}

	public boolean hasError() {
		return mViewHelper.hasError();
	}

	public boolean hasNormalErrors() {
		return mViewHelper.hasNormalErrors();
	}

	public void setLevel(int level) {
		mViewHelper.setLevel(level);
	}

	public int getLevel() {
		return mViewHelper.getLevel();
	}

	public void setStartLevel(boolean value) {
		mViewHelper.setStartLevel(value);
	}

	public boolean isStartLevel() {
		return mViewHelper.isStartLevel();
	}

	@Override
	public CommandParseInfo getCommandParseInfo() {
		return mViewHelper.getCommandParseInfo();
	}

	@Override
	public boolean isCommentCommand() {
		return mViewHelper.isCommentCommand();
	}

	@Override
	public void setCommandParseInfo(CommandParseInfo info) {
		mViewHelper.setCommandParseInfo(info);		
	}

	@Override
	public String getText(Document doc) {
		// Passes this view along with the document so the helper can work from this view's
		// element.
		return mViewHelper.getText(doc, this);
	}
	
	public void setColumnEditing(boolean value) {
		mViewHelper.setColumnEditing(value);
	}
	
	/**
	 * Reads the flag that setColumnEditing stores in the helper.
	 */
	public boolean isColumnEditingLine() {
		return mViewHelper.getColumnEditing();
	}
}
