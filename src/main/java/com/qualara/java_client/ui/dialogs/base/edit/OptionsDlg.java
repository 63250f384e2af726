/*
 * Shows the option tabs and writes them back to the preferences. addPanel records each OptionPanel
 * in mPanels and puts it on the tabbed pane made in init. applyOptions calls savePrefs on every
 * panel in the order they were added, then turns Apply off through setChanged. A panel reports an
 * edit by calling setChanged(true), which only has an effect once setupCmdButtonPanel has created
 * the Apply button. OK and Apply both go through applyOptions; Cancel only hides and disposes the
 * dialog, so edited values that were not applied are dropped.
 */
package com.qualara.java_client.ui.dialogs.base.edit;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.ui.dialogs.base.edit.res.EditResBundle;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The Options dialog (Edit > Options): a tab for each group of options; OK writes every tab's
 * options to the preferences and closes, Apply writes them, Cancel closes without writing.
 */
public class OptionsDlg extends BaseDialog {
    private static final long serialVersionUID = 1L;

    private JTabbedPane mTabs;
    private final List<OptionPanel> mPanels = new ArrayList<OptionPanel>();
    private JButton mApplyButton;

    public OptionsDlg(Frame parent) {
        super(parent, ResUtil.getString("edit_options"), true,
                ResUtil.getBundle(EditResBundle.getDefaultResourceBundleName(), ResUtil.getLocale()),
                EditResBundle.getImageFolder());
        // The privacy tab reads its values from the options/privacy node under the UI user
        // preferences; its OptionPanel constructor has already run initVars and readPrefs before
        // it is added here.
        addPanel(new PrivacyOptionPanel(this, PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("privacy"),
                getResString("IDS_HELP_US_IMPROVE_TITLE")));
        // Loading a tab's initial values counts as no change, so Apply starts disabled.
        setChanged(false);
        pack();
        setLocationRelativeTo(parent);
    }

    @Override
    protected void init() {
        super.init();
        mTabs = new JTabbedPane();
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        // Fill BOTH with weights of 1 lets the tab pane take all the spare space when the dialog
        // is resized.
        DialogUtil.addUsingGBL(getViewPanel(), mTabs, c, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
                new Insets(0, 0, 0, 0));
    }

    /** Adds a tab of options. */
    public void addPanel(OptionPanel panel) {
        mPanels.add(panel);
        // This uses mTabs, so it must not run before init has created the pane.
        mTabs.addTab(panel.getTabName(), panel);
    }

    /** Whether options changed since they were last written (Apply is enabled while so). */
    public void setChanged(boolean changed) {
        // The button exists only after setupCmdButtonPanel has run, so a call made before then is
        // ignored rather than failing.
        if (mApplyButton != null) {
            mApplyButton.setEnabled(changed);
        }
    }

    /** Writes every tab's options to the preferences. */
    public void applyOptions() {
        for (OptionPanel panel : mPanels) {
            panel.savePrefs();
        }
        // After a save the controls match the stored preferences, so Apply stays off until the
        // next edit.
        setChanged(false);
    }

    @Override
    protected JPanel setupCmdButtonPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, DialogUtil.getMainButtonGap(), 0));
        JButton ok = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_OK")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                applyOptions();
                setVisible(false);
                dispose();
            }
        });
        JButton cancel = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_CANCEL")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                setVisible(false);
                dispose();
            }
        });
        mApplyButton = new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_APPLY")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                applyOptions();
            }
        });
        JButton help = new JButton(createHelpAction());
        help.setText(ResUtil.getCommonDlgString("IDS_HELP"));
        panel.add(ok);
        panel.add(cancel);
        panel.add(mApplyButton);
        panel.add(help);
        // Enter in the dialog triggers OK, so it saves as well as closes.
        getRootPane().setDefaultButton(ok);
        return panel;
    }

    /** Shows the help of the tab shown; a tab with a blank topic has none. */
    public void doHelp() {
        Component tab = mTabs.getSelectedComponent();
        if (tab instanceof OptionPanel) {
            String id = ((OptionPanel) tab).getDialogHelpID();
            // A null or empty help ID means the tab has no topic and nothing is shown; a selected
            // component that is not an OptionPanel is skipped as well.
            if (id != null && id.length() > 0) {
                StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, id);
            }
        }
    }
}
