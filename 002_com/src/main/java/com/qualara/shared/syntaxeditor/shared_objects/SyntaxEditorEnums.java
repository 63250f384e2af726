package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * Choices of the syntax editor that its host passes in.
 */
public class SyntaxEditorEnums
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
}
