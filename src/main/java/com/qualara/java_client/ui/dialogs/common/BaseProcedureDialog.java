package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.controls.SerializableList;
import com.qualara.java_client.ui.dialogs.common.actions.ControlAction;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader.ProcDialogListener;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.DialogInvocationUtil;
import com.qualara.uitools.help.StatsHelp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;

/**
 * Base of the procedure dialogs (Analyze, Data, Transform ... dialogs): the command buttons OK,
 * Paste, Reset, Cancel and Help, a column of option buttons (subdialogs) beside the controls, the
 * dialog's settings (its DialogDataModel, kept per data set and dialog by the ProcedureDlgMgr), and
 * what OK and Paste do: the dialog's syntax is made (generateSyntax) and run, or pasted into the
 * designated syntax window; with a listener (a host program) or with paste/execute off, it is
 * handed over or kept instead.
 */
public abstract class BaseProcedureDialog extends BaseDialog {
    private static final long serialVersionUID = 1L;

    private DialogDataModel mDialogDataModel = null;
    private ProcDialogListener mProcDialogListener = null;
    private boolean mStateLoaded = false;
    private DialogDataModel mDefaultState = null;

    protected JPanel mOptionButtonPanel = null;
    private JButton mOkButton;
    private JButton mPasteButton;
    private JButton mResetButton;
    private JButton mCancelButton;
    private JButton mHelpButton;

    public BaseProcedureDialog(JFrame parent, boolean modal, String bundleName, String imageFolder) {
        super(parent, modal, ResUtil.getBundle(bundleName, ResUtil.getLocale()), imageFolder);
        afterInit();
    }

    public BaseProcedureDialog(JFrame parent, String title, boolean modal, String bundleName, String imageFolder) {
        super(parent, title, modal, ResUtil.getBundle(bundleName, ResUtil.getLocale()), imageFolder);
        afterInit();
    }

