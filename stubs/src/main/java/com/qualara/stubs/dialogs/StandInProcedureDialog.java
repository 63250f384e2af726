// Stand-in for the procedure dialogs that this source tree doesn't hold: one plain dialog that each of their classes extends.
package com.qualara.stubs.dialogs;

import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A plain stand-in for the procedure dialogs of the client that this source tree doesn't hold
 * (rebuilt as the dialogs here are, they would outgrow their callers many times over). It is made
 * of the controls the dialogs here use: the source list of the active data set's variables, one
 * target list per role of the command with its arrow button, and the command buttons, OK, Paste,
 * Reset and Cancel, and the dialog recall of BaseProcedureDialog and the ProcedureDlgMgr. It is
 * titled with the action's name. OK and Paste are enabled once each role holds a variable; the
 * syntax is the command's template with each role's variables in its place. A subclass gives only
 * the action key, the template and the roles.
 */
public abstract class StandInProcedureDialog extends BaseProcedureDialog implements ListDataListener {
    private static final long serialVersionUID = 1L;

    private final String mActionKey;
    private final String mTemplate;
    private final SrcVariableList mSrcVarList;
    private final TargetVariableList[] mRoleLists;

    /**
     * @param owner the owner frame (the constructor both loaders call passes it on)
     * @param actionKey the action key that getIActionKey returns (the first in the list where one class serves several)
     * @param numericOnly whether the source list offers only numeric variables (as DESCRIPTIVES needs), else all
     * @param template the command, where {0}, {1}, ... stand for the variables of each role, space-separated
     * @param roles the roles' labels (plain text), one target list each, in the order of the template's placeholders;
     *              every role is required: OK and Paste are enabled once each role holds a variable
     */
    protected StandInProcedureDialog(JFrame owner, String actionKey, boolean numericOnly, String template, String... roles) {
        super(owner, false, CommonDlgResBundle.getDefaultResourceBundleName(), CommonDlgResBundle.getImageFolder());
        mActionKey = actionKey;
        mTemplate = template;
        setTitle(ResUtil.getString(actionKey));

        mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
        if (numericOnly) {
            mSrcVarList.addVarFilter(new SpssVarFilter(0, false));
        }
        mSrcVarList.loadFromActiveDataset();
        JPanel p = getViewPanel();
        GridBagConstraints gbc = new GridBagConstraints();
        JScrollPane srcPane = new JScrollPane(mSrcVarList);
        srcPane.setPreferredSize(new Dimension(DialogUtil.getVarListWidth() + 20, srcPane.getPreferredSize().height));
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        DialogUtil.addUsingGBL(p, srcPane, gbc, 0, 0, 1, Math.max(2 * roles.length, 1), GridBagConstraints.FIRST_LINE_START, null);

        mRoleLists = new TargetVariableList[roles.length];
        for (int i = 0; i < roles.length; i++) {
            TargetVariableList list = new TargetVariableList(TargetVariableList.TargetListType.normal);
            list.setIdentifier(roles[i]);
            list.setVisibleRowCount(4);
            list.getModel().addListDataListener(this);
            ArrowButton arrow = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
            arrow.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
            arrow.registerVariableList(list, SpssArrowButton.ButtonOrientation.left);
            JLabel label = new JLabel(roles[i]);
            label.setLabelFor(list);
            JScrollPane pane = new JScrollPane(list);
            pane.setPreferredSize(new Dimension(DialogUtil.getVarListWidth(), pane.getPreferredSize().height));

            gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            DialogUtil.addUsingGBL(p, arrow, gbc, 1, 2 * i + 1, 1, 1, GridBagConstraints.CENTER, DialogUtil.getArrowButtonInsets());
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            DialogUtil.addUsingGBL(p, label, gbc, 2, 2 * i, 1, 1, GridBagConstraints.LAST_LINE_START, DialogUtil.getStandardControlInsets());
            DialogUtil.addUsingGBL(p, pane, gbc, 2, 2 * i + 1, 1, 1, GridBagConstraints.FIRST_LINE_START, DialogUtil.getStandardControlInsets());
            mRoleLists[i] = list;
        }
        updateOkPaste();
        pack();
        setLocationRelativeTo(getParent());
    }

    public String getIActionKey() {
        return mActionKey;
    }

    /** The template with the variables of each role in place of its {n}. */
    public String generateSyntax() {
        String syntax = mTemplate;
        for (int i = 0; i < mRoleLists.length; i++) {
            syntax = syntax.replace("{" + i + "}", mRoleLists[i].getVariablesStringList());
        }
        return syntax;
    }

    /** The source list with all its variables again, and the roles empty. */
    public void reset() {
        super.reset();
        mSrcVarList.loadFromActiveDataset();
        for (TargetVariableList list : mRoleLists) {
            list.getModel().removeAll();
        }
    }

    /** Enables OK and Paste while each role holds a variable. */
    private void updateOkPaste() {
        boolean complete = true;
        for (TargetVariableList list : mRoleLists) {
            complete &= list.getModel().getSize() > 0;
        }
        enableOkPaste(complete);
    }

    public void intervalAdded(ListDataEvent e) {
        updateOkPaste();
    }

    public void intervalRemoved(ListDataEvent e) {
        updateOkPaste();
    }

    public void contentsChanged(ListDataEvent e) {
        updateOkPaste();
    }
}
