/*
 * Dialog for Bayesian related-samples inference on normal data, built on the shared normal dialog
 * but with a table of pairs in place of a test variable list. Each row holds a VariablePair, a
 * known-variance flag, the variance, the null test value and the g value. The arrow's orientation
 * decides on each click whether the two source-list selections become a new row or the selected
 * rows are taken out. OK and Paste are enabled exactly when the table has rows; saved rows are put
 * back by loadDialogState, and getDATASyntaxSubsets turns the rows' data into the /PAIR lines.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * Bayesian related-samples inference for normal data (BAYES RELATED): pairs of variables, each
 * pair a row of the table with its known variance (if known), null test value and g value. Two
 * variables selected in the source list are moved in as a pair by the arrow; with the table
 * focused, the arrow takes the selected pairs out. Each pair is a /PAIR subcommand.
 */
public class RelatedSampleBayesianStatsDlg extends BayesianNormalStatsDlg {

    private static final long serialVersionUID = 1L;

    /** Two variables analysed as a pair (the table's first column). */
    public static class VariablePair {
        /**
         * Both members are final, so a pair never changes after it is put in the table.
         */
        private final ISpssVariable mFirst;
        private final ISpssVariable mSecond;

        public VariablePair(ISpssVariable first, ISpssVariable second) {
            mFirst = first;
            mSecond = second;
        }

        public ISpssVariable getFirst() {
            return mFirst;
        }

        public ISpssVariable getSecond() {
            return mSecond;
        }

        @Override
        public String toString() {
            // Text shown in the table's first column, e.g. "pre - post" for variables named pre
            // and post.
            return mFirst.getName() + " - " + mSecond.getName();
        }
    }

    public RelatedSampleBayesianStatsDlg(JFrame parent) {
        super(parent);
        setTitle(getResString("IDS_BAYESIAN_RELATED_SAMPLE_NORMAL"));
    }

    @Override
    public String getIActionKey() {
        return "analyze_bayesian_related_sample";
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_related_normal";
    }

    @Override
    protected String[] getDataTableColumnNames() {
        // The first column holds the pair; the other four match the one-sample dialog, so the same
        // column indexes are read in getDATASyntaxSubsets.
        return new String[] { getResString("IDS_PAIR_VARIABLE_COLUMN"), getResString("IDS_DATA_VARIANCE_KNOWN_COLUMN"),
            getResString("IDS_VARIANCE_VALUE_COLUMN"), getResString("IDS_NULL_TEST_VALUE_COLUMN"),
            getResString("IDS_G_VALUE_COLUMN") };
    }

