/*
 * Builds the consent page of the options dialog: a wrapped read-only message, a consent check box
 * and a link label that opens the privacy policy in a browser, stacked inside a titled group at
 * the top left. readPrefs loads the check box from UserInfoUtil.isConsented and savePrefs writes
 * its state back through UserInfoUtil.setConsented, so the stored consent flag is the only setting
 * the panel reads or writes. initVars must run before the prefs methods, because it creates the
 * check box they use, and it also builds the layout and tab order.
 */
package com.qualara.java_client.ui.dialogs.base.edit;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.nps_feedless.UserInfoUtil;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Class to display Consent options in Tools->Options
 */
public class PrivacyOptionPanel extends OptionPanel {
    private JPanel mConsentPanel;
    private JCheckBox mConsentCheck;
    private JTextArea mMessageArea;
    /**
     * Resource text for the explanation, kept alongside the text area that displays it.
     */
    private String mMessage;
    private JLabel mPolicyLinkLabel;

    /**
     * Constructor for the helper dialog
     *
     * @param dlg     the options dialog which is a result from Tools Options menu
     * @param prefs   Preferences
     * @param dlgName the string title of the dialog
     */
    public PrivacyOptionPanel(OptionsDlg dlg, Preferences prefs, String dlgName) {
        super(dlg, prefs, dlgName);
    }

    /**
     * Returns the dialog's help topic id.
     * For this dialog blank must be returned in order to disable the help button.
     *
     * @return String the dialog's help topic id
     */
    @Override
    public String getDialogHelpID() {
        return "";
    }

    /**
     * Initialize all the componets
     */
    @Override
    protected void initVars() {
        mConsentCheck = DialogUtil.createCheckBox(mOptionDialog, "IDS_ALLOW_SHARE",this);
        mMessage = getResString("IDS_HELP_US_IMPROVE_CONTENT");
        mMessageArea = new JTextArea(mMessage);
        mMessageArea.setText(mMessage);
        mMessageArea.setBorder(new EmptyBorder(1, 1, 1, 1));
        // Four rows fix the preferred height at four lines whatever the message length; wrapping
        // by word keeps long text inside the group's width instead of widening the page.
        mMessageArea.setRows(4);
        mMessageArea.setOpaque(false);
        // Focusable yet not editable, so keyboard users can tab onto the message and read it,
        // which is why it heads the tab order.
        mMessageArea.setFocusable(true);
        mMessageArea.setEditable(false);
        mMessageArea.setLineWrap(true);
        mMessageArea.setWrapStyleWord(true);

        mPolicyLinkLabel = new JLabel();
        // The empty anchor only gives the label link styling; a plain JLabel does not follow
        // hyperlinks, so clicks are handled by the mouse listener below.
        mPolicyLinkLabel.setText("<html><a href=''>" + ResUtil.getCommonDlgString("IDS_INSTRUMENTATION_PRIVACY_POLICY") + "</a></html>");
        mPolicyLinkLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        mPolicyLinkLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                UserInfoUtil.openBrowser(UserInfoUtil.npsActionType.IBM_POLICY_LINK);
            }
        });

        // Both calls depend on the three components created above: addComponents places them, and
        // setTabTraversal lists them.
        addComponents();
        setTabTraversal();
    }
    
    /**
     * Add components to the content panel of the dialog
     */
    private void addComponents() {
        // Zero weights keep the consent group at its preferred size; only the two filler panels
        // get weight and absorb spare space.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        int anchor = GridBagConstraints.FIRST_LINE_START;
        Insets insets = new Insets(DialogUtil.getComponentGroupGap(), 0, 0, 0);
        JPanel unused1 = new JPanel();
        JPanel unused2 = new JPanel();

        mConsentPanel = setUpConsentPanel();
        // The group sits at column 0, row 0, spanning two columns.
        OptionsUtil.addUsingGBL(this, mConsentPanel, gbc, 0, 0, 2, 1, anchor, insets);

        // The filler in row 1 takes all extra height, which pins the consent group to the top.
        gbc.weighty = 1.0;
        OptionsUtil.addUsingGBL(this, unused2, gbc, 0, 1, 2, 1, anchor, insets);

        // The filler in column 2 spans both rows and takes all extra width, so the group stays at
        // the left edge.
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        OptionsUtil.addUsingGBL(this, unused1, gbc, 2, 0, 1, 2, anchor, insets);
    }

    /**
     * Method to setup the consent data panel
     *
     * @return JPanel panel with user info details
     */
    private JPanel setUpConsentPanel() {
        JPanel userPanel = new JPanel(new GridBagLayout());
        TitledBorder usrBorder;
        usrBorder = new TitledBorder(mOptionDialog.getResString("IDS_HELP_US_IMPROVE_TITLE"));
        PrefsMgr.getPrefsMgr().getUIUserPrefs().node("doc_types/dataeditor")
                .get("font_family", PrefDefaults.DEF_DE_FONT_FAMILY);

        userPanel.setBorder(usrBorder);

        GridBagConstraints consentConstraints = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;
        consentConstraints.fill = GridBagConstraints.HORIZONTAL;
        consentConstraints.weightx = 1.0;
        consentConstraints.weighty = 0.0;

        // The same group-box inner margin applies on all four sides of each row.
        Insets consentInsets = new Insets(DialogUtil.getGroupBoxInnerMargin(),
                DialogUtil.getGroupBoxInnerMargin(), DialogUtil.getGroupBoxInnerMargin(),
                DialogUtil.getGroupBoxInnerMargin());

        // Rows 0 to 2 hold message, check box and link; weightx 1 with horizontal fill stretches
        // each to the group's width.
        OptionsUtil.addUsingGBL(userPanel, mMessageArea, consentConstraints, 0, 0, 1, 1,
                anchor, consentInsets);
        OptionsUtil.addUsingGBL(userPanel, mConsentCheck, consentConstraints, 0, 1, 1, 1,
                anchor, consentInsets);
        OptionsUtil.addUsingGBL(userPanel, mPolicyLinkLabel, consentConstraints, 0, 2, 1, 1,
                anchor, consentInsets);
        return userPanel;
    }

    /**
     * Focus order is message, check box, link, then the enclosing dialog's command buttons in the
     * order their panel holds them; mComponentOrder is inherited.
     */
    private void setTabTraversal() {
        mComponentOrder.add(mMessageArea);
        mComponentOrder.add(mConsentCheck);
        mComponentOrder.add(mPolicyLinkLabel);
        mComponentOrder.addAll(Arrays.asList(mOptionDialog.getCmdButtonPanel().getComponents()));
    }

    /**
     * reads the Consent content data from preferences.
     */
    @Override
    protected void readPrefs() {
        // The check box mirrors the stored flag each time prefs are read, so unsaved toggles are
        // discarded.
        boolean isConsented = UserInfoUtil.isConsented();
        mConsentCheck.setSelected(isConsented);
    }

    /**
     * save the Consent content data in preferences.
     */
    @Override
    protected void savePrefs() {
        UserInfoUtil.setConsented(mConsentCheck.isSelected());
    }

    /**
     * Not used by this panel.
     */
    @Override
    protected int getId() {
        return 0;
    }
}
