package com.qualara.shared.syntaxeditor;

import java.util.Stack;

/**
 * What the parse of a command block carries from one line to the next: the open brackets, the
 * subcommand and keyword last found, and whether the block is a comment.
 */
class PreviousParseInfo
{
	/**
	 * A raw Stack of the open brackets; it stays null until setStack.
	 */
	private Stack mStack;
	private SubCommandParseInfo mSubCmdParseInfo;
	private ParameterParseInfo mParameterParseInfo;
	/**
	 * False until set, while the other fields start null.
	 */
	private boolean mIsCommentCommand = false;

	Stack getStack()
	{
		return mStack;
	}

	void setStack(Stack stack)
	{
		mStack = stack;
	}

	SubCommandParseInfo getSubCmdParseInfo()
	{
		return mSubCmdParseInfo;
	}

	void setSubCmdParseInfo(SubCommandParseInfo info)
	{
		mSubCmdParseInfo = info;
	}

	ParameterParseInfo getParamaterParseInfo()
	{
		return mParameterParseInfo;
	}

	void setParameterParseInfo(ParameterParseInfo info)
	{
		mParameterParseInfo = info;
	}

	boolean isCommentCommand()
	{
		return mIsCommentCommand;
	}

	void setIsCommentCommand(boolean isComment)
	{
		mIsCommentCommand = isComment;
	}
}
