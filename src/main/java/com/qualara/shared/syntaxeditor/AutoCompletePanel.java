package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.AUTO_COMPLETE_LEVEL;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The content of the auto-completion popup: the items of the kind at the caret (the commands;
 * the subcommands of the command; the keywords of the command or of its subcommand; the values of
 * the keyword), with the one the typed text starts selected.
 */
class AutoCompletePanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	static final int VISIBLE_ROWS = 8;

	private final SyntaxMasterPanel mSyntaxMasterPanel;
	private final DefaultListModel<String> mModel = new DefaultListModel<String>();
	/**
	 * Parallel to mModel: entry i says whether item i must be followed by '='. add() appends to
	 * both, so they stay the same length.
	 */
	private final ArrayList<Boolean> mEqualRequired = new ArrayList<Boolean>();
	private final AutoCompleteList mList;
	private AutoCompleteInfo mAutoCompleteInfo;

	AutoCompletePanel(SyntaxMasterPanel syntaxMasterPanel, AutoCompleteInfo info, SpssSyntaxTextPane textPane)
	{
		super(new BorderLayout(), true);
		mSyntaxMasterPanel = syntaxMasterPanel;
		// The text pane is the list's selection callback, so a double click hands the choice to
		// the pane.
		mList = new AutoCompleteList(mModel, textPane);
		mList.setVisibleRowCount(VISIBLE_ROWS);
		add(new JScrollPane(mList), BorderLayout.CENTER);
		setAutoCompleteInfo(info);
	}

	AutoCompleteInfo getAutoCompleteInfo()
	{
		return mAutoCompleteInfo;
	}

	/** Lists the items of the kind the information names and selects the typed one. */
	void setAutoCompleteInfo(AutoCompleteInfo info)
	{
		mAutoCompleteInfo = info;
		mModel.clear();
		mEqualRequired.clear();
		SyntaxCommandMaster master = mSyntaxMasterPanel.getSyntaxCommandMaster();
		// A command ID that matches no command leaves command null. Then only the command level
		// lists anything.
		SyntaxCommand command = (info.getCommandID() != null) ? master.findCommand(info.getCommandID()) : null;
		AUTO_COMPLETE_LEVEL level = info.getAutoCompleteLevel();
		if (level == AUTO_COMPLETE_LEVEL.command)
		{
			// Command names are listed with no '=' requirement.
			for (SyntaxCommand sc : master.getSyntaxCommands())
				add(sc.getDisplayText(), false);
		}
		else if (command != null && level == AUTO_COMPLETE_LEVEL.subcommand)
		{
			for (SyntaxSubCommand sub : command.getSubCommands())
				add(sub.getSubComandName(), sub.isEqualRequired());
		}
		else if (command != null && level == AUTO_COMPLETE_LEVEL.parameter)
		{
			SyntaxSubCommand sub = findSubCommand(command, info.getSubCommandID());
			// With no known subcommand, the keywords of the spec and global subcommands are listed
			// together. A name found in both keeps the spec's '=' flag.
			addParameters(sub != null ? sub : command.getSpecSubCommand());
			if (sub == null)
				addParameters(command.getGlobalSubCommand());
		}
		else if (command != null && level == AUTO_COMPLETE_LEVEL.value)
		{
			SyntaxParameter parameter = findParameter(command, info.getParameterID());
			if (parameter != null)
				addParameters(parameter);
		}
		int index = indexOfNameStartingWith(info.getPartialText());
		// With no match the first item is selected. On an empty list, index 0 is past the end and
		// nothing is selected.
		mList.setSelectedIndex(Math.max(index, 0));
	}

	private void add(String name, boolean equalRequired)
	{
		// Null, empty and exact-case duplicate names are skipped, so the first occurrence keeps
		// its '=' flag.
		if (name != null && name.length() > 0 && !mModel.contains(name))
		{
			mModel.addElement(name);
			mEqualRequired.add(equalRequired);
		}
	}

	private void addParameters(ParamContainer container)
	{
		for (SyntaxParameter p : container.getParameters())
			add(p.getName(), p.isEqualRequired());
	}

	private static SyntaxSubCommand findSubCommand(SyntaxCommand command, String name)
	{
		if (name == null)
			return null;
		for (SyntaxSubCommand sub : command.getSubCommands())
		{
			// Subcommand names match in any case, unlike the parameter IDs below.
			if (name.equalsIgnoreCase(sub.getSubComandName()))
				return sub;
		}
		return null;
	}

	private static SyntaxParameter findParameter(SyntaxCommand command, String id)
	{
		if (id == null)
			return null;
		// Searched in this order: spec, then global, then each subcommand. The first parameter
		// with the ID wins.
		ArrayList<ParamContainer> containers = new ArrayList<ParamContainer>();
		containers.add(command.getSpecSubCommand());
		containers.add(command.getGlobalSubCommand());
		containers.addAll(command.getSubCommands());
		for (ParamContainer c : containers)
		{
			for (SyntaxParameter p : c.getParameters())
			{
				if (id.equals(p.getID()))
					return p;
			}
		}
		return null;
	}

	AutoCompleteList getListControl()
	{
		return mList;
	}

	int getNumItemsInList()
	{
		return mModel.size();
	}

	/** The first item that starts with the text (any case); -1 for none. */
	int indexOfNameStartingWith(String text)
	{
		// Null acts like "" and matches the first item, so -1 comes only from an empty list.
		String prefix = (text == null) ? "" : text.toUpperCase();
		for (int i = 0; i < mModel.size(); i++)
		{
			if (mModel.get(i).toUpperCase().startsWith(prefix))
				return i;
		}
		return -1;
	}

	/** Whether the text is the one item that starts with it, in full. */
	boolean isSingleMatchingMatch(String text)
	{
		String prefix = (text == null) ? "" : text.toUpperCase();
		String match = null;
		for (int i = 0; i < mModel.size(); i++)
		{
			if (mModel.get(i).toUpperCase().startsWith(prefix))
			{
				// A second item with the same prefix means the match is not single.
				if (match != null)
					return false;
				match = mModel.get(i);
			}
		}
		// With a single item FREQUENCIES, "FRE" gives false and "frequencies" gives true.
		return match != null && match.equalsIgnoreCase(text);
	}

	String getSelectedText()
	{
		return mList.getSelectedValue();
	}

	/** Whether the selected item must be followed by an '='. */
	boolean isEqualRequiredForSelectedObject()
	{
		int index = mList.getSelectedIndex();
		// Guards a selection of -1 and an index past the flags list; both count as no '='.
		return index >= 0 && index < mEqualRequired.size() && mEqualRequired.get(index);
	}

	private void select(int index)
	{
		if (mModel.isEmpty())
			return;
		// Clamped to the list: paging up 8 rows from row 3 lands on row 0. With nothing selected
		// (-1), moving up or down both select row 0.
		index = Math.max(0, Math.min(index, mModel.size() - 1));
		mList.setSelectedIndex(index);
		mList.ensureIndexIsVisible(index);
	}

	void moveSelectionUp()
	{
		select(mList.getSelectedIndex() - 1);
	}

	void moveSelectionDown()
	{
		select(mList.getSelectedIndex() + 1);
	}

	void moveSelectionPageUp()
	{
		select(mList.getSelectedIndex() - VISIBLE_ROWS);
	}

	void moveSelectionPageDown()
	{
		select(mList.getSelectedIndex() + VISIBLE_ROWS);
	}

	void moveSelectionHome()
	{
		select(0);
	}

	void moveSelectionEnd()
	{
		select(mModel.size() - 1);
	}
}
