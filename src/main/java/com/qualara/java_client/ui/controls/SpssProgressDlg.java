package com.qualara.java_client.ui.controls;

import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * A small modeless dialog that shows a message and a running bar while a long piece of work
 * goes on, with a Cancel button. Pressing Cancel or closing the window marks it cancelled
 * ({@link #isCancel()}) and hides it; a subclass stops its work in
 * {@link #actionPerformed(ActionEvent)} or {@link #windowClosing(WindowEvent)}.
 */
public class SpssProgressDlg extends JDialog implements ActionListener, WindowListener {

    private static final long serialVersionUID = 1L;

    private final JLabel mMessage = new JLabel(" ");
    private final JProgressBar mBar = new JProgressBar();
    private final JButton mCancelButton;
    /**
     * Volatile, so a thread other than the event thread that polls isCancel() sees a cancel set on
     * the event thread.
     */
    private volatile boolean mCancel = false;

    public SpssProgressDlg(JFrame owner, String title) {
        super(owner, title, false);
        // Closing the window goes through windowClosing, which marks the dialog cancelled, rather
        // than only hiding it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The bar runs until setProgress gets a value of 0 or more.
        mBar.setIndeterminate(true);
        String cancel = ResUtil.getString("IDS_CANCEL");
        // Falls back to "Cancel" when the resource comes back null or still starts with its "IDS_"
        // key prefix.
        mCancelButton = new JButton(cancel == null || cancel.startsWith("IDS_") ? "Cancel" : cancel);
        mCancelButton.addActionListener(this);

        JPanel center = new JPanel(new BorderLayout(0, 8));
        center.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
        center.add(mMessage, BorderLayout.NORTH);
        center.add(mBar, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(mCancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        addWindowListener(this);
        setSize(360, 140);
        setLocationRelativeTo(owner);
    }

    public void setMessage(String message) {
        // A null or empty message shows as a blank, so the label keeps its height.
        mMessage.setText(message == null || message.isEmpty() ? " " : message);
    }

    public String getMessage() {
        return mMessage.getText();
    }

    /** Shows a fraction done (0..100); a negative value makes the bar a running one again. */
    public void setProgress(int percent) {
        // Switching back to a running bar leaves the last value in place, to be shown again by the
        // next non-negative call.
        if (percent < 0) {
            mBar.setIndeterminate(true);
        }
        else {
            mBar.setIndeterminate(false);
            // Values above 100 are capped at 100.
            mBar.setValue(Math.min(100, percent));
        }
    }

    public void setCancel(boolean cancel) {
        mCancel = cancel;
    }

    public boolean isCancel() {
        return mCancel;
    }

    /** Cancel pressed: marks the dialog cancelled and hides it. */
    public void actionPerformed(ActionEvent e) {
        // The flag is set before the dialog is hidden, so code polling isCancel() sees the cancel
        // by the time the window goes away. The flag stays set until setCancel(false).
        mCancel = true;
        setVisible(false);
        dispose();
    }

    public void windowClosing(WindowEvent e) {
        // Same as a Cancel press; the window's close button does nothing else, because of
        // DO_NOTHING_ON_CLOSE.
        mCancel = true;
        setVisible(false);
        dispose();
    }

    /**
     * The remaining window events need no handling.
     */
    public void windowOpened(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
