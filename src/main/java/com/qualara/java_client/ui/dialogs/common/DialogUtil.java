package com.qualara.java_client.ui.dialogs.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.res.UIToolResUtil;

/**
 * Layout, sizes and controls shared by the client's dialogs. Labels, buttons and check boxes take
 * their text from the dialog's bundle (key IDS_X) and their access key from it (IDK_X_KEY), except
 * on macOS, which shows no access keys.
 */
public class DialogUtil
{
	private static final int COMPONENT_GROUP_GAP = 8;
	private static final int GROUP_BOX_INNER_MARGIN = 6;
	private static final int MAIN_BUTTON_GAP = 10;
	private static final int VAR_LIST_WIDTH = 180;

	/**
	 * Adds component to container at the grid cell, span, anchor and insets given (none where
	 * insets is null). The constraints are changed in place, so fill and weights set by the caller
	 * carry over.
	 */
	public static void addUsingGBL(Container container, Component component, GridBagConstraints gbc, int x, int y,
		int w, int h, int anchor, Insets insets)
	{
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		gbc.gridheight = h;
		gbc.anchor = anchor;
		// The container keeps its own copy of the constraints, so one gbc can be reused for every
		// add.
		gbc.insets = insets == null ? new Insets(0, 0, 0, 0) : insets;
		container.add(component, gbc);
	}

	/** The gap between groups of controls. */
	public static int getComponentGroupGap()
	{
		return COMPONENT_GROUP_GAP;
	}

	/** The margin inside a titled group box. */
	public static int getGroupBoxInnerMargin()
	{
		return GROUP_BOX_INNER_MARGIN;
	}

	/** The gap between the main panel and the command buttons. */
	public static int getMainButtonGap()
	{
		return MAIN_BUTTON_GAP;
	}

	/** The width of a variable list. */
	public static int getVarListWidth()
	{
		return VAR_LIST_WIDTH;
	}

	/** The margins around a control; callers clone them before changing them. */
	public static Insets getStandardControlInsets()
	{
		// Each call gives new Insets, so a change by one caller never reaches another.
		return new Insets(2, 2, 2, 2);
	}

	/** The margins of a command button. */
	public static Insets getStandardButtonInsets()
	{
		return new Insets(2, 12, 2, 12);
	}

	/** The margins of the arrow buttons between variable lists. */
	public static Insets getArrowButtonInsets()
	{
		return new Insets(2, 6, 2, 6);
	}

	/** The margins around the content of a dialog. */
	public static Insets getStandardDialogInsets()
	{
		return new Insets(10, 10, 10, 10);
	}

	public static boolean areCommandButtonsBelow()
	{
		return UIToolDialogUtil.areCommandButtonsBelow();
	}

	public static void normalizeButtonWidths(Container panel)
	{
		UIToolDialogUtil.normalizeButtonWidths(panel);
	}

	/**
	 * A label with the text of key in the dialog's bundle and its access key.
	 */
	public static JLabel createLabel(BaseDialog dialog, String key)
	{
		JLabel label = new JLabel(dialog.getResString(key));
		Integer accessKey = getAccessKey(dialog, key);
		if (accessKey != null)
			label.setDisplayedMnemonic(accessKey.intValue());
		return label;
	}

	/**
	 * A button doing action, with the text of key in the dialog's bundle and its access key.
	 */
	public static JButton createButton(BaseDialog dialog, String key, Action action)
	{
		JButton button = new JButton(action);
		button.setText(dialog.getResString(key));
		Integer accessKey = getAccessKey(dialog, key);
		if (accessKey != null)
			button.setMnemonic(accessKey.intValue());
		return button;
	}

	/**
	 * A button that tells listener when it is pressed, with the text of key in the dialog's bundle
	 * and its access key.
	 */
	public static JButton createButton(BaseDialog dialog, String key, ActionListener listener)
	{
		JButton button = new JButton(dialog.getResString(key));
		Integer accessKey = getAccessKey(dialog, key);
		if (accessKey != null)
			button.setMnemonic(accessKey.intValue());
		if (listener != null)
			button.addActionListener(listener);
		return button;
	}

	/**
	 * A check box that tells listener when it is clicked, with the text of key in the dialog's
	 * bundle and its access key.
	 */
	public static JCheckBox createCheckBox(BaseDialog dialog, String key, ActionListener listener)
	{
		JCheckBox box = new JCheckBox(dialog.getResString(key));
		Integer accessKey = getAccessKey(dialog, key);
		if (accessKey != null)
			box.setMnemonic(accessKey.intValue());
		if (listener != null)
			box.addActionListener(listener);
		return box;
	}

	/**
	 * A text field of 10 columns holding value, whose action is key in the dialog.
	 */
	public static JTextField createTextField(BaseDialog dialog, String key, String value)
	{
		JTextField field = new JTextField(10);
		field.setAction(new TextFieldAction(dialog, key));
		field.setText(value);
		return field;
	}