    /** The analysis choice and the table of pairs beside the sub-dialog buttons (no test variable list). */
    @Override
    protected JPanel createRightPanel() {
        // The table fills the left cell and grows both ways, the analysis choice sits below it,
        // and the button column stays at the top right.
        JPanel right = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        int gap = DialogUtil.getComponentGroupGap();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(right, createDataTablePanel(), gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
            new Insets(0, 0, gap, gap));
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(right, createAnalysisPanel(), gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START,
            new Insets(0, 0, gap, gap));
        gbc.weightx = 0.0;
        JPanel buttons = createSideButtonPanel(false);
        DialogUtil.addUsingGBL(right, buttons, gbc, 1, 0, 1, 1, GridBagConstraints.NORTHEAST, new Insets(10, 20, 0, 10));
        DialogUtil.normalizeButtonWidths(buttons);
        return right;
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        // Registering the table lets the arrow's orientation follow it; the listener below reads
        // that orientation to pick the action.
        mComponentsArrowButton.registerComponents(mDataTable, SpssArrowButton.ButtonOrientation.left);
        mComponentsArrowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Left orientation means take the selected pairs out; any other orientation means
                // add a pair.
                if (mComponentsArrowButton.getArrowOrientation() == SpssArrowButton.ButtonOrientation.left) {
                    removeSelectedPairs();
                }
                else {
                    addSelectedPair();
                }
            }
        });
    }

    /** The two variables selected in the source list become a pair. */
    private void addSelectedPair() {
        List<ISpssVariable> selected = mSrcVarList.getSelectedValuesList();
        // Exactly two selections are needed; one, or three or more, are ignored without a message.
        if (selected.size() != 2) {
            return;
        }
        // The pair keeps the selection order, which for a Swing list is ascending index, so the
        // variable higher in the list comes first.
        addToDataTable(new VariablePair(selected.get(0), selected.get(1)));
    }

    private void removeSelectedPairs() {
        DefaultTableModel model = (DefaultTableModel) mDataTable.getModel();
        int[] rows = mDataTable.getSelectedRows();
        // Rows are removed from the highest index down, because removing a lower row first would
        // shift the later ones; e.g. selected rows 1 and 3 go as 3, then 1.
        for (int i = rows.length - 1; i >= 0; i--) {
            model.removeRow(rows[i]);
        }
        // Emptying the table disables OK and Paste.
        enableOkPaste(model.getRowCount() > 0);
    }

    @Override
    protected void addToDataTable(Object obj) {
        // Anything other than a pair, such as a single variable, is ignored.
        if (!(obj instanceof VariablePair)) {
            return;
        }
        DefaultTableModel model = (DefaultTableModel) mDataTable.getModel();
        // A new row starts with variance unknown, an empty variance, null test value 0 and an
        // empty g value, which writes no ALTERGVALUE.
        model.addRow(new Object[] { obj, Boolean.FALSE, "", "0", "" });
        // The new last row is selected.
        mDataTable.setRowSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
        enableOkPaste(true);
    }

    /** The pairs kept in the settings are shown again. */
    @Override
    protected void loadDialogState() {
        super.loadDialogState();
        DefaultTableModel model = (DefaultTableModel) mDataTable.getModel();
        // Only an empty table is filled, so rows already shown are not added twice; the loop runs
        // over a copy of the saved rows, and each row is copied before it is added.
        if (mVariableDataVector != null && model.getRowCount() == 0) {
            for (Object row : new Vector<Object>(mVariableDataVector)) {
                // Only non-empty Vector rows whose first cell is a pair are restored; any other
                // entry is skipped.
                if (row instanceof Vector && !((Vector<?>) row).isEmpty() && ((Vector<?>) row).get(0) instanceof VariablePair) {
                    model.addRow(new Vector<Object>((Vector<?>) row));
                }
            }
        }
        // OK and Paste follow whether any row was restored.
        enableOkPaste(model.getRowCount() > 0);
    }

    @Override
    public String generateSyntax() {
        DialogDataModel model = getDialogDataModel();
        StringBuffer syntax = SyntaxUtil.startSyntax();
        // The word RELATED follows the main command on the same line.
        syntax.append(SyntaxUtil.getMainCommand("BAYES")).append(" RELATED");
        syntax.append("\n");
        addBayesianBodySyntax(syntax, model);
        syntax.append(SyntaxUtil.terminateSyntax());
        return syntax.toString();
    }

    /** A /PAIR subcommand per pair, with its known variance, null value and g value where given. */
    @Override
    protected String getDATASyntaxSubsets(Vector data) {
        StringBuilder sb = new StringBuilder();
        // With the posterior-only choice, NULLVALUE and ALTERGVALUE are not written.
        boolean distributionOnly = mDistributionRadio.isSelected();
        for (Object o : data) {
            Vector<?> row = (Vector<?>) o;
            // Rows whose first cell is not a pair produce no subcommand.
            if (!(row.get(0) instanceof VariablePair)) {
                continue;
            }
            VariablePair pair = (VariablePair) row.get(0);
            // Only Boolean TRUE counts as known; null or any other value means the variance is not
            // known.
            boolean known = Boolean.TRUE.equals(row.get(COLUMN_VARIANCE));
            String variance = (String) row.get(COLUMN_VARIANCE_VALUE);
            String nullValue = (String) row.get(COLUMN_NULL_TEST_VALUE);
            String gValue = (String) row.get(COLUMN_G_VALUE);
            sb.append("\n").append(SyntaxUtil.getSubCommand("/PAIR"));
            sb.append(" VARIABLES=").append(pair.getFirst().getName()).append(' ').append(pair.getSecond().getName());
            // Example: pair pre and post, known with variance 4, null value 0, empty g, not
            // posterior only, gives /PAIR VARIABLES=pre post VARIANCE=4 NULLVALUE=0.
            if (known && variance != null && variance.length() > 0) {
                sb.append(" VARIANCE=").append(variance);
            }
            if (!distributionOnly) {
                // Null or empty cells add no keyword.
                if (nullValue != null && nullValue.length() > 0) {
                    sb.append(" NULLVALUE=").append(nullValue);
                }
                if (gValue != null && gValue.length() > 0) {
                    sb.append(" ALTERGVALUE=").append(gValue);
                }
            }
        }
        return sb.toString();
    }
}
