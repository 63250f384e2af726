/*
 * Lists the servers known to the logon manager in a single-selection table and lets the user log
 * on to one of them. The constructor copies the manager's servers into a list that the table model
 * reads. It then selects the manager's current server, and the selection listener fills the
 * credential fields from it. Each settled row change refills the fields from that server and
 * enables them only for a remote one. OK writes the typed credentials into the chosen server
 * object, makes it the manager's current server, and records it with a true result before closing.
 * Cancel or closing the window leaves both unset.
 */
package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.core.common.LogonMgr;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Server Login: the servers the logon manager knows (name, port, description), the one chosen
 * with the user ID, password and domain to log on with. OK makes the chosen server the current
 * one with those credentials ({@link #getModalResult()} true, {@link #getSelectedServer()} it).
 */
public class LogonDlg extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * A snapshot of the manager's servers, taken once in the constructor. Table rows index it
     * directly, so servers the manager gains later appear only in a new dialog.
     */
    private final List<ServerObject> mServers = new ArrayList<ServerObject>();
    private final JTable mTable;
    private final JTextField mUserField = new JTextField(20);
    private final JPasswordField mPasswordField = new JPasswordField(20);
    private final JTextField mDomainField = new JTextField(20);
    private final JCheckBox mSavePassword = new JCheckBox(text("IDS_RETAIN_PSWD"));
    private boolean mModalResult = false;
    private ServerObject mSelected = null;

    public LogonDlg(Frame owner, boolean modal) {
        super(owner, text("IDS_SERVER_LOGIN"), modal);
        LogonMgr mgr = LogonMgr.getLogonMgr();
        // Reads servers from index 0 up to the first null, so the list stops at the first index
        // the manager has no server for.
        for (int i = 0; mgr.getServer(i) != null; i++) {
            mServers.add(mgr.getServer(i));
        }
        mTable = new JTable(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;
            private final String[] mNames = { text("IDS_SERVER_NAME"), text("IDS_PORT"), text("IDS_DESCRIPTION") };

            public int getRowCount() {
                return mServers.size();
            }

            public int getColumnCount() {
                return mNames.length;
            }

            @Override
            public String getColumnName(int c) {
                return mNames[c];
            }

            public Object getValueAt(int r, int c) {
                ServerObject so = mServers.get(r);
                // Column 0 is the name, 1 the port and 2 the description. A local server shows an
                // empty port, while a remote one on port 8080 shows "8080".
                return c == 0 ? so.getName() : c == 1 ? (so.isLocalServer() ? "" : String.valueOf(so.getPort())) : so.getDesc();
            }
        });
        mTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mTable.getSelectionModel().addListSelectionListener(e -> {
            // Skips intermediate events while the selection is still moving, so the fields are
            // refilled once per settled choice.
            if (!e.getValueIsAdjusting()) {
                showCredentials();
            }
        });
        // The range check lets -1 or an index past the list leave no row selected. Selecting a row
        // fires the listener above, which fills the fields.
        int current = mgr.getCurrentServerIndex();
        if (current >= 0 && current < mServers.size()) {
            mTable.setRowSelectionInterval(current, current);
        }

        JPanel creds = new JPanel(new GridBagLayout());
        creds.setBorder(BorderFactory.createTitledBorder(text("IDS_SRVR_LOGON_SETTINGS")));
        GridBagConstraints gbc = new GridBagConstraints();
        Insets in = new Insets(2, 4, 2, 4);
        DialogUtil.addUsingGBL(creds, new JLabel(text("IDS_USER_ID_COLON")), gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(creds, mUserField, gbc, 1, 0, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(creds, new JLabel(text("IDS_PASSWORD_COLON")), gbc, 0, 1, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(creds, mPasswordField, gbc, 1, 1, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(creds, new JLabel(text("IDS_DOMAIN_COLON")), gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(creds, mDomainField, gbc, 1, 2, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(creds, mSavePassword, gbc, 1, 3, 1, 1, GridBagConstraints.LINE_START, in);

        JButton ok = new JButton(text("IDS_OK"));
        ok.addActionListener(e -> onOk());
        JButton cancel = new JButton(text("IDS_CANCEL"));
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(ok);
        buttons.add(cancel);
        // Enter pressed in the dialog triggers OK.
        getRootPane().setDefaultButton(ok);

        JScrollPane scroll = new JScrollPane(mTable);
        scroll.setPreferredSize(new java.awt.Dimension(420, 140));
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(scroll, BorderLayout.CENTER);
        content.add(creds, BorderLayout.SOUTH);
        getContentPane().add(content, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
    }

    private static String text(String key) {
        return ResUtil.getCommonDlgString(key);
    }

    private ServerObject chosen() {
        int row = mTable.getSelectedRow();
        // getSelectedRow gives -1 when nothing is selected; the range check turns that into null.
        return row >= 0 && row < mServers.size() ? mServers.get(row) : null;
    }

    private void showCredentials() {
        ServerObject so = chosen();
        // Null values stored on the server become empty text. The fields are editable only for a
        // remote server, and are disabled for a local one or none.
        boolean remote = so != null && !so.isLocalServer();
        mUserField.setText(so == null || so.getUserID() == null ? "" : so.getUserID());
        mPasswordField.setText(so == null || so.getPassword() == null ? "" : so.getPassword());
        mDomainField.setText(so == null || so.getDomain() == null ? "" : so.getDomain());
        mUserField.setEnabled(remote);
        mPasswordField.setEnabled(remote);
        mDomainField.setEnabled(remote);
        mSavePassword.setEnabled(remote);
    }

    /** OK: the chosen server becomes the current one with the credentials typed. */
    private void onOk() {
        ServerObject so = chosen();
        // With no row chosen, OK does nothing and the dialog stays open.
        if (so == null) {
            return;
        }
        // A local server keeps its stored credentials; only a remote one takes the typed values.
        if (!so.isLocalServer()) {
            so.setUserID(mUserField.getText().trim());
            so.setPassword(new String(mPasswordField.getPassword()));
            so.setDomain(mDomainField.getText().trim());
            so.setSavePassword(mSavePassword.isSelected());
            // Credentials are used only when the trimmed user ID just set is non-empty.
            so.setUseCredentials(so.getUserID().length() > 0);
        }
        // The chosen object's position in the snapshot, whose indexes were read from the manager
        // in the same order.
        LogonMgr.getLogonMgr().setCurrentServerIndex(mServers.indexOf(so));
        mSelected = so;
        // Set before dispose, so a caller waiting on a modal setVisible sees the result once that
        // call returns.
        mModalResult = true;
        dispose();
    }

    /** Whether the user pressed OK. */
    public boolean getModalResult() {
        return mModalResult;
    }

    /** The server chosen (null where the dialog was cancelled). */
    public ServerObject getSelectedServer() {
        return mSelected;
    }
}
