/*
 * A non-modal dialog with three tabs, each holding one field, and a Go button that acts on the tab
 * currently shown: a case number selects that row, a variable chosen from the list selects its
 * column, and an imputation number selects the first row whose imputation variable holds it. The
 * variable list is filled once from the frame's data source; closing the dialog tells the frame to
 * forget it.
 */
package com.qualara.java_client.ui.dialogs.documents.data;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.data.DataView;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The Go To dialog of a data window: to a case by its number, to a variable by its name, or to the
 * first case of an imputation; Go selects it in the data view.
 */
public class GoToDataDlg extends JDialog {
    private static final long serialVersionUID = 1L;

    /** The variable that numbers the imputations of a multiply imputed data set. */
    private static final String IMPUTATION_VARIABLE = "Imputation_";

    private final DataFrame mFrame;
    private final JTabbedPane mTabs = new JTabbedPane();
    private final JTextField mCase = new JTextField(10);
    private final JComboBox<String> mVariable = new JComboBox<String>();
    private final JTextField mImputation = new JTextField(10);

    public GoToDataDlg(DataFrame frame, int initialTab) {
        super(frame, ResUtil.getString("edit_goto_case"), false);
        mFrame = frame;
        ISpssDataSrc src = frame.getDataSource();
        // Names are added in column order, so a combo index is also the column index that go
        // passes to selectAndScrollToVariable.
        for (int i = 0; src != null && i < src.columnCount(); i++) {
            mVariable.addItem(src.getVariable(i).getName());
        }
        mTabs.addTab(ResUtil.getString("IDS_GOTO_CASE_TAB"), row(ResUtil.getString("IDS_GOTO_CASE_NUMBER"), mCase));
        mTabs.addTab(ResUtil.getString("IDS_GOTO_VARIABLE_TAB"), row(ResUtil.getString("IDS_GOTO_VARIABLE"), mVariable));
        mTabs.addTab(ResUtil.getString("IDS_GOTO_IMPUTATION_TAB"), row(ResUtil.getString("IDS_GOTO_IMPUTATION"), mImputation));
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_GOTO_GO")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                go();
            }
        }));
        buttons.add(new JButton(new AbstractAction(ResUtil.getCommonDlgString("IDS_CLOSE")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        }));
        getContentPane().add(mTabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // windowClosed fires once the dialog is disposed, so the frame drops its reference only
        // after the dialog is gone.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                mFrame.clearGoToDialog();
            }
        });
        setActiveTab(initialTab);
        pack();
        setLocationRelativeTo(frame);
    }

    private static JPanel row(String label, java.awt.Component field) {
        JPanel p = new JPanel();
        p.add(new JLabel(label));
        p.add(field);
        return p;
    }

    public void setActiveTab(int tab) {
        // A tab index outside 0 to 2 is ignored and the tab shown stays.
        if (tab >= 0 && tab < mTabs.getTabCount()) {
            mTabs.setSelectedIndex(tab);
        }
    }

    /** Selects the case, the variable or the imputation's first case asked for. */
    public void go() {
        DataView view = mFrame.getDataView();
        ISpssDataSrc src = mFrame.getDataSource();
        if (src == null) {
            return;
        }
        switch (mTabs.getSelectedIndex()) {
        case 0:
            // Case numbers are 1-based: case 5 passes the range check when the data set has at
            // least 5 cases and selects row 4; text that does not parse gives -1 and is ignored.
            int caseNumber = number(mCase.getText());
            if (caseNumber >= 1 && caseNumber <= src.rowCount()) {
                view.setActiveView(0);
                // The current column is kept; with none selected getSelectedColumn is -1, so
                // column 0 is used.
                int col = Math.max(0, view.getDataTable(0).getSelectedColumn());
                view.doSelectCells(col, col, caseNumber - 1, caseNumber - 1);
            }
            break;
        case 1:
            int index = mVariable.getSelectedIndex();
            if (index >= 0) {
                view.selectAndScrollToVariable(0, index);
            }
            break;
        default:
            int imputation = number(mImputation.getText());
            int impCol = src.findVarIndex(IMPUTATION_VARIABLE);
            // Nothing happens when the data set has no imputation variable or the text does not
            // parse.
            if (impCol < 0 || imputation < 0) {
                return;
            }
            view.setActiveView(0);
            // Rows are scanned from the top and each value is read as a number and truncated, so a
            // cell showing 2.0 matches imputation 2; only the first match is selected, and nothing
            // is when no row matches.
            for (int row = 0; row < view.getDataTable(0).getRowCount(); row++) {
                Object v = view.getDataTable(0).getValueAt(row, impCol);
                if (v != null && number(v.toString()) == imputation) {
                    view.doSelectCells(impCol, impCol, row, row);
                    return;
                }
            }
        }
    }

    /**
     * Parsing as a double accepts text such as 3.0 or 3.9, both truncated to 3; blank or
     * non-numeric text gives -1.
     */
    private static int number(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
