package com.qualara.shared.custom_gui.ui_builder.Util;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The message box of the extension bundle installer: a message, a list (of folders or
 * plug-ins) and a second message below it. With okOnly it has an OK button; else Continue and
 * Cancel, and wasContinuePressed tells which was pressed.
 */
public class ExtensionBundleMessageDlg extends JDialog
{
	/**
	 * Never read; the dialog is not written out.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stays false when the box is closed from its title bar, so closing counts as Cancel.
	 */
	private boolean mContinuePressed = false;

	/**
	 * @param frame		The parent window.
	 * @param title		The title.
	 * @param msg		The message above the list (none where null or empty).
	 * @param msg2		The message below the list (none where null or empty).
	 * @param items		The list (none where null).
	 * @param okOnly	Whether the box has only an OK button (else Continue and Cancel).
	 * @param helpId	The help topic of the box (it has no help button).
	 */
	public ExtensionBundleMessageDlg(JFrame frame, String title, String msg, String msg2, Vector<String> items,
			boolean okOnly, String helpId)
	{
		// Modal: setVisible(true) returns only once a button has disposed the box or it was
		// closed, so wasContinuePressed can be read right after.
		super(frame, title, true);

		JPanel content = new JPanel();
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		// A null or empty text adds no label, so no blank line is left in the layout.
		if (msg != null && msg.length() > 0)
			content.add(new JLabel(msg));
		// An empty list is left out like a null one, rather than showing an empty scroll pane.
		if (items != null && !items.isEmpty())
			content.add(new JScrollPane(new JList<String>(items)));
		if (msg2 != null && msg2.length() > 0)
			content.add(new JLabel(msg2));

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		if (okOnly)
		{
			// OK passes false like Cancel, so an okOnly box always reports false.
			buttons.add(button(BuilderResUtil.getString("IDS_OK"), false));
		}
		else
		{
			buttons.add(button(BuilderResUtil.getString("IDS_CONTINUE"), true));
			buttons.add(button(BuilderResUtil.getString("IDS_CANCEL"), false));
		}

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(content, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// pack must follow all the adds so the size fits them, and centring must follow pack
		// because it uses that size.
		pack();
		setLocationRelativeTo(frame);
	}

	private JButton button(String text, final boolean isContinue)
	{
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Set before dispose so the value is in place when the modal setVisible call
				// returns.
				mContinuePressed = isContinue;
				dispose();
			}
		});
		return button;
	}

	/** Whether the box was closed with Continue. */
	public boolean wasContinuePressed()
	{
		return mContinuePressed;
	}
}
