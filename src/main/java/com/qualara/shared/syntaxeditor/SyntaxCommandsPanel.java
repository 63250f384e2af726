package com.qualara.shared.syntaxeditor;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.text.BadLocationException;

/**
 * The navigation pane of the syntax editor: the commands of the document in their order, each
 * with its line. Selecting one moves the editor to it; the selected commands can be deleted.
 */
class SyntaxCommandsPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	/** A command of the list: its name and line. */
	static class CommandEntry
	{
		final String mName;
		final int mLineNum;

		CommandEntry(String name, int lineNum)
		{
			mName = name;
			mLineNum = lineNum;
		}

		public String toString()
		{
			return mName;
		}
	}

	private final SyntaxMasterPanel mSyntaxMasterPanel;
	private final DefaultListModel<CommandEntry> mModel = new DefaultListModel<CommandEntry>();
	private final JList<CommandEntry> mList = new JList<CommandEntry>(mModel);
	private SpssSyntaxTextPane mTextPane;
	/**
	 * Set while the list is changed in code, so that selection changes made then do not move the
	 * caret.
	 */
	private boolean mPopulating = false;

	SyntaxCommandsPanel(SyntaxMasterPanel syntaxMasterPanel)
	{
		super(new BorderLayout(), true);
		mSyntaxMasterPanel = syntaxMasterPanel;
		mList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		mList.addListSelectionListener(e -> {
			// With several commands selected, getSelectedValue gives the lowest index, and the
			// caret goes to that command.
			if (!e.getValueIsAdjusting() && !mPopulating && mTextPane != null)
			{
				CommandEntry entry = mList.getSelectedValue();
				if (entry != null)
				{
					// The caret goes to the start of the command's line.
					mTextPane.setCaretPosition(mTextPane.getSyntaxHighlightDocument().convertToDocOffset(entry.mLineNum, 0));
				}
			}
		});
		add(new JScrollPane(mList), BorderLayout.CENTER);
	}

	/** Lists the commands of the pane's document (those its lines were found to start). */
	void populateListBox(SpssSyntaxTextPane textPane)
	{
		mTextPane = textPane;
		mPopulating = true;
		try
		{
			mModel.clear();
			// Lines are visited in order, so entries are in ascending line order.
			// scrollToCommandAtLineNum relies on this.
			for (int i = 0; i < textPane.getLineCount(); i++)
			{
				ViewInterface view = textPane.getViewFromLine(i);
				CommandParseInfo info = (view != null) ? view.getCommandParseInfo() : null;
				if (info != null)
					mModel.addElement(new CommandEntry(info.getCommandText(), i));
			}
		}
		finally
		{
			mPopulating = false;
		}
	}

	/** Selects and shows the command that the line belongs to (the last one starting at or before it). */
	void scrollToCommandAtLineNum(int lineNum)
	{
		int index = -1;
		// The search stops at the first command past the line. A line before the first command
		// selects nothing.
		for (int i = 0; i < mModel.size() && mModel.get(i).mLineNum <= lineNum; i++)
			index = i;
		if (index >= 0)
		{
			mPopulating = true;
			try
			{
				mList.setSelectedIndex(index);
				mList.ensureIndexIsVisible(index);
			}
			finally
			{
				mPopulating = false;
			}
		}
	}

	/** Deletes the text of the selected commands: each from its line to the next command's. */
	void deleteSelectedCommands()
	{
		if (mTextPane == null)
			return;
		int[] selected = mList.getSelectedIndices();
		SyntaxHighlightDocument doc = mTextPane.getSyntaxHighlightDocument();
		List<int[]> spans = new ArrayList<int[]>();
		for (int index : selected)
		{
			// A span runs from the command's line to the line of the next listed command, selected
			// or not. The last command runs to the end of the document.
			int start = doc.convertToDocOffset(mModel.get(index).mLineNum, 0);
			int end = (index + 1 < mModel.size()) ? doc.convertToDocOffset(mModel.get(index + 1).mLineNum, 0) : doc.getLength();
			spans.add(new int[] { start, end });
		}
		// Deleting from the last span back keeps the offsets of earlier spans valid.
		// getSelectedIndices is in ascending order.
		for (int i = spans.size() - 1; i >= 0; i--)
		{
			int[] span = spans.get(i);
			try
			{
				mSyntaxMasterPanel.replace("", span[0], span[1] - span[0]);
			}
			catch (BadLocationException e)
			{
				// A span that cannot be deleted is reported, and the others are still deleted.
				e.printStackTrace();
			}
		}
		// Lines moved, so the entries are rebuilt from the text.
		populateListBox(mTextPane);
	}

	/** Gives the list the focus. */
	void takeFocus()
	{
		mList.requestFocusInWindow();
	}
}