	/**
	 * A panel laid out by grid bag, in a border titled with the text of key in the dialog's bundle.
	 */
	public static JPanel createTitledPanel(BaseDialog dialog, String key)
	{
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createTitledBorder(dialog.getResString(key)));
		return panel;
	}

	/**
	 * Puts the buttons in one group: selecting one clears the others.
	 */
	public static SpssButtonGroup groupButtons(AbstractButton... buttons)
	{
		SpssButtonGroup group = new SpssButtonGroup();
		for (AbstractButton b : buttons)
		{
			group.add(b);
		}
		return group;
	}

	/**
	 * Adds a row to a grid bag panel: first in the first column (across both where second is
	 * null), second in the second column taking the width left.
	 */
	public static void addRow(JPanel panel, int row, JComponent first, JComponent second)
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// When alone, first spans both columns and takes all the spare width. When second is
		// there, the spare width goes to second.
		gbc.weightx = second == null ? 1 : 0;
		addUsingGBL(panel, first, gbc, 0, row, second == null ? 2 : 1, 1, GridBagConstraints.LINE_START, new Insets(1, 2, 1, 5));
		if (second != null)
		{
			gbc.weightx = 1;
			addUsingGBL(panel, second, gbc, 1, row, 1, 1, GridBagConstraints.LINE_START, new Insets(1, 0, 1, 2));
		}
	}

	private static Integer getAccessKey(BaseDialog dialog, String key)
	{
		// On macOS no access key is set on any label, button or check box.
		if (OSInfo.getOSType() == OSInfo.OSType.MAC)
			return null;
		// "IDS_OK" gives "IDK_OK_KEY". Only the first "IDS_" is replaced, wherever it stands; a
		// key without it just gets "_KEY" added.
		return dialog.getDlgAccessKey((key + "_KEY").replaceFirst("IDS_", "IDK_"));
	}

	/**
	 * The number in the SPSS locale, with as many decimals as it needs (at most 15) and no
	 * grouping: 95.0 gives "95", 95.5 "95.5".
	 */
	public static String formatDouble(double value)
	{
		return formatDouble(value, UIToolResUtil.getSPSSLocale());
	}

	public static String formatDouble(double value, Locale locale)
	{
		// There is no grouping sign in the pattern, and up to 15 decimals are kept. Separators
		// follow the locale, e.g. 95.5 is "95,5" in a German locale.
		DecimalFormat format = new DecimalFormat("0.###############", new DecimalFormatSymbols(locale));
		return format.format(value);
	}

	/**
	 * Lets the arrow keys move the focus among the command buttons of the panel.
	 */
	public static void createCmdButtonGroup(JComponent panel)
	{
		createButtonGroup(panel);
	}

	/**
	 * Lets the arrow keys move the focus among the buttons (check boxes, radio buttons, command
	 * buttons) of the panel, as among the buttons of one group.
	 */
	public static void createButtonGroup(JComponent panel)
	{
		for (Component c : panel.getComponents())
		{
			if (c instanceof AbstractButton)
			{
				AbstractButton button = (AbstractButton) c;
				// Right and down go to the next button, left and up to the one before.
				bind(button, KeyEvent.VK_RIGHT, "nextGroupButton", true);
				bind(button, KeyEvent.VK_DOWN, "nextGroupButton", true);
				bind(button, KeyEvent.VK_LEFT, "previousGroupButton", false);
				bind(button, KeyEvent.VK_UP, "previousGroupButton", false);
			}
		}
	}

	private static void bind(final AbstractButton button, int key, String name, final boolean forward)
	{
		// WHEN_FOCUSED: only the button that has the focus reacts to the key.
		button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key, 0), name);
		button.getActionMap().put(name, new AbstractAction()
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				// The siblings are read when the key is pressed, so buttons added to the parent
				// later are included too.
				List<Component> buttons = Arrays.asList(button.getParent().getComponents());
				int index = buttons.indexOf(button);
				int n = buttons.size();
				for (int i = 1; i < n; i++)
				{
					// The search wraps around, e.g. with n = 4, index 0 and going back, i = 1
					// gives (0 + 3) % 4 = 3, the last component. The button itself is never
					// reached (i < n); where no other button is enabled and visible, the focus
					// stays.
					Component next = buttons.get((index + (forward ? i : n - i)) % n);
					if (next instanceof AbstractButton && next.isEnabled() && next.isVisible())
					{
						next.requestFocusInWindow();
						return;
					}
				}
			}
		});
	}

	/**
	 * Puts the listener before the component's own mouse listeners (it sees each press, drag and
	 * release first; the component's selection handling still follows).
	 */
	public static void modifyMouseInputListeners(java.awt.Component component, javax.swing.event.MouseInputListener listener)
	{
		// The component's own listeners are taken off and added back after listener, so listener
		// is the first in the order of adding.
		java.awt.event.MouseListener[] mouse = component.getMouseListeners();
		java.awt.event.MouseMotionListener[] motion = component.getMouseMotionListeners();
		for (java.awt.event.MouseListener l : mouse)
			component.removeMouseListener(l);
		for (java.awt.event.MouseMotionListener l : motion)
			component.removeMouseMotionListener(l);
		component.addMouseListener(listener);
		component.addMouseMotionListener(listener);
		for (java.awt.event.MouseListener l : mouse)
			component.addMouseListener(l);
		for (java.awt.event.MouseMotionListener l : motion)
			component.addMouseMotionListener(l);
	}
}
