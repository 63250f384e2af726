package com.qualara.uitools.controls;

import java.awt.Component;

import javax.swing.JOptionPane;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Text field of the dialogs. Numbers are shown in the SPSS locale; getUnformattedText gives them
 * in plain form.
 */
public class SPSSTextField extends ContextEnabledTextField
{
	private static final long serialVersionUID = 1L;

	public SPSSTextField()
	{
		super();
	}

	/**
	 * The text with the locale's decimal separator and minus sign in plain form.
	 */
	public String getUnformattedText()
	{
		// Callers can parse the result with Double or Long whatever the locale.
		return UIToolResUtil.removeLocale(getText());
	}

	/**
	 * Shows a warning message box over parent.
	 */
	public static void showWarningDialog(Component parent, String message, String title)
	{
		// The message box is modal: this returns only once the box is dismissed.
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
	}
}
