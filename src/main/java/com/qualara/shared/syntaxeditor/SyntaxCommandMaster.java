package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The commands of the syntax the editor knows, and the rules of the command language that do
 * not depend on them: which commands are comments, which end a block and which block they end,
 * and which need no terminating period.
 */
public class SyntaxCommandMaster
{
	/** The block commands (by id) and the command that ends each. */
	private static final String[][] BLOCKS = {
		{ "DOIF", "ENDIF" },
		{ "DOREPEAT", "ENDREPEAT" },
		{ "LOOP", "ENDLOOP" },
		{ "INPUTPROGRAM", "ENDINPUTPROGRAM" },
		{ "FILETYPE", "ENDFILETYPE" },
		{ "MATRIX", "ENDMATRIX" },
		{ "BEGINPROGRAM", "ENDPROGRAM" },
		{ "DEFINE", "!ENDDEFINE" }
	};

	/** Commands (by id) that are comments. */
	private static final String[] COMMENTS = { "*", "COMMENT" };

	/** Commands (by id) that need no terminating period. */
	private static final String[] NO_PERIOD = { "*", "COMMENT", "BEGINDATA", "BEGINPROGRAM", "DEFINE" };

	private ArrayList<SyntaxCommand> mSyntaxCommands = new ArrayList<SyntaxCommand>();

	void setSyntaxCommandinfo(ArrayList<SyntaxCommand> commands)
	{
		// A null list is replaced by an empty one. A given list is kept as is, so later changes to
		// it show here.
		mSyntaxCommands = (commands == null) ? new ArrayList<SyntaxCommand>() : commands;
	}

	public ArrayList<SyntaxCommand> getSyntaxCommands()
	{
		return mSyntaxCommands;
	}

	/** The command of an id or of a name (blanks ignored, any case), or null. */
	SyntaxCommand findCommand(String name)
	{
		// "do if" and "DOIF" both give the id DOIF, matching the uppercased ids of the commands.
		String id = name.replaceAll("\\s+", "").toUpperCase(Locale.ENGLISH);
		for (SyntaxCommand sc : mSyntaxCommands)
		{
			if (sc.getID().equals(id))
				return sc;
		}
		return null;
	}

	/**
	 * Whether a line may begin a command whose content is free text and that a closing command
	 * ends (its first word is the first word of such a command).
	 */
	boolean canBeArbitraryCommand(String lineText)
	{
		// Splitting on blanks and periods makes "BEGIN DATA." give BEGIN. An empty or blank line,
		// or one starting with a period, gives an empty first word and so false.
		String[] words = lineText.trim().split("[\\s.]+");
		if (words.length == 0 || words[0].length() == 0)
			return false;
		for (SyntaxCommand sc : mSyntaxCommands)
		{
			if (sc.isArbitrary() && (sc.isEndCommandRequired() || sc.isBlockEndRequiredCommand()))
			{
				for (String[] parts : sc.getCommandNameParts())
				{
					// Only the first word is compared, in any case. A line whose later words
					// differ still counts.
					if (parts.length > 0 && parts[0].equalsIgnoreCase(words[0]))
						return true;
				}
			}
		}
		return false;
	}

	/** Takes the command of an id out of a list. */
	static void removeCommand(ArrayList<SyntaxCommand> commands, String id)
	{
		// Walking backwards keeps removals from skipping the next entry. Every match is removed.
		for (int i = commands.size() - 1; i >= 0; i--)
		{
			if (commands.get(i).getID().equalsIgnoreCase(id))
				commands.remove(i);
		}
	}

	private static boolean contains(String[] ids, String id)
	{
		for (String s : ids)
		{
			if (s.equalsIgnoreCase(id))
				return true;
		}
		return false;
	}

	static boolean isCommentCommand(String commandID)
	{
		return commandID != null && contains(COMMENTS, commandID);
	}

	static boolean commandRequiresDotTerminator(String commandID)
	{
		// A null id needs no period.
		return commandID != null && !contains(NO_PERIOD, commandID);
	}

	/** Whether the command ends a block (END IF, END LOOP ...). */
	static boolean isBlockEndCommand(String commandID)
	{
		for (String[] block : BLOCKS)
		{
			// A null id matches nothing.
			if (block[1].equalsIgnoreCase(commandID))
				return true;
		}
		return false;
	}

	/** Whether the end command ends the block that the start command opens. */
	static boolean blockEndMatchesStartCommand(String startCommandID, String endCommandID)
	{
		for (String[] block : BLOCKS)
		{
			// The first block with this start decides. A start that opens no block gives false.
			if (block[0].equalsIgnoreCase(startCommandID))
				return block[1].equalsIgnoreCase(endCommandID);
		}
		return false;
	}
}
