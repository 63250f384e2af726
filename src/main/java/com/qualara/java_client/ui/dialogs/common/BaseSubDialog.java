package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Base of the subdialogs of a procedure dialog (options, statistics, save ...): its texts come
 * from the procedure dialog's bundle (or its own), its controls are set from the procedure
 * dialog's settings when it opens and put back there on Continue; Cancel leaves them as they were.
 */
public abstract class BaseSubDialog extends BaseDialog {
    private static final long serialVersionUID = 1L;

    /** The procedure dialog the subdialog belongs to. */
    protected BaseProcedureDialog mParentDlg;

    /** What a move into a model's terms list does (model subdialogs set it). */
    protected IModelTermsListVarMoveHandler mModelListVarMoveHandler = null;

    private JButton mContinueButton;
    private JButton mCancelButton;
    private JButton mHelpButton;
    private boolean mStateLoaded = false;

    public BaseSubDialog(BaseProcedureDialog parentDlg, String title, boolean modal) {
        super(parentDlg, title, modal, parentDlg.getResourceBundle(), parentDlg.getImageFilePath());
        mParentDlg = parentDlg;
    }

    public BaseSubDialog(BaseProcedureDialog parentDlg, String title, boolean modal, String bundleName,
            String imageFolder) {
        super(parentDlg, title, modal, ResUtil.getBundle(bundleName, ResUtil.getLocale()), imageFolder);
        mParentDlg = parentDlg;
    }

    /** The help topic of the subdialog; null for none. */
    public String getDialogHelpID() {
        return null;
    }

    public void doHelp() {
        String helpId = getDialogHelpID();
        // With a null help topic, Help does nothing.
        if (helpId != null) {
            StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, helpId);
        }
    }

    /** Whether the settings may be taken: a subclass checks them (and tells the user) here. */
    public boolean continuePressed() {
        return true;
    }

    /** Puts the controls' values into the settings. */
    protected boolean saveState(DialogDataModel model) {
        return mParentDlg.saveState(model, this);
    }

    /** Sets the controls from the settings. */
    protected void loadState(DialogDataModel model) {
        mParentDlg.loadState(model, this);
    }

    /** Shows the subdialog; the first time, with its controls set from the procedure dialog's settings. */
    @Override
    public void setVisible(boolean visible) {
        if (visible && !mStateLoaded) {
            // The controls are loaded only on the first showing. Later showings keep the controls
            // as Continue or Cancel left them, and both leave them matching the settings. The flag
            // is set before loading, so a nested setVisible does not load twice.
            mStateLoaded = true;
            loadState(mParentDlg.getDialogDataModel());
        }
        super.setVisible(visible);
    }

    /** The command buttons Continue, Cancel and Help. */
    @Override
    protected JPanel setupCmdButtonPanel() {
        JPanel panel = new JPanel(true);
        mContinueButton = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_CONTINUE")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                // The checks run first, and the settings are saved only if they pass; if either
                // step returns false, the subdialog stays open.
                if (continuePressed() && saveState(mParentDlg.getDialogDataModel())) {
                    setVisible(false);
                }
            }
        });
        mCancelButton = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_CANCEL")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                // Cancel sets the controls back from the settings, which drops edits made since
                // the last Continue; the settings themselves are left untouched.
                loadState(mParentDlg.getDialogDataModel());
                setVisible(false);
            }
        });
        mHelpButton = new JButton(createHelpAction());
        mHelpButton.setText(ResUtil.getCommonDlgString("IDS_HELP"));
        if (DialogUtil.areCommandButtonsBelow()) {
            panel.setLayout(new FlowLayout(FlowLayout.CENTER, DialogUtil.getMainButtonGap(), 0));
            panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
        } else {
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
        }
        panel.add(mContinueButton);
        panel.add(mCancelButton);
        panel.add(mHelpButton);
        // Enter presses Continue, so it runs the same checks as a click.
        getRootPane().setDefaultButton(mContinueButton);
        DialogUtil.createCmdButtonGroup(panel);
        return panel;
    }

    /** Enables Continue (while the settings are complete enough to take). */
    protected void enableContinue(boolean enable) {
        // The button is null until setupCmdButtonPanel has run, so an earlier call is ignored.
        if (mContinueButton != null) {
            mContinueButton.setEnabled(enable);
        }
    }

    public JButton getContinueButton() {
        return mContinueButton;
    }

    public JButton getCancelButton() {
        return mCancelButton;
    }
}
