/*
 * A dialog that builds a SORT VARIABLES command from one of the columns currently shown in the
 * data editor's Variable View, sorted ascending or descending. The constructor builds the controls
 * in initialize and only then attaches the listeners, which route every list, checkbox and text
 * change through updateCommandButtons to enable or disable OK/Paste. When the save-order box is
 * checked, okPastePressed first validates the attribute name and confirms any overwrite. It then
 * calls saveCurrentVarOrder, which stamps each variable with its current position under that
 * custom attribute, shows the attribute as a Variable View column and sends the changes to the
 * data manager.
 */
package com.qualara.java_client.ui.dialogs.documents.data;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.VarNameValidator;
import com.qualara.java_client.core.documents.data.dictionary.DatasourceAttributes;
import com.qualara.java_client.core.documents.data.dictionary.ExtensionType;
import com.qualara.java_client.core.documents.data.dictionary.IDatasourceAttributes;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.controls.StringTextField;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.data.VarViewTable;
import com.qualara.java_client.ui.doc_types.data.VarViewTableModel;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own listener for list selection, the save-order checkbox and edits to the
 * attribute-name text.
 */
public class SortVariableViewDlg extends BaseProcedureDialog implements ListSelectionListener, ActionListener,
        DocumentListener {

    /**
     * The data editor frame designated for DE_DOC at construction time; it supplies both the data
     * set id and the Variable View table, and the cast requires it to be a DataFrame.
     */
    private DataFrame mFrame;
    private JList mAttributeList;
    private JRadioButton mAscendingRadio;
    private JCheckBox mSaveOrderCheck;
    private JLabel mAttrLabel;
    private StringTextField mAttrNameField;

    public SortVariableViewDlg(JFrame theParent) throws HeadlessException {
        super(theParent, ResUtil.getCommonDlgString("IDS_SVV_TITLE"), false,
                CommonDlgResBundle.getDefaultResourceBundleName(), CommonDlgResBundle.getImageFolder());
        // Must be set before initialize, because getListAttributes reads the Variable View table
        // through this frame.
        mFrame = (DataFrame) SpssFrameMgr.getSpssFrameMgr().getDesignatedFrame(DocType.DE_DOC);
        initialize();
        pack();
        setLocationRelativeTo(getParent());
        // Runs before the listeners are attached, so the text field starts greyed out to match the
        // unchecked save box.
        updateTextFieldEnable();
        mAttributeList.addListSelectionListener(this);
        mSaveOrderCheck.addActionListener(this);
        mAttrNameField.getDocument().addDocumentListener(this);
    }

    @Override
    public String generateSyntax() {
        String selOption = "";
        Object selObject = mAttributeList.getSelectedValue();
        if (selObject instanceof ListAttr) {
            selOption = "SORT VARIABLES BY ";
            String selUpper = "";
            String selStr = ((ListAttr) selObject).getAttrId();
            // Ids starting with "@" are custom attributes, so the prefix is dropped and the name
            // keeps its case; built-in column ids are uppercased instead.
            if (selStr.startsWith("@")) {
                selUpper = "ATTRIBUTE " + selStr.substring(1);
            } else {
                selUpper = selStr.toUpperCase();
            }
            // The built-in Type column maps to the FORMAT keyword; a custom "@TYPE" already became
            // "ATTRIBUTE TYPE" and does not match here.
            if (selUpper.equals("TYPE"))
                selUpper = "FORMAT";

            selOption += selUpper;
            String ascDesc = "(";
            ascDesc += mAscendingRadio.isSelected() ? "A" : "D";
            ascDesc += ")";
            selOption += " " + ascDesc + ".\n";
        }
        return selOption;
    }

    public String getIActionKey() {
        return "data_sort_variables";
    }

    public String getDialogHelpID() {
        return "idh_sort_variable_view";
    }

    /**
     * Extra work happens only when the base validation passes and the save box is checked;
     * otherwise the base result is returned unchanged.
     */
    public boolean okPastePressed() {

        boolean isValid = super.okPastePressed();

        if (isValid && mSaveOrderCheck.isSelected()) {
            ISpssDataSrc dataSrc = DataMgr.getDataMgr().getDataSource(mFrame.getDatasetId());
            // The short-circuit means the name is validated only when a data source exists.
            // isValidAttrName shows its own message, while a missing data source fails with no
            // message.
            if (null != dataSrc && isValidAttrName()) {
                String attrName = mAttrNameField.getText();

                boolean isAttrInUse = false;

                // Stops at the first variable that already has a non-empty value list under this
                // name.
                int colCnt = dataSrc.columnCount();
                for (int ii = 0; ii < colCnt; ii++) {
                    ISpssVariable iVar = dataSrc.getVariable(ii);

                    IDatasourceAttributes atrrs = iVar.getAttributes();
                    Vector vs = atrrs.values(attrName);
                    if (vs != null && (vs.size() > 0)) {
                        isAttrInUse = true;
                        break;
                    }
                }

                if (isAttrInUse) {
                    // The message template receives the attribute name twice. Any answer other
                    // than OK (0) makes the method return false and skips the save.
                    int yesNo = SpssAlertOptionPane.showConfirmDialog(this, String.format(
                            getResString("ERR_ATTR_IN_USE_QUERY"), attrName, attrName),
                            VersionInfo.getAppVersionString(), SpssAlertOptionPane.OptionType.OK_CANCEL_OPTION);
                    // 0 means the user confirmed with OK
                    if (yesNo != 0) {
                        isValid = false;
                    }
                }

                if (isValid) {
                    saveCurrentVarOrder(dataSrc, attrName);
                }
            } else {
                isValid = false;
            }

        }

        return isValid;
    }

    /**
     * Each variable gets a one-element value vector holding its 1-based position, zero-padded to
     * the width of the largest position so that a text sort matches the numeric order. For
     * example, 150 variables use "%03d", giving "001" through "150".
     */
    private void saveCurrentVarOrder(ISpssDataSrc dataSrcIn, String attrName) {

        int numVars = dataSrcIn.columnCount();

        String fmt = "%d";

        // With 10 variables "%02d" yields "01".."10", while 9 or fewer use plain "%d". Padding
        // widths go up to five digits.
        if (numVars > 9999)
            fmt = "%05d";
        else if (numVars > 999)
            fmt = "%04d";
        else if (numVars > 99)
            fmt = "%03d";
        else if (numVars > 9)
            fmt = "%02d";

        Vector vars = new Vector();
        for (int ii = 0; ii < numVars; ii++) {
            ISpssVariable iVar = dataSrcIn.getVariable(ii);

            IDatasourceAttributes attrs = iVar.getAttributes();

            Vector vecVals = new Vector();
            vecVals.add(String.format(fmt, ii + 1));

            // Replaces any values already stored under this name, which is why okPastePressed asks
            // before overwriting.
            attrs.put(attrName, vecVals);
            // Collects every variable so that all of them go out in one modify message below.
            vars.add(iVar);
        }
        
        // 1 is the variable view table
        VarViewTable varViewTable = (VarViewTable) mFrame.getDataView().getDataTable(1);
        // The model's displayed-attributes vector is the same list getListAttributes turns into
        // the dialog's entries.
        VarViewTableModel model = (VarViewTableModel) varViewTable.getModel();
        // Add the attr name to the variable view
        Vector displayedAttrs = model.getDisplayedAttributes();

        // Custom attribute columns are listed with an "@" prefix, the same form generateSyntax
        // strips.
        String rawAttr = "@" + attrName;
        // The column list is only extended and persisted when the attribute is not already
        // displayed. The vector is changed in place and then stored under "$VariableView2" in the
        // data set's attributes.
        if (displayedAttrs.indexOf(rawAttr) == -1) {
            displayedAttrs.add(rawAttr);
            
            // Save the new attributes to the datasource
            IDatasourceAttributes iAttrs = dataSrcIn.getAttributes();

            boolean addAttrsToDataSrc = false;
            // If the data set has no attribute set yet, a new one is created and attached;
            // otherwise the existing object is updated in place.
            if (iAttrs == null) {
                iAttrs = new DatasourceAttributes();
                addAttrsToDataSrc = true;
            }

            iAttrs.put("$VariableView2", displayedAttrs);

            if (addAttrsToDataSrc) {
                dataSrcIn.setAttributes(iAttrs);
            }

            // Refreshes the table so that the new column appears.
            varViewTable.updateDisplayedAttributes();

            LocallyUniqueId dsId = dataSrcIn.getDataSetId();

            // Sends the string form of the data set attributes to the data manager as a data set
            // attributes extension.
            DataMgr.getDataMgr().sendDataSrcExtensionsMsg(dsId, iAttrs.toString(),
                    ExtensionType.kDatasetAttributes, 1);
        }
        
        // Runs whether or not the column was new, so every variable's position value is always
        // sent.
        dataSrcIn.setModified(true);
        DataMgr.getDataMgr().sendModifyVarsMsg(dataSrcIn.getDataSetId(), vars,
                false);
        
        // The undo history is cleared, so Variable View edits made before this point can no longer
        // be undone.
        mFrame.getUndoManager().discardAllEdits();
        
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent theEvt) {
        // Only toggling the save box changes the text field's state; events from other sources are
        // ignored.
        if (theEvt.getSource() == mSaveOrderCheck) {
            updateTextFieldEnable();
            updateCommandButtons();
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent theEvt) {
        updateCommandButtons();
    }

    /* (non-Javadoc)
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    public void insertUpdate(DocumentEvent theEvt) {
        updateCommandButtons();
    }

    /* (non-Javadoc)
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    public void removeUpdate(DocumentEvent theEvt) {
        updateCommandButtons();
    }

    /* (non-Javadoc)
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    public void changedUpdate(DocumentEvent theEvt) {
        updateCommandButtons();
    }

     /**
      * OK/Paste is enabled only when a list row is selected and, if the save box is checked, the
      * name field is not empty. Whether the name is valid is checked only when OK/Paste is
      * pressed.
      */
     private void updateCommandButtons() {

        boolean enablePaste = false;

        if (mAttributeList.getSelectedIndex() > -1) {
            enablePaste = true;
        }

        if (enablePaste) {
            if (mSaveOrderCheck.isSelected()) {
                if (mAttrNameField.getDocument().getLength() > 0)
                    enablePaste = true;
                else
                    enablePaste = false;

            }

        }

        enableOkPaste(enablePaste);
    }
     
     /**
      * Accepts standard names and names that only draw an underscore warning. Any other result
      * shows an error, puts focus on the field and selects its text so the user can retype it.
      */
     private boolean isValidAttrName() {
         
        String attrName = mAttrNameField.getText();
        
        boolean isValid = true;
         
        VarNameValidator.ValidNameCode validNameCode = VarNameValidator.validateSPSSName(attrName, true);
        if (validNameCode != VarNameValidator.ValidNameCode.SPSSNAME_STANDARD
                && validNameCode != VarNameValidator.ValidNameCode.SPSSNAME_WARN_UNDERSCORE) {
            isValid = false;

            SpssAlertOptionPane.showInformationMessageDialog(this, getResString("ERR_INVALID_ATTR_NAME"),
                    VersionInfo.getAppVersionString());
            mAttrNameField.requestFocus();
            mAttrNameField.selectAll();
        }

        return isValid;
     }


     /**
     * If the save var order check box is selected then enable the 'New attribute name' text box.
     */
    private void updateTextFieldEnable() {
        
        boolean isSelected = mSaveOrderCheck.isSelected();
        
        mAttrLabel.setEnabled(isSelected);

        mAttrNameField.setEnabled(isSelected);

        Color bgnd;
        Color fgnd;
        // Colors are set explicitly alongside the enabled state, so the disabled field looks like
        // the dialog background.
        if (isSelected) {
            bgnd = Color.white;
            fgnd = Color.black;
        } else {
            bgnd = SystemColor.control;
            fgnd = Color.gray;
        }
        mAttrNameField.setBackground(bgnd);
        mAttrNameField.setForeground(fgnd);

    }

    /**
     * Lays out one column of rows: 0 is the list label, 1 is the list, 2 is the sort-order panel
     * and 3 is the save-order panel. The single gbc is reused, so each change to weight or fill
     * carries into later adds until it is set again.
     */
    private void initialize() {
        JPanel content = getViewPanel();
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        Insets stdControlInsets = DialogUtil.getStandardControlInsets();

        Insets labelInset = new Insets(stdControlInsets.top, stdControlInsets.left, stdControlInsets.bottom, stdControlInsets.right);

        JLabel attrListLabel = new JLabel(getResString("IDS_VAR_VIEW_COLUMNS"));
        // Mnemonics are set only on platforms other than Mac, here and for each control below.
        if (OSCheck.getOSType() != OSInfo.OSType.MAC)
            attrListLabel.setDisplayedMnemonic(getDlgAccessKey("IDK_VAR_VIEW_COLUMNS_KEY")
                    .intValue());
        int labelAnchor = GridBagConstraints.FIRST_LINE_START;
        DialogUtil.addUsingGBL(content, attrListLabel, gbc, 0, 0, 1, 1, labelAnchor, labelInset);

        // Add the list of variable view column attributes
        Insets attrListComboInset = new Insets(stdControlInsets.top, stdControlInsets.left, stdControlInsets.bottom + 4, stdControlInsets.right);
        // The list contents are fixed when the dialog is built, from the columns displayed at that
        // moment.
        mAttributeList = new JList(getListAttributes());
        mAttributeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        int attrAnchor = GridBagConstraints.FIRST_LINE_START;
        
        // The list row takes all extra vertical space and fills both directions; the later rows
        // reset weighty to 0.
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        JScrollPane spr = new JScrollPane(mAttributeList);
        DialogUtil.addUsingGBL(content, spr, gbc, 0, 1, 1, 1, attrAnchor, attrListComboInset);
        attrListLabel.setLabelFor(mAttributeList);
        mAttributeList.setVisibleRowCount(10);

        // Add the sort order pane
        Insets sortInsets = new Insets(stdControlInsets.top, stdControlInsets.left, stdControlInsets.bottom + 4, stdControlInsets.right);
        JPanel sortPanel = new JPanel(new GridBagLayout(), false);
        TitledBorder sortBorder = new TitledBorder(getResString("IDS_SORT_ORDER"));
        sortPanel.setBorder(sortBorder);
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(content, sortPanel, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, sortInsets);

        // Add the sort order radio buttons
        SpssButtonGroup sortOrderGroup = new SpssButtonGroup();

        Insets sortOrderInset = new Insets(0, stdControlInsets.left + 8, 0, stdControlInsets.right);

        ToggleButtonAction ascendingAction = new ToggleButtonAction(this, "IDS_ASCENDING");
        mAscendingRadio = new JRadioButton(ascendingAction);
        if (OSCheck.getOSType() != OSInfo.OSType.MAC)
            mAscendingRadio.setMnemonic(getDlgAccessKey("IDK_ASCENDING_KEY")
                    .intValue());
        DialogUtil.addUsingGBL(sortPanel, mAscendingRadio, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
                sortOrderInset);
        sortOrderGroup.add(mAscendingRadio);

        ToggleButtonAction descendingAction = new ToggleButtonAction(this, "IDS_DESCENDING");
        JRadioButton descendingRadio = new JRadioButton(descendingAction);
        if (OSCheck.getOSType() != OSInfo.OSType.MAC)
            descendingRadio.setMnemonic(getDlgAccessKey("IDK_DESCENDING_KEY").intValue());
        gbc.weighty = 1;
        sortOrderInset.bottom = 3;
        DialogUtil.addUsingGBL(sortPanel, descendingRadio, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START,
                sortOrderInset);
        sortOrderGroup.add(descendingRadio);

        // Ascending is the default; reset restores it.
        mAscendingRadio.setSelected(true);

        // Save order pane
        JPanel saveVarOrderPanel = new JPanel(new GridBagLayout(), false);
        gbc.weighty = 0;
        DialogUtil.addUsingGBL(content, saveVarOrderPanel, gbc, 0, 3, 1, 1, GridBagConstraints.FIRST_LINE_START,
                sortInsets);

        ToggleButtonAction saveOrderAction = new ToggleButtonAction(this, "IDS_SAVE_PRE_SORTED");
        mSaveOrderCheck = new JCheckBox(saveOrderAction);
        if (OSCheck.getOSType() != OSInfo.OSType.MAC)
            mSaveOrderCheck.setMnemonic(getDlgAccessKey("IDK_SAVE_PRE_SORTED_KEY").intValue());
        
        // When CommandLine.isClementineCaller() is true, the save box stays disabled, so the
        // order-saving path cannot be reached.
        if (CommandLine.isClementineCaller()) 
            mSaveOrderCheck.setEnabled(false);
        
        // Spans two columns so that the attribute label and field can sit side by side in the row
        // below it.
        DialogUtil.addUsingGBL(saveVarOrderPanel, mSaveOrderCheck, gbc, 0, 0, 2, 1, GridBagConstraints.FIRST_LINE_START, labelInset);

        mAttrLabel = new JLabel(getResString("IDS_ATTR_NAME_PROMPT"),
                SwingConstants.LEADING);
        if (OSCheck.getOSType() != OSInfo.OSType.MAC)
            mAttrLabel.setDisplayedMnemonic(getDlgAccessKey("IDK_ATTR_NAME_PROMPT_KEY").intValue());
        
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.weighty = 1;
        Insets attrNameInset = new Insets(stdControlInsets.top, stdControlInsets.left + 20, stdControlInsets.bottom, stdControlInsets.right);
        DialogUtil.addUsingGBL(saveVarOrderPanel, mAttrLabel, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START,
                attrNameInset);

        TextFieldAction attrTextAction = new TextFieldAction(this, "IDS_ATTRIBUTE_TEXT");
        mAttrNameField = new StringTextField();
        mAttrNameField.setAction(attrTextAction);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        gbc.weighty = 1;
        DialogUtil.addUsingGBL(saveVarOrderPanel, mAttrNameField, gbc, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, sortInsets);
        mAttrLabel.setLabelFor(mAttrNameField);
        mAttrNameField.setColumns(32);

    }

    /**
     * Create a vector containing display column name and attribute id pairs.
     * @return the list entries for the displayed variable view columns
     */
    private Vector<?> getListAttributes() {

        // Each displayed column id becomes a ListAttr that pairs its display name, shown in the
        // list, with the id used by generateSyntax. The entries follow the displayed order, so the
        // index saved by saveDialogState refers to this order.
        Vector listAttrs = new Vector();

        VarViewTable varViewTable = (VarViewTable) mFrame.getDataView().getDataTable(1);
        VarViewTableModel model = (VarViewTableModel) varViewTable.getModel();
        Vector displayedAttrs = model.getDisplayedAttributes();

        for (Iterator it = displayedAttrs.iterator(); it.hasNext();) {
            String colAttrId = (String) it.next();
            String displayName = VarViewTableModel.columnIdToColumnName(colAttrId);

            listAttrs.add(new ListAttr(displayName, colAttrId));
        }

        return listAttrs;
    }


    public void loadDialogState() {
        super.loadDialogState();
        // Restores the list index stored by saveDialogState when one is present.
        Integer varAttrInt = getDialogDataModel().getInteger("SVV_VAR_ATTR");

        if (varAttrInt != null) {
            mAttributeList.setSelectedIndex(getDialogDataModel().getInteger("SVV_VAR_ATTR"));
        }

        // Brings the text field and the OK/Paste button back in line with the restored state.
        updateTextFieldEnable();
        updateCommandButtons();
    }

    public void saveDialogState() {
        super.saveDialogState();
        // Only the list position is stored here; it is -1 when nothing is selected.
        getDialogDataModel().putInteger("SVV_VAR_ATTR", mAttributeList.getSelectedIndex());
    }

    /**
     * Returns the controls to their defaults: ascending order, save box cleared, empty name and no
     * selection. That leaves OK/Paste disabled.
     */
    public void reset() {
        super.reset();

        mAscendingRadio.setSelected(true);
        mSaveOrderCheck.setSelected(false);
        mAttrNameField.setText("");
        mAttributeList.clearSelection();
        updateTextFieldEnable();
        updateCommandButtons();
        
    }

      /**
       * A list entry that displays the column's display name and carries its attribute id.
       * toString returns the label text, so the list shows the display name.
       */
      class ListAttr extends JLabel {

        private String mAttrId;

        public ListAttr(String inName, String inId) {
            super(inName);
            mAttrId = inId;
        }

        public String getAttrId() {
            return mAttrId;
        }

        public String toString() {
            return getText();
        }

    }

}
