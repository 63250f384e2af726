package com.qualara.shared.syntaxeditor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The gutter beside a syntax text pane: the line numbers, the spans of the command blocks, the
 * breakpoints, bookmarks and error marks of the lines, and the lines of the last run. A click in
 * the gutter toggles the breakpoint of its line.
 */
class GutterPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	static final int MARK_WIDTH = 12;
	static final int SPAN_WIDTH = 8;
	static final int MARGIN = 4;
	static final Color RUN_COLOR = new Color(120, 200, 120);
	static final Color ERROR_COLOR = new Color(220, 40, 40);
	static final Color BOOKMARK_COLOR = new Color(40, 90, 200);

	private final SpssSyntaxTextPane mTextPane;
	private boolean mShowLineNums = true;
	private boolean mShowCommandSpans = true;
	private boolean mShowRunFeedback = false;

	GutterPanel(SpssSyntaxTextPane textPane)
	{
		// No layout manager: the gutter lays out no children and paints everything itself.
		super(null, true);
		mTextPane = textPane;
		setBackground(new Color(240, 240, 240));
		// Sized now; edits resize the gutter only after initListeners adds the document listener.
		recalculateWidth();
	}

	/** Follows the pane's document (the width for its line count) and takes clicks. */
	void initListeners()
	{
		mTextPane.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				recalculateWidth();
			}

			public void removeUpdate(DocumentEvent e)
			{
				recalculateWidth();
			}

			public void changedUpdate(DocumentEvent e)
			{
				// Attribute changes leave the line count as it is, so only a repaint is needed.
				repaint();
			}
		});
		addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// -1 for a click below the last line, so no breakpoint toggles.
				int line = lineAt(e.getY());
				ViewInterface view = (line >= 0) ? mTextPane.getViewFromLine(line) : null;
				if (view != null)
				{
					view.toggleBreakpoint();
					repaint();
				}
			}
		});
	}

	private int lineAt(int y)
	{
		for (int i = 0; i < mTextPane.getLineCount(); i++)
		{
			Rectangle r = mTextPane.getLineRectangle(i);
			if (r != null && y >= r.y && y < r.y + r.height)
				return i;
		}
		return -1;
	}

	/** Sizes the gutter for the digits of the last line number and the pane's height. */
	void recalculateWidth()
	{
		FontMetrics fm = getFontMetrics(mTextPane.getFont());
		// At least 1, so an empty document still counts one digit; 1234 lines give 4 digits.
		int digits = String.valueOf(Math.max(mTextPane.getLineCount(), 1)).length();
		// At least 2 digits are reserved. With 4 digits, spans shown and a 7-pixel '0': 12 + 8 + 8
		// + 28 = 56 pixels.
		int width = MARK_WIDTH + MARGIN * 2 + (mShowCommandSpans ? SPAN_WIDTH : 0)
				+ (mShowLineNums ? fm.charWidth('0') * Math.max(digits, 2) : 0);
		// The height follows the pane, so the gutter is as tall as the text beside it.
		setPreferredSize(new Dimension(width, mTextPane.getPreferredSize().height));
		revalidate();
		repaint();
	}

	boolean isShowLineNums()
	{
		return mShowLineNums;
	}

	void setShowLineNums(boolean show)
	{
		mShowLineNums = show;
		recalculateWidth();
	}

	boolean isShowCommandSpans()
	{
		return mShowCommandSpans;
	}

	void setShowCommandSpans(boolean show)
	{
		mShowCommandSpans = show;
		recalculateWidth();
	}

	/** Shows (or hides) the lines of the last run, as the breakpoint manager holds them. */
	void showRunFeedback(boolean show)
	{
		mShowRunFeedback = show;
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setFont(mTextPane.getFont());
		FontMetrics fm = g.getFontMetrics();
		int width = getWidth();
		// The span column ends MARGIN pixels from the right edge.
		int spanX = width - MARGIN - SPAN_WIDTH;
		// Null unless run feedback is on, which skips the run bar on every line.
		SyntaxMasterPanel.BreakpointManager breakpoints = mShowRunFeedback ? mTextPane.getBreakpointManager() : null;
		Rectangle clip = g.getClipBounds();
		for (int i = 0; i < mTextPane.getLineCount(); i++)
		{
			Rectangle r = mTextPane.getLineRectangle(i);
			// Lines wholly outside the clip are skipped; a null clip paints every line.
			if (r == null || (clip != null && (r.y > clip.y + clip.height || r.y + r.height < clip.y)))
				continue;
			ViewInterface view = mTextPane.getViewFromLine(i);
			// The run range is inclusive at both ends, in the same 0-based line indices as i.
			if (breakpoints != null && i >= breakpoints.getRunFromLine() && i <= breakpoints.getRunToLine())
			{
				g.setColor(RUN_COLOR);
				g.fillRect(0, r.y, 3, r.height);
			}
			// A breakpoint hides a bookmark on the same line; only one mark is drawn.
			if (view != null && view.hasBreakPoint())
			{
				g.setColor(ERROR_COLOR);
				// The 8-pixel mark is centred in the line: a 16-pixel line puts it at r.y + 4.
				g.fillOval(MARGIN, r.y + (r.height - 8) / 2, 8, 8);
			}
			else if (view != null && view.hasBookmark())
			{
				g.setColor(BOOKMARK_COLOR);
				g.fillRect(MARGIN, r.y + (r.height - 8) / 2, 8, 8);
			}
			if (mShowLineNums)
			{
				// Numbers are shown 1-based.
				String num = String.valueOf(i + 1);
				// Right-aligned, 2 pixels left of the span column when spans are shown.
				int right = mShowCommandSpans ? spanX - 2 : width - MARGIN;
				g.setColor((view != null && view.hasError()) ? ERROR_COLOR : Color.gray);
				g.drawString(num, right - fm.stringWidth(num), r.y + fm.getAscent());
			}
			if (mShowCommandSpans && view != null && view.getLineType() != null)
				paintSpan(g, view.getLineType(), spanX + SPAN_WIDTH / 2, r);
		}
	}

	/** The block's bracket: its top on the first line, its bottom on the last, a bar between. */
	private void paintSpan(Graphics g, SyntaxHighlightDocument.LINE_TYPE type, int x, Rectangle r)
	{
		g.setColor(Color.darkGray);
		int top = r.y + 2;
		int bottom = r.y + r.height - 2;
		boolean start = SyntaxHighlightDocument.isBlockStart(type) || SyntaxHighlightDocument.isBlockSolo(type);
		boolean end = SyntaxHighlightDocument.isBlockEnd(type) || SyntaxHighlightDocument.isBlockSolo(type);
		if (type == SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW)
			return;
		// A solo line is both start and end, so its bracket closes within the line. Middle lines
		// get a full-height bar that joins the lines above and below.
		g.drawLine(x, start ? top : r.y, x, end ? bottom : r.y + r.height);
		if (start)
			g.drawLine(x, top, x + SPAN_WIDTH / 2, top);
		if (end)
			g.drawLine(x, bottom, x + SPAN_WIDTH / 2, bottom);
	}
}
