/*
 * Keeps three string list models: the data set's variables still free, and those put in the rows
 * and in the columns. The Move buttons take selected variables out of the free list into rows or
 * columns. Settings are saved from these models and restored into them, together with the title,
 * and generateSyntax joins rows and columns into the CTABLES command. A listener on the rows model
 * alone switches OK and Paste on whenever at least one row variable is present.
 */
package com.qualara.java_client.ui.dialogs.ctables;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The Custom Tables dialog: on its Table tab the variables of the active data set are put into the
 * rows and the columns of the table; on its Titles tab the table gets a title. Its syntax is
 * CTABLES /TABLE rows [BY columns] [/TITLES TITLE='title']. OK and Paste need a row variable.
 */
public class CTablesMainDlg extends BaseProcedureDialog implements ListDataListener {
    private static final long serialVersionUID = 1L;

    private static final String ROWS_KEY = "CTABLES_ROWS";
    private static final String COLUMNS_KEY = "CTABLES_COLUMNS";
    private static final String TITLE_KEY = "CTABLES_TITLE";

    /** The option tabs (Table, Titles). */
    protected JTabbedPane mTabbedPane;

    /**
     * These models are assigned only in init, yet the constructor reads mRows right after super
     * returns, which needs init to have run from the base constructor; an initializer on these
     * fields would run afterwards and replace the models init built.
     */
    private DefaultListModel<String> mVariables;
    private DefaultListModel<String> mRows;
    private DefaultListModel<String> mColumns;
    private JList<String> mVariableList;
    private JList<String> mRowList;
    private JList<String> mColumnList;
    private JTextField mTitleField;

    public CTablesMainDlg(JFrame parent) {
        super(parent, false, CommonDlgResBundle.getDefaultResourceBundleName(), CommonDlgResBundle.getImageFolder());
        setTitle(getResString("IDS_CTABLES_TITLE"));
        // The listener only reacts to later changes, so the buttons' first state is set here from
        // whatever rows are present now.
        enableOkPaste(mRows.size() > 0);
        pack();
        setLocationRelativeTo(getParent());
    }

    @Override
    public String getIActionKey() {
        return "analyze_tables_cust_tables";
    }

    @Override
    public String getDialogHelpID() {
        return "idh_ctables";
    }

    @Override
    protected void init() {
        super.init();
        mVariables = new DefaultListModel<String>();
        mRows = new DefaultListModel<String>();
        mColumns = new DefaultListModel<String>();
        mVariableList = new JList<String>(mVariables);
        mRowList = new JList<String>(mRows);
        mColumnList = new JList<String>(mColumns);
        mTitleField = new JTextField(30);
        // Only the rows model is listened to, so column changes never affect OK and Paste.
        mRows.addListDataListener(this);
        loadVariables();

        mTabbedPane = new JTabbedPane();
        mTabbedPane.addTab(getResString("IDS_CTABLES_TABLE_TAB"), makeTablePanel());
        JPanel titles = new JPanel();
        titles.add(new JLabel(getResString("IDS_CTABLES_TITLE_LABEL")));
        titles.add(mTitleField);
        mTabbedPane.addTab(getResString("IDS_CTABLES_TITLES_TAB"), titles);
        addMainViewComponents(getViewPanel());
    }

