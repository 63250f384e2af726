package com.qualara.java_client.ui.dialogs.common;

import java.awt.Component;

import javax.swing.JOptionPane;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Message and question boxes of the client. A question box answers OK_ANSWER, YES_ANSWER,
 * NO_ANSWER or CANCEL_ANSWER (0 to 3); closing it answers Cancel, or No where there is no Cancel
 * button.
 */
public class SpssAlertOptionPane
{
	/**
	 * These are the class's own answers, not JOptionPane's (there YES_OPTION and OK_OPTION are
	 * both 0), so don't compare them with JOptionPane constants.
	 */
	public static final int OK_ANSWER = 0;
	public static final int YES_ANSWER = 1;
	public static final int NO_ANSWER = 2;
	public static final int CANCEL_ANSWER = 3;

	/** The icon of a box. */
	public enum IconType
	{
		eInformation(JOptionPane.INFORMATION_MESSAGE),
		eWarning(JOptionPane.WARNING_MESSAGE),
		eError(JOptionPane.ERROR_MESSAGE),
		eQuestion(JOptionPane.QUESTION_MESSAGE);

		private final int mMessageType;

		IconType(int messageType)
		{
			mMessageType = messageType;
		}
	}

	/** The buttons of a question box. */
	public enum OptionType
	{
		YES_NO_OPTION(new String[] { "IDS_YES", "IDS_NO" }, new int[] { YES_ANSWER, NO_ANSWER }),
		YES_NO_CANCEL_OPTION(new String[] { "IDS_YES", "IDS_NO", "IDS_CANCEL" }, new int[] { YES_ANSWER, NO_ANSWER, CANCEL_ANSWER }),
		OK_CANCEL_OPTION(new String[] { "IDS_OK", "IDS_CANCEL" }, new int[] { OK_ANSWER, CANCEL_ANSWER });

		private final String[] mButtonKeys;
		private final int[] mAnswers;

		OptionType(String[] buttonKeys, int[] answers)
		{
			mButtonKeys = buttonKeys;
			mAnswers = answers;
		}
	}

	public static int showConfirmDialog(Component parent, String message, String title, OptionType option)
	{
		return showConfirmDialog(parent, message, title, IconType.eQuestion, option);
	}

	/**
	 * Asks the question with the buttons of option; gives the answer of the button pressed.
	 */
	public static int showConfirmDialog(Component parent, String message, String title, IconType icon, OptionType option)
	{
		Object[] buttons = new Object[option.mButtonKeys.length];
		for (int i = 0; i < buttons.length; i++)
			buttons[i] = UIToolResUtil.getString(option.mButtonKeys[i]);
		// With buttons of its own, showOptionDialog gives the index of the one pressed, or -1
		// where the box was closed. The first button is the default.
		int pressed = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, icon.mMessageType,
			null, buttons, buttons[0]);
		if (pressed < 0)
			return option == OptionType.YES_NO_OPTION ? NO_ANSWER : CANCEL_ANSWER;
		// mAnswers follows the order of mButtonKeys, e.g. the third button of YES_NO_CANCEL_OPTION
		// gives CANCEL_ANSWER (3); keep both arrays in step.
		return option.mAnswers[pressed];
	}

	public static void showInformationMessageDialog(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, IconType.eInformation.mMessageType);
	}

	public static void showWarningMessageDialog(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, IconType.eWarning.mMessageType);
	}

	public static void showErrorMessageDialog(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, IconType.eError.mMessageType);
	}
}