    private void afterInit() {
        // Disposing on close makes windowClosed fire, as it does for OK and Cancel, which also
        // dispose.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // On every close the dialog is taken off the manager under its action key.
                ProcedureDlgMgr.getMgr().removeProcedureDialog(getIActionKey());
            }
        });
    }

    /** Shows the dialog; the first time, with the controls set from the kept settings. */
    @Override
    public void setVisible(boolean visible) {
        // Done only on the first show, or again after a listener gave start settings.
        if (visible && !mStateLoaded) {
            mStateLoaded = true;
            // The controls as built are taken as the defaults before any kept settings are loaded,
            // and only once, so Reset returns to them.
            if (mDefaultState == null) {
                mDefaultState = new DialogDataModel();
                saveState(mDefaultState, this);
            }
            // Loaded after the defaults are taken, or Reset would return to the kept settings.
            loadDialogState();
            if (canBeRecalled()) {
                // The recall item is added on the first show only.
                ProcedureDlgMgr.getMgr().addRecallItem(getTitle(), getIActionKey());
            }
        }
        super.setVisible(visible);
    }

    /** The action id of the dialog (its menu item's id), under which its settings are kept. */
    public abstract String getIActionKey();

    /** The syntax of the dialog's command for its current settings. */
    public abstract String generateSyntax();

    /** The help topic of the dialog; null for none. */
    public String getDialogHelpID() {
        return null;
    }

    public void doHelp() {
        String helpId = getDialogHelpID();
        if (helpId != null) {
            StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, helpId);
        }
    }

    /** The dialog's settings: those kept for its data set, made on first use. */
    public DialogDataModel getDialogDataModel() {
        if (mDialogDataModel == null) {
            LocallyUniqueId id = ProcedureDlgMgr.getMgr().getActiveDatasetId();
            // Without an active data set the settings are fresh and kept nowhere; once made they
            // are not looked up again.
            mDialogDataModel = id == null || id.isNull() ? new DialogDataModel()
                    : ProcedureDlgMgr.getMgr().getDialogDDM(id, getIActionKey());
        }
        return mDialogDataModel;
    }

    public void setProcDialogListener(ProcDialogListener listener) {
        mProcDialogListener = listener;
        if (listener != null) {
            // The listener's start settings replace those kept, and the state is marked unloaded
            // so the next show sets the controls from them.
            DialogDataModel start = listener.preDialog(getIActionKey());
            if (start != null) {
                getDialogDataModel().copyFrom(start);
                mStateLoaded = false;
            }
        }
    }

    public ProcDialogListener getProcDialogListener() {
        return mProcDialogListener;
    }

    /** Puts the controls' values into the dialog's settings. */
    protected void saveDialogState() {
        saveState(getDialogDataModel(), this);
    }

    /** Sets the controls from the dialog's settings. */
    protected void loadDialogState() {
        loadState(getDialogDataModel(), this);
    }

    /**
     * Puts the value of each control under root that has a dialog action (ControlAction) into the
     * settings under the action's key: a check box's or radio button's state, a text field's text,
     * a combo box's index; and the items of each SerializableList under its key.
     */
    protected boolean saveState(DialogDataModel model, Container root) {
        for (Component c : root.getComponents()) {
            // A SerializableList is saved as a whole and its children are not walked.
            if (c instanceof SerializableList) {
                SerializableList list = (SerializableList) c;
                ListModel<Object> items = list.getModel();
                Object[] values = new Object[items.getSize()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = items.getElementAt(i);
                }
                model.putArray(list.getActionKey(), values);
                continue;
            }
            String key = actionKey(c);
            if (key != null) {
                // JToggleButton covers check boxes and radio buttons; a keyed control of any other
                // kind saves nothing.
                if (c instanceof JToggleButton) {
                    model.putBoolean(key, ((JToggleButton) c).isSelected());
                } else if (c instanceof JTextField) {
                    model.putString(key, ((JTextField) c).getText());
                } else if (c instanceof JComboBox) {
                    model.putInteger(key, ((JComboBox<?>) c).getSelectedIndex());
                }
            }
            // Every container is walked, keyed or not, so controls nested in panels are found.
            if (c instanceof Container) {
                saveState(model, (Container) c);
            }
        }
        // Always true.
        return true;
    }

    /** Sets each control under root with a dialog action (and each SerializableList) from the settings kept under its key. */
    protected void loadState(DialogDataModel model, Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof SerializableList) {
                SerializableList list = (SerializableList) c;
                Object[] values = model.getArray(list.getActionKey());
                // Only a DefaultListModel is refilled; with no saved items or another model, the
                // list keeps its items.
                if (values != null && list.getModel() instanceof DefaultListModel) {
                    DefaultListModel<Object> items = (DefaultListModel<Object>) list.getModel();
                    items.clear();
                    for (Object v : values) {
                        items.addElement(v);
                    }
                }
                continue;
            }
            String key = actionKey(c);
            if (key != null) {
                // A control is set only where the settings hold a value for its key; otherwise it
                // keeps its value.
                if (c instanceof JToggleButton && model.containsBooleanKey(key)) {
                    ((JToggleButton) c).setSelected(model.getBoolean(key).booleanValue());
                } else if (c instanceof JTextField && model.getString(key) != null) {
                    ((JTextField) c).setText(model.getString(key));
                } else if (c instanceof JComboBox && model.getInteger(key) != null) {
                    int index = model.getInteger(key).intValue();
                    // A saved index past the items, e.g. after the list of choices shrank, is
                    // skipped.
                    if (index < ((JComboBox<?>) c).getItemCount()) {
                        ((JComboBox<?>) c).setSelectedIndex(index);
                    }
                }
            }
            if (c instanceof Container) {
                loadState(model, (Container) c);
            }
        }
    }

    /** The settings key of a control: the key of its dialog action; null where it has none. */
    private static String actionKey(Component c) {
        Action a = null;
        if (c instanceof AbstractButton) {
            a = ((AbstractButton) c).getAction();
        } else if (c instanceof JTextField) {
            a = ((JTextField) c).getAction();
        } else if (c instanceof JComboBox) {
            a = ((JComboBox<?>) c).getAction();
        }
        // Controls whose action is not a ControlAction have no key and are neither saved nor
        // loaded.
        return a instanceof ControlAction ? ((ControlAction) a).getActionKey() : null;
    }

    /** Shows a subdialog (modal); it takes its settings from this dialog's and puts them back on Continue. */
    protected void runSubDialog(BaseSubDialog subDialog) {
        // Placed before showing, because setVisible on a modal dialog returns only once it is
        // closed.
        subDialog.setLocationRelativeTo(this);
        subDialog.setVisible(true);
    }

    /** Whether the settings may be run: a subclass checks them (and tells the user) here. */
    protected boolean okPastePressed() {
        return true;
    }

    /** Whether the dialog is listed for recall (Dialog Recall) once opened. */
    protected boolean canBeRecalled() {
        return true;
    }

    /** Sets the dialog back to its first settings. */
    public void reset() {
        // The kept settings are cleared; before the first show there are no defaults, so the
        // controls are left as they are.
        getDialogDataModel().clear();
        if (mDefaultState != null) {
            loadState(mDefaultState, this);
        }
    }

    /** The command buttons OK, Paste, Reset, Cancel and Help. */
    @Override
    protected JPanel setupCmdButtonPanel() {
        JPanel panel = new JPanel(true);
        mOkButton = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_OK")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                onOk(false);
            }
        });
        mPasteButton = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_PASTE")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                onOk(true);
            }
        });
        mResetButton = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_RESET")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                reset();
            }
        });
        mCancelButton = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_CANCEL")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                setVisible(false);
                // Cancel keeps no settings.
                dispose();
            }
        });
        mHelpButton = new JButton(createHelpAction());
        mHelpButton.setText(ResUtil.getCommonDlgString("IDS_HELP"));
        // Below the controls the buttons form a centred row; beside them a column.
        if (DialogUtil.areCommandButtonsBelow()) {
            panel.setLayout(new FlowLayout(FlowLayout.CENTER, DialogUtil.getMainButtonGap(), 0));
            panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
        } else {
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
        }
        panel.add(mOkButton);
        panel.add(mPasteButton);
        panel.add(mResetButton);
        panel.add(mCancelButton);
        panel.add(mHelpButton);
        // Enter presses OK.
        getRootPane().setDefaultButton(mOkButton);
        DialogUtil.createCmdButtonGroup(panel);
        return panel;
    }

    /**
     * OK (paste false) or Paste: where the settings may be run, they are kept, the syntax is made
     * and handed to the listener, or run (OK) or pasted (Paste) unless paste/execute is off; the
     * dialog then closes.
     */
    protected void onOk(boolean paste) {
        // A refusal leaves the dialog open with nothing saved.
        if (!okPastePressed()) {
            return;
        }
        saveDialogState();
        // The settings are kept before the syntax is made, so they persist even when no syntax
        // results.
        ProcedureDlgMgr.getMgr().savePersistentState(getIActionKey(), getDialogDataModel());
        mGeneratedSyntax = generateSyntax();
        // Set even when the syntax is null or empty.
        DialogInvocationUtil.setGeneratedSyntax(mGeneratedSyntax);
        if (mGeneratedSyntax != null && mGeneratedSyntax.length() > 0) {
            // A listener takes the syntax in place of running or pasting it, for both OK and
            // Paste.
            if (mProcDialogListener != null) {
                mProcDialogListener.postDialog(getIActionKey(), ProcedureDlgMgr.getMgr().getActiveDatasetId(),
                        mGeneratedSyntax, false);
            } else if (mPasteExecuteSyntax && DialogInvocationUtil.isExecPaste()) {
                // Without a listener the syntax is run or pasted only with both flags on;
                // otherwise only setGeneratedSyntax has it.
                if (paste) {
                    SyntaxMgr.getSyntaxMgr().pasteSyntax(mGeneratedSyntax);
                } else {
                    SyntaxMgr.getSyntaxMgr().executeSyntax(mGeneratedSyntax);
                }
            }
        }
        // Past the check the dialog always closes, whether or not any syntax was made.
        setVisible(false);
        dispose();
    }

    public JButton getOkButton() {
        return mOkButton;
    }

    public JButton getPasteButton() {
        return mPasteButton;
    }

    public JButton getResetButton() {
        return mResetButton;
    }

    public JButton getCancelButton() {
        return mCancelButton;
    }

    public JButton getHelpButton() {
        return mHelpButton;
    }

    /** Enables OK and Paste (while the settings are complete enough to run). */
    protected void enableOkPaste(boolean enable) {
        // The buttons exist only once setupCmdButtonPanel has run.
        if (mOkButton != null) {
            mOkButton.setEnabled(enable);
        }
        if (mPasteButton != null) {
            mPasteButton.setEnabled(enable);
        }
    }

    /** The view and command button panels, and the column of option buttons beside the view panel. */
    @Override
    protected void init() {
        super.init();
        Container content = getContentPane();
        // The view panel is moved into a new centre panel so that the option column can sit east
        // of it.
        content.remove(mViewPanel);
        JPanel center = new JPanel(new BorderLayout());
        center.add(mViewPanel, BorderLayout.CENTER);
        center.add(setupOptionsButtonPanel(), BorderLayout.EAST);
        content.add(center, BorderLayout.CENTER);
    }

    /** The column of option buttons (subdialogs) beside the dialog's controls. */
    protected JPanel setupOptionsButtonPanel() {
        mOptionButtonPanel = new JPanel();
        mOptionButtonPanel.setLayout(new BoxLayout(mOptionButtonPanel, BoxLayout.Y_AXIS));
        return mOptionButtonPanel;
    }

    /** Adds an option button to the column, below the ones there. */
    protected void addOptionsPanelButton(JPanel container, JButton button) {
        // The strut goes only between buttons, not above the first; its height is the standard
        // button's top and bottom insets, e.g. 2 and 2 give 4 pixels.
        if (container.getComponentCount() > 0) {
            container.add(Box.createVerticalStrut(DialogUtil.getStandardButtonInsets().top
                    + DialogUtil.getStandardButtonInsets().bottom));
        }
        button.setAlignmentX(Component.CENTER_ALIGNMENT);
        container.add(button);
    }
}