    /** Puts the option tabs into the dialog's view panel. */
    protected void addMainViewComponents(JPanel baseScrollPaneViewPanel) {
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        DialogUtil.addUsingGBL(baseScrollPaneViewPanel, mTabbedPane, c, 0, 0, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 0));
    }

    private JPanel makeTablePanel() {
        JPanel panel = new JPanel(new GridLayout(1, 3, DialogUtil.getComponentGroupGap(), 0));
        panel.add(titled(new JScrollPane(mVariableList), "IDS_CTABLES_VARIABLES"));
        JPanel rows = titled(new JScrollPane(mRowList), "IDS_CTABLES_ROWS");
        rows.add(new JButton(new MoveAction("IDS_CTABLES_TO_ROWS", mRows)), java.awt.BorderLayout.SOUTH);
        panel.add(rows);
        JPanel columns = titled(new JScrollPane(mColumnList), "IDS_CTABLES_COLUMNS");
        columns.add(new JButton(new MoveAction("IDS_CTABLES_TO_COLUMNS", mColumns)), java.awt.BorderLayout.SOUTH);
        panel.add(columns);
        return panel;
    }

    private JPanel titled(JScrollPane list, String key) {
        JPanel p = new JPanel(new java.awt.BorderLayout());
        p.setBorder(BorderFactory.createTitledBorder(getResString(key)));
        p.add(list, java.awt.BorderLayout.CENTER);
        return p;
    }

    /** Moves the variables selected in the variable list to a list of the table. */
    private class MoveAction extends AbstractAction {
        private static final long serialVersionUID = 1L;
        private final DefaultListModel<String> mTarget;

        MoveAction(String key, DefaultListModel<String> target) {
            super(getResString(key));
            mTarget = target;
        }

        public void actionPerformed(ActionEvent e) {
            // getSelectedValuesList gives a separate list, so removing from the free model inside
            // the loop does not disturb the iteration; each selected name leaves the free list and
            // is appended to the target in selection order.
            for (String name : mVariableList.getSelectedValuesList()) {
                mVariables.removeElement(name);
                mTarget.addElement(name);
            }
        }
    }

    /** The variables of the active data set, in file order. */
    private void loadVariables() {
        // Without an active data set or its data source, the free list stays empty.
        LocallyUniqueId id = ProcedureDlgMgr.getMgr().getActiveDatasetId();
        ISpssDataSrc src = id == null ? null : DataMgr.getDataMgr().getDataSource(id);
        if (src != null) {
            for (int i = 0; i < src.columnCount(); i++) {
                mVariables.addElement(src.getVariable(i).getName());
            }
        }
    }

    /** The variables of the rows (or columns) set the settings kept (those the data set still has). */
    @Override
    protected void loadDialogState() {
        DialogDataModel ddm = getDialogDataModel();
        // Rows load before columns, and a name is moved only if it is still free, so a name stored
        // in both arrays lands in rows, and a name the data set no longer has is dropped.
        load(ddm.getArray(ROWS_KEY), mRows);
        load(ddm.getArray(COLUMNS_KEY), mColumns);
        String title = ddm.getString(TITLE_KEY);
        mTitleField.setText(title == null ? "" : title);
    }

    private void load(Object[] names, DefaultListModel<String> target) {
        // A key never saved gives null, which leaves the target list as it is.
        if (names == null) {
            return;
        }
        for (Object name : names) {
            if (mVariables.removeElement(name)) {
                target.addElement((String) name);
            }
        }
    }

    @Override
    protected void saveDialogState() {
        DialogDataModel ddm = getDialogDataModel();
        // The arrays keep the lists' order, which loadDialogState later replays.
        ddm.putArray(ROWS_KEY, mRows.toArray());
        ddm.putArray(COLUMNS_KEY, mColumns.toArray());
        ddm.putString(TITLE_KEY, mTitleField.getText());
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing rows fires intervalRemoved, which turns OK and Paste off; the free list is
        // cleared before reloading so its variables are not added twice.
        mRows.clear();
        mColumns.clear();
        mVariables.clear();
        mTitleField.setText("");
        loadVariables();
    }

    @Override
    public String generateSyntax() {
        // Example: rows age and sex, column region, title Sales gives CTABLES, then a line "
        // /TABLE age + sex BY region", then "  /TITLES TITLE=" followed by the title as
        // CharacterUtil.smartQuote quotes it, then a period and a line break. With no rows the
        // TABLE line has nothing after it, which is why OK and Paste wait for a row.
        StringBuffer syntax = SyntaxUtil.startSyntax();
        syntax.append(SyntaxUtil.getMainCommand("CTABLES")).append("\n");
        syntax.append(SyntaxUtil.getSubCommand("/TABLE ")).append(join(mRows, " + "));
        if (mColumns.size() > 0) {
            syntax.append(" BY ").append(join(mColumns, " + "));
        }
        // A title of only spaces trims to empty and leaves out the TITLES line.
        String title = mTitleField.getText().trim();
        if (title.length() > 0) {
            syntax.append("\n").append(SyntaxUtil.getSubCommand("/TITLES TITLE=")).append(CharacterUtil.smartQuote(title));
        }
        syntax.append(SyntaxUtil.terminateSyntax());
        return syntax.toString();
    }

    /**
     * An empty model gives an empty string; a, b, c joined with " + " gives "a + b + c".
     */
    private static String join(DefaultListModel<String> names, String sep) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                s.append(sep);
            }
            s.append(names.get(i));
        }
        return s.toString();
    }

    /**
     * All three list events recompute the same rule from the rows model's size.
     */
    public void intervalAdded(ListDataEvent e) {
        enableOkPaste(mRows.size() > 0);
    }

    public void intervalRemoved(ListDataEvent e) {
        enableOkPaste(mRows.size() > 0);
    }

    public void contentsChanged(ListDataEvent e) {
        enableOkPaste(mRows.size() > 0);
    }
}
