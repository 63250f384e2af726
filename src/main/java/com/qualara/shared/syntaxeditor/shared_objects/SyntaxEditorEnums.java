package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * Choices of the syntax editor that its host passes in, and the kinds of items the editor's
 * auto-completion offers. The editor's text pane implements it to name them unqualified.
 */
public interface SyntaxEditorEnums
{
	/** Which commands of the editor a run takes. */
	public enum SyntaxSegment
	{
		/** every command */
		ALL,
		/** the commands the selection touches */
		SELECTION,
		/** the command at the caret */
		CURRENT,
		/** from the command at the caret to the end */
		TO_END,
		/** one step: the first command from the caret */
		STEP_FIRST_COMMAND,
		/** one step: the first command of the selection */
		STEP_FIRST_COMMAND_IN_SELECTION,
		/** on from the last step */
		CONTINUE
	}

	/** What auto-completion offers at the caret. */
	public enum AUTO_COMPLETE_LEVEL
	{
		/** nothing known */
		undefined,
		/** command names */
		command,
		/** the subcommands of the command */
		subcommand,
		/** the keywords of the command or of its subcommand */
		parameter,
		/** the values of the keyword */
		value
	}
}
