package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.extensionmanager.res.EmResUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The modal progress box of the extension manager's work: a message of the step under way and a
 * running bar. Cancel (or closing the box) stops the work's thread; the work hides the box when it
 * is done.
 */
public class ExtensionProgressDlg extends JDialog
{
    private static final long serialVersionUID = 1L;

    /**
     * A blank rather than an empty label keeps the line's height before the first message.
     */
    private final JLabel mMessage = new JLabel(" ");
    private Thread mInterruptThread;
    /**
     * Volatile because the work thread reads these flags while the event thread sets them.
     */
    private volatile boolean mCancel = false;
    private volatile boolean mWorkDone = false;

    public ExtensionProgressDlg(Window owner, String title)
    {
        // Application modal: showing the box blocks the caller until the box is hidden.
        super(owner, title, ModalityType.APPLICATION_MODAL);
        // Closing the box does not just hide it; it goes through windowClosing to cancel the work.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        JButton cancel = new JButton(EmResUtil.getString("IDS_BTN_CANCEL"));
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancel();
            }
        });
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                cancel();
            }
        });
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add(mMessage, BorderLayout.NORTH);
        content.add(bar, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttons.add(cancel);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setSize(420, 140);
    }

    /** The thread doing the work, interrupted on Cancel. */
    public void setInterruptThread(Thread thread)
    {
        mInterruptThread = thread;
    }

    private void cancel()
    {
        // Once the work is done, Cancel does nothing; the box stays until the work hides it.
        if (mWorkDone)
            return;
        mCancel = true;
        // With no thread set, only the flag tells the work to stop, so the work has to read
        // isCancel.
        if (mInterruptThread != null)
            mInterruptThread.interrupt();
        // Hiding the box ends the modal wait of the code that showed it.
        setVisible(false);
    }

    /** Whether the work was cancelled. */
    public boolean isCancel()
    {
        return mCancel;
    }

    /** Shows the step under way. */
    public void setMessage(final String message)
    {
        // Callable from the work thread; the label is changed on the event thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mMessage.setText(message);
            }
        });
    }

    /** Marks the work done (closing the box no longer cancels it). */
    public void setWorkDone(boolean done)
    {
        mWorkDone = done;
    }
}
