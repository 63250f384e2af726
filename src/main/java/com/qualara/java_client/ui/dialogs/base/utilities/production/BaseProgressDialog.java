package com.qualara.java_client.ui.dialogs.base.utilities.production;

import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * A dialog that shows a running bar and a status text while a job goes on, with the subclass's
 * own panels above and below them and a close button (its text from getCloseButtonText). The
 * close button and the window's close box call processCloseAction.
 */
public abstract class BaseProgressDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	private final JProgressBar mProgressBar = new JProgressBar();
	private final JTextArea mStatusText = new JTextArea(5, 40);
	private boolean mLaidOut = false;

	public BaseProgressDialog(BaseDialog parent, String title)
	{
		super(parent, title, true);
		// The close box does nothing by itself; the listener below hands it to processCloseAction,
		// so the subclass decides whether the dialog closes.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				processCloseAction();
			}
		});
		// The bar runs with no known end until setProgressBarMoving(false) is called.
		mProgressBar.setIndeterminate(true);
		mStatusText.setEditable(false);
		mStatusText.setLineWrap(true);
		mStatusText.setWrapStyleWord(true);
		mStatusText.setOpaque(false);
	}

	/** The text of the close button. */
	public abstract String getCloseButtonText();

	/** The subclass's panel above the bar. */
	public abstract JPanel getUserDefinedTopPanel();

	/** The subclass's panel between the status text and the close button. */
	public abstract JPanel getUserDefinedBottomPanel();

	/** Done when the close button or the window's close box is pressed. */
	public abstract void processCloseAction();

	/**
	 * Lays the dialog out the first time it is shown (so the subclass's panels see its fields set).
	 */
	public void setVisible(boolean visible)
	{
		if (visible && !mLaidOut)
		{
			layoutDialog();
		}
		super.setVisible(visible);
	}

	private void layoutDialog()
	{
		// Set before building so that a later show does not add the panels a second time.
		mLaidOut = true;
		JPanel center = new JPanel(new BorderLayout(0, 8));
		center.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		JPanel top = getUserDefinedTopPanel();
		// A null panel from the subclass leaves that place empty.
		if (top != null)
		{
			center.add(top, BorderLayout.NORTH);
		}
		JPanel middle = new JPanel(new BorderLayout(0, 8));
		middle.add(mProgressBar, BorderLayout.NORTH);
		JScrollPane statusPane = new JScrollPane(mStatusText);
		statusPane.setBorder(BorderFactory.createEmptyBorder());
		middle.add(statusPane, BorderLayout.CENTER);
		center.add(middle, BorderLayout.CENTER);
		JPanel bottom = getUserDefinedBottomPanel();
		if (bottom != null)
		{
			center.add(bottom, BorderLayout.SOUTH);
		}

		JButton closeButton = new JButton(getCloseButtonText());
		closeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				processCloseAction();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(closeButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses the close button.
		getRootPane().setDefaultButton(closeButton);
		pack();
		Dimension size = getSize();
		// pack gives the preferred size, and each side is kept at its minimum at least; e.g. a
		// packed 300 by 500 becomes 420 by 500.
		setSize(Math.max(size.width, 420), Math.max(size.height, 220));
		setLocationRelativeTo(getOwner());
	}

	/** Shows text as the status. */
	public void setProgressStatusText(String text)
	{
		// Null shows as an empty status.
		mStatusText.setText(text != null ? text : "");
	}

	/** Adds text to the status on a line of its own. */
	public void appendToProgressStatusText(String text)
	{
		String current = mStatusText.getText();
		// On an empty status the text goes in as is, with no leading newline.
		mStatusText.setText(current.length() == 0 ? text : current + "\n" + text);
	}

	/** Starts or stops the running bar (stopped, it shows as full). */
	public void setProgressBarMoving(boolean moving)
	{
		mProgressBar.setIndeterminate(moving);
		if (!moving)
		{
			mProgressBar.setValue(mProgressBar.getMaximum());
		}
	}
}
