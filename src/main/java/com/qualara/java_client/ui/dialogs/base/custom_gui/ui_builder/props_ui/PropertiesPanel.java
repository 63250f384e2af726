/*
 * Shows and edits the properties of the selected canvas object, or of the dialog itself when
 * nothing is selected, as a two-column name/value table inside a BuilderFrame. A selection change
 * reaches selectionChanged, and PropsTable.buildModel rebuilds every row, appending in step to
 * three parallel vectors: per-row renderers and editors inside PropsTable, and attribute types in
 * mRowTypes. One row index therefore selects all three. A committed value-column edit goes through
 * PropsModel.setValueAt to dispatchProperty, which routes it by attribute type to the control or
 * dialog definition and stores it only when accepted. Button rows instead call buttonPressed,
 * which opens sub-editors or file choosers.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.fopen.RefFileFilter;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.core.documents.data.VarNameValidator;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.command.executor.CommandExecutor;
import com.qualara.java_client.ui.controls.ButtonEditCtrl;
import com.qualara.java_client.ui.controls.IButtonEditListener;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.BuilderFrame;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.MenuLocationDialog;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.SyntaxDiagramDlg;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ItemGroupObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.StaticCtrlObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.fopen.RemoteFileChooser;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxPrefManager;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;
import com.qualara.uitools.util.TraceSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * ISelectionListener lets a canvas push selection changes into selectionChanged. IUserMenuNames
 * lets getUserCommandString, which receives this panel in buildDialogProperties, fetch menu
 * captions through getUserMenuName.
 */
public class PropertiesPanel extends JPanel implements ISelectionListener, DialogDefinition.IUserMenuNames {
    /**
     * Shared by every instance and filled once by getItalicFont. The font is derived from whatever
     * object was selected at that first call, or from a 12-point SansSerif fallback, and it is
     * never recomputed afterwards.
     */
    private static Font sItalicFont = null;

    private JLabel mLabel;
    private PropsTable mPropTable;
    private PropsModel mModel;
    /**
     * Attribute type of each table row, kept index-aligned with PropsTable.mRenderers and
     * mEditors. buildModel clears all three together and every row builder appends one entry to
     * each. dispatchProperty, adjustFont, buttonPressed and the Delete action look a row up here,
     * so a row added to the model without an entry here would shift every later lookup.
     */
    private Vector<AttrType> mRowTypes;
    /**
     * Dialog definition handed to the constructor. The modeless row reads and writes it, while the
     * other dialog rows use the canvas's current definition, fetched through getBuilderFrame.
     */
    private DialogDefinition mDlgDef;
    /**
     * Replaced each time the syntax button is pressed. The dialog's callback reads getSyntax back
     * from this field, so it must hold the dialog that is currently open.
     */
    SyntaxDiagramDlg mSyntaxDiagramDlg;

    /**
     * Components are created synchronously by init, but the first table build is queued with
     * invokeLater. buildModel(null) builds the dialog rows, which reach the canvas through
     * getBuilderFrame, and that returns null until the panel has a BuilderFrame ancestor.
     */
    public PropertiesPanel(DialogDefinition def) {
        mDlgDef = def;
        mRowTypes = new Vector<AttrType>();
        setLayout(new GridBagLayout());
        init();

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mPropTable.buildModel(null);
            }
        });
    }

    public DialogDefinition getDlgDef() {
        return mDlgDef;
    }

    /**
     * Only swaps the stored definition. The table is not rebuilt, so the modeless row reflects the
     * new definition only at the next buildModel.
     */
    public void setDlgDef(DialogDefinition mDlgDef) {
        this.mDlgDef = mDlgDef;
    }

    /**
     * Also used by the runnable that validateEditDefault queues, to give focus back to the table
     * after its warning closes.
     */
    public void focusTable() {
        mPropTable.requestFocus();
    }

    /**
     * Null when the dialog's own properties are shown.
     */
    public CanvasObject getSelectedObject() {
        return mModel.mCanvasObject;
    }

    /**
     * This method handles SubDlgButtonDefinitions, RadioGroupDefinitions, VarListDefinitions,
     * ListDefinitions, and FileSystemBrowserDefinitions.
     */
    public void launchControlEditor(PanelElementDefinition elemDef) {
        // Picks the editor by the definition's type. The radio, list and file-filter dialogs are
        // opened on the currently selected canvas object, not on elemDef, so the caller must pass
        // the definition of the object now selected in the table.
        if (elemDef instanceof SubDlgButtonDefinition) {
            launchSubDlgEditor((SubDlgButtonDefinition) elemDef);
        } else if (((Object) elemDef) instanceof VarListDefinition) {
            // Going through Object lets the instanceof test and the cast compile whatever the
            // declared relation between PanelElementDefinition and VarListDefinition.
            new VariableFilterDlg(getBuilderFrame(), (VarListDefinition) (Object) elemDef).setVisible(true);
        } else if (elemDef instanceof RadioGroupDefinition) {
            new RadioListDlg(getBuilderFrame(), BuilderResUtil.getString("IDS_RADIO_DLG_TITLE"),
                mModel.mCanvasObject).setVisible(true);
            // The canvas is revalidated and repainted after setVisible returns, so it picks up
            // items changed in the dialog.
            refreshCanvas();
        } else if (elemDef instanceof ListDefinition) {
            // Other ListDefinition elements, or a selection that is not a combo or list box, open
            // nothing.
            if ((mModel.mCanvasObject instanceof ComboBoxObject) || (mModel.mCanvasObject instanceof ListBoxObject)) {
                new ItemListDlg(getBuilderFrame(), BuilderResUtil.getString("IDS_LIST_DLG_TITLE"),
                    mModel.mCanvasObject).setVisible(true);
                refreshCanvas();
            }
        } else if (elemDef instanceof FileSystemBrowserDefinition) {
            new FileFilterDlg(getBuilderFrame(), (FileSystemBrowserObject) mModel.mCanvasObject).setVisible(true);
        }
    }

    /**
     * Opens a second BuilderFrame for the nested dialog definition and disables this frame, so
     * only the sub-editor takes input. The window listener re-enables the parent when the
     * sub-editor closes and passes its modified flag upwards, so the parent counts as modified
     * after sub-dialog changes. The frame is returned so buttonPressed can attach its own close
     * listener to refresh the table row.
     */
    public BuilderFrame launchSubDlgEditor(SubDlgButtonDefinition ctrlDef) {
        final BuilderFrame bf = new BuilderFrame(ctrlDef.getDialogDefinition());
        bf.showEditor(getBuilderFrame());
        getBuilderFrame().setEnabled(false);

        bf.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                if (bf.isModified()) {
                    getBuilderFrame().setModified(true);
                }
                getBuilderFrame().setEnabled(true);
            }
        });

        return bf;
    }

    /**
     * Ends any cell edit before the caller reads the definitions. If the editor refuses to stop,
     * the edit is cancelled so the table is not left in editing mode. The refused value is then
     * discarded.
     */
    public void commitEdits() {
        if (mPropTable.isEditing()) {
            if ( ! mPropTable.getCellEditor().stopCellEditing()) {
                mPropTable.getCellEditor().cancelCellEditing();
            }
        }
    }

    /**
     * buildModel must run first: it commits any open edit against the previous object and then
     * stores the new one in the model. refreshLabel reads mModel.mCanvasObject, so calling it
     * earlier would title the table for the old selection.
     */
    @Override
    public void selectionChanged(CanvasObject canvasObj) {
        mPropTable.buildModel(canvasObj);
        refreshLabel();
    }

    public String getString(String key) {
        return ResUtil.getString(key);
    }

    /**
     * Resolves through ResUtil rather than BuilderResUtil. getUserCommandString receives this
     * panel as its IUserMenuNames when the menu-location row is built.
     */
    @Override
    public String getUserMenuName(String menuId) {
        return getString(menuId);
    }

    /**
     * Returns null when the panel is not, or not yet, inside a BuilderFrame. Most callers in this
     * file use the result directly, so those paths require the panel to be shown in a builder
     * frame.
     */
    private BuilderFrame getBuilderFrame() {
        Container top = getTopLevelAncestor();
        return (top instanceof BuilderFrame) ? (BuilderFrame) top : null;
    }

    /**
     * Called after each accepted property change and after sub-editors close, so the canvas
     * re-lays out and redraws the edited control.
     */
    private void refreshCanvas() {
        getBuilderFrame().getCanvas().revalidate();
        getBuilderFrame().getCanvas().repaint();
    }

    private void refreshLabel() {
        // Picks the heading from the selected object's class. The first matching test wins, and an
        // object matching none gets an empty heading. Edit controls are split by parse type:
        // integer or number gives IDS_NUMERIC_EDIT_PROPS, and anything else gives IDS_EDIT_PROPS.
        CanvasObject obj = mModel.mCanvasObject;
        String sLabel = "";

        if (obj == null) {
            sLabel = BuilderResUtil.getString("IDS_DLG_PROPS");
        } else if (obj instanceof CheckBoxObject) {
            sLabel = BuilderResUtil.getString("IDS_CHECKBOX_PROPS");
        } else if (obj instanceof CheckBoxGroupObject) {
            sLabel = BuilderResUtil.getString("IDS_CHECKBOX_GROUP_PROPS");
        } else if (obj instanceof ItemGroupObject) {
            sLabel = BuilderResUtil.getString("IDS_ITEM_GROUP_PROPS");
        } else if (obj instanceof ComboBoxObject) {
            sLabel = BuilderResUtil.getString("IDS_COMBO_PROPS");
        } else if (obj instanceof ListBoxObject) {
            sLabel = BuilderResUtil.getString("IDS_LIST_PROPS");
        } else if (obj instanceof EditCtrlObject) {
            EditCtrlDefinition ctrlDef = (EditCtrlDefinition) obj.getCtrlDef();
            EditCtrlDefinition.ParseType pt = ctrlDef.getParseType();
            boolean bIsNumConstraint = ((pt == EditCtrlDefinition.ParseType.integer) ||
                (pt == EditCtrlDefinition.ParseType.number));

            if (bIsNumConstraint) {
                sLabel = BuilderResUtil.getString("IDS_NUMERIC_EDIT_PROPS");
            } else {
                sLabel = BuilderResUtil.getString("IDS_EDIT_PROPS");
            }
        } else if (obj instanceof StaticCtrlObject) {
            sLabel = BuilderResUtil.getString("IDS_STATIC_PROPS");
        } else if (obj instanceof RadioGroupObject) {
            sLabel = BuilderResUtil.getString("IDS_RADIO_GROUP_PROPS");
        } else if (obj instanceof SrcListObject) {
            sLabel = BuilderResUtil.getString("IDS_SRC_LIST_PROPS");
        } else if (obj instanceof TargetListObject) {
            sLabel = BuilderResUtil.getString("IDS_TGT_LIST_PROPS");
        } else if (obj instanceof SubDlgButtonObject) {
            sLabel = BuilderResUtil.getString("IDS_SUB_DLG_PROPS");
        } else if (obj instanceof FileSystemBrowserObject) {
            sLabel = BuilderResUtil.getString("IDS_FSB_PROPS");
        }
        // Bidirectional preparation is applied only to a non-empty label, so an empty heading is
        // set unchanged.
        if (ComponentState.isBtdRtlOrLtr() && (sLabel != null) && (sLabel.length() > 0)) {
            mLabel.setText(ComponentState.prepareStringForBidiRendering(sLabel));
        } else {
            mLabel.setText(sLabel);
        }
    }

    /**
     * Lazily builds the prompt font. The base is the selected object's font, or 12-point plain
     * SansSerif when there is no model or selection yet. It is made italic only when the
     * IDS_ITALIC_VALUE resource equals the literal "2", and plain otherwise. Because the result is
     * kept in the static field, later selections with other fonts still get this first font.
     */
    private Font getItalicFont() {
        if (sItalicFont == null) {
            final String IDS_ITALIC_VALUE = "2";
            final String sItalicResValue = BuilderResUtil.getString("IDS_ITALIC_VALUE");
            Font initialFont = (mModel == null || mModel.mCanvasObject == null) ?
                new Font("SansSerif", Font.PLAIN, 12) : mModel.mCanvasObject.getFont();
            // The resources decide whether the prompt font is italic.
            if (sItalicResValue != null && sItalicResValue.equals(IDS_ITALIC_VALUE)) {
                sItalicFont = initialFont.deriveFont(Font.ITALIC);
            } else {
                sItalicFont = initialFont.deriveFont(Font.PLAIN);
            }

        }
        return sItalicFont;
    }

    /**
     * Gives the grey prompt font to value cells that hold a summary or placeholder: radio items,
     * item lists, variable and file filters, required add-ons, and the sub-dialog row while the
     * sub-dialog has no title. Every other row gets the canvas font in black. For example, a
     * sub-dialog button whose dialog title is empty shows IDS_SELECT_TO_EDIT in grey; once a title
     * is set, the same row turns black.
     */
    private void adjustFont(int row, JComponent comp) {
        AttrType type = mRowTypes.get(row);
        boolean isSubDlgCtrl = false;
        if (type == AttrType.launches) {
            CanvasObject obj = mModel.mCanvasObject;
            // The launches row is only built for SubDlgButtonObject selections, so this cast
            // matches the selected object.
            DialogDefinition dlgDef = ((SubDlgButtonDefinition) obj.getCtrlDef()).getDialogDefinition();
            String sTitle = dlgDef.getDialogTitle();
            isSubDlgCtrl = (sTitle == null) || (sTitle.length() == 0);
        }
        boolean promptFont = (type == AttrType.radioItems ||
                              type == AttrType.itemList || isSubDlgCtrl ||
                              type == AttrType.varFilters ||
                              type == AttrType.fileFilters ||
                              type == AttrType.requiredAddOns);

        if (promptFont) {
            comp.setFont(getItalicFont());
            comp.setForeground(Color.gray);
        } else {
            comp.setFont(getBuilderFrame().getCanvas().getFont());
            comp.setForeground(Color.black);
        }
    }

    /**
     * A true result from the menu-location dialog means the location changed. Firing a null
     * selection rebuilds the dialog rows so the menu-location cell shows the new text, and the
     * frame is marked modified.
     */
    private void runMenuLocationDialog() {
        BuilderFrame bf = getBuilderFrame();
        if (MenuLocationDialog.runMenuLocationDialog(bf, bf.getCanvas().getDialogDefinition().getCommandLocation())) {
            bf.getCanvas().fireSelectionChange(null);
            bf.setModified(true);
        }
    }

    /**
     * Lays out two grid rows: the heading with no vertical weight, then the scrolled table, which
     * takes all extra space (weighty 1.0, fill BOTH).
     */
    private void init() {
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(4, 2, 2, 2), 0, 0);

        mLabel = new JLabel(BuilderResUtil.getString("IDS_DLG_PROPS"));
        mLabel.setHorizontalAlignment(SwingConstants.LEADING);
        mLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        mLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_PROPERTIES"));
        add(mLabel, gbc);

        gbc = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 0, 0);

        mModel = new PropsModel();
        mPropTable = new PropsTable(mModel);
        add(new JScrollPane(mPropTable), gbc);
        // Linking the label to the table lets the heading's IDK_PROPERTIES mnemonic move focus
        // into the table.
        mLabel.setLabelFor(mPropTable);

        mPropTable.setBorder(BorderFactory.createEtchedBorder());
        mPropTable.setBackground(new Color(0xdd, 0xdd, 0xdd)); // #dddddd
        mPropTable.setFont(new Font("SansSerif", Font.PLAIN, 12));
        mPropTable.getColumnModel().setColumnMargin(1);
        /**
         * Shortcuts that move the focus to the canvas and to the tool palette.
         */
        InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The shortcuts are bound in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, so the canvas and
        // palette shortcuts work while the table or any of its cell editors has focus.
        inputMap.put(BuilderResUtil.getShortcut("IDK_CANVAS"), "FocusCanvas");
        @SuppressWarnings("serial")
        final Action focusCanvas = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getBuilderFrame().getCanvas().requestFocus();
            }
        };
        getActionMap().put("FocusCanvas", focusCanvas);

        inputMap.put(BuilderResUtil.getShortcut("IDK_TOOLS"), "FocusPalette");
        @SuppressWarnings("serial")
        final Action focusPalette = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getBuilderFrame().focusToolPalette();
            }
        };
        getActionMap().put("FocusPalette", focusPalette);
    }

    /** This method takes into account Radio Button Group and Radio Button ObjectIds. */
    private boolean findObjectIdInRadioButtonGroup(String s) {
        // Searches radio groups for an id, complementing findCanvasObject in setControlId. When
        // the canvas shows a sub-dialog, the search runs over its parent definition's panels
        // instead, climbing one level. Within each radio group it tests every radio item's id and,
        // for items with a sub-group, the ids of the controls nested in that item.
        DialogDefinition dialogDef = getBuilderFrame().getCanvas().getDialogDefinition();
        if (dialogDef.getParentDefinition() != null) {
            dialogDef = dialogDef.getParentDefinition();
        }
        List<PanelDefinition> panels = dialogDef.getPanels();
        for (PanelDefinition panel : panels) {
            for (int n = 0, nMax = panel.getElementCount(); n < nMax; ++n) {
                PanelElementDefinition elemDef = panel.getPanelElement(n);
                if (elemDef instanceof RadioGroupDefinition) {
                    for (int nRadioitem = 0, nRadioitemMax = ((RadioGroupDefinition) elemDef).radioItemCount(); nRadioitem < nRadioitemMax; ++nRadioitem) {
                        RadioItemDefinition radioItem = ((RadioGroupDefinition) elemDef).getRadioItem(nRadioitem);
                        if (radioItem.getControlId().equals(s)) {
                            return true;
                        }
                        // Controls nested under a radio item are searched one level deep, through
                        // the item's own panel elements.
                        if (radioItem.getHasSubGroup()) {
                            for (int radioItemCtrl = 0, nRadioItemCtrlCount = radioItem.getElementCount(); radioItemCtrl < nRadioItemCtrlCount; ++radioItemCtrl) {
                                String sRadioItemDef = radioItem.getPanelElement(radioItemCtrl).getControlId().toString();
                                {
                                    if (sRadioItemDef.equals(s)) {
                                        return true;
                                    }
                                }
                            }
                        }
                        if (((RadioGroupDefinition) elemDef).getRadioItem(nRadioitem).getControlId().equals(s)) {
                            return true;
                        }
                    }
                }
            }
        }

        // No matching objectId.
        return false;
    }

    /**
     * Pairs a visible label with the value a property setter needs. toString returns the label, so
     * the combo box lists labels; after an edit the model cell holds the ComboItem itself and
     * still renders as that label. PropsModel setters test for ComboItem and read getData.
     * Equality is identity, so a ComboItem never equals the plain label string a row starts with,
     * and the first combo choice is always dispatched.
     */
    class ComboItem<T> {
        private T mData;
        private String mLabel;

        public ComboItem(String label, T data) {
            mLabel = label;
            mData = data;
        }

        public T getData() {
            return mData;
        }

        public void setData(T data) {
            mData = data;
        }

        public String getLabel() {
            return mLabel;
        }

        public void setLabel(String mLabel) {
            this.mLabel = mLabel;
        }

        @Override
        public String toString() {
            return mLabel;
        }
    }

    /** Limit the number of Document characters. */
    static class LimitedPlainDocument extends PlainDocument {
        /**
         * Maximum document length. The mnemonic editor builds the document with 1, so its field
         * holds at most one character.
         */
        private int mMaxCharacters;

        public LimitedPlainDocument(int maxChars) {
            mMaxCharacters = maxChars;
        }

        /**
         * Keep only the first mMaxCharacters characters of the input, upper-cased,
         * replacing any existing text. Beep when the limit is reached.
         */
        @Override
        public void insertString(int offset, String string, AttributeSet a)
            throws BadLocationException {
            // Each insert replaces the whole content with the first mMaxCharacters characters of
            // the new text, upper-cased with ComponentState's locale. Example with a limit of 1:
            // typing a into an empty field stores A. Typing b after it takes the replace branch;
            // AbstractDocument.replace removes A and calls insertString again with offset 0 on an
            // empty document, which stores B through super.insertString. The outer call had offset
            // 1, so it beeps. Any exception is printed and the insert is dropped.
            try {
                // Keep only the first mMaxCharacters characters
                String sUpperCase = string.substring(0, mMaxCharacters).toUpperCase(ComponentState.getSPSSLocale());
                if (getLength() > 0) {
                    replace(0, mMaxCharacters, sUpperCase, a);
                } else {
                    super.insertString(0, sUpperCase, a);
                }
                // Let the user know that the limit was reached.
                if (offset >= mMaxCharacters) {
                    Toolkit.getDefaultToolkit().beep();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Filter files of type .htm or .html */
    class HtmFilter extends RefFileFilter {
        /**
         * Offers HTML files in the help-file chooser. Both the description and the accept test are
         * overridden here.
         */
        HtmFilter() {
            super(BuilderResUtil.getString("IDS_HTM_FILTER_TYPE"), "htm;html", ";");
        }

        @Override
        public boolean accept(File file) {
            // Directories always pass, so the user can navigate; a null file is rejected.
            if (file != null) {
                if (file.isDirectory()) {
                    return true;
                }
                // Upper-casing makes the extension test case-insensitive: Guide.Htm becomes
                // GUIDE.HTM and passes, while guide.txt does not.
                String sUCExt = file.getName().toUpperCase();
                if (sUCExt.endsWith(".HTM") || sUCExt.endsWith(".HTML")) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_HTM_FILTER_TYPE");
        }
    }

    // Cell renderer for the Properties Table. Just sets values in the table without any user input. Uses default renderer.
    class DefCellRenderer extends DefaultTableCellRenderer {
        /**
         * One instance serves every cell. getDefaultRenderer returns it for any class, so every
         * row's entry in mRenderers is this instance, and column 0 uses it too.
         * DefaultTableCellRenderer returns itself, so each call must reset colours, font and
         * border for the cell being painted. The padding border is created once and shared.
         */
        private Border mCellBorder = null;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

            Component comp = null;

            // RTL - Support Bi-Directional languages
            // For NON-LTR languages only, prepare the String for bidirectional rendering.
            if (ComponentState.isBtdRtlOrLtr() && (value != null) && (value instanceof String) &&
                ((String) value).length() > 0) {
                comp = super.getTableCellRendererComponent(table, ComponentState.prepareStringForBidiRendering((String) value), isSelected, hasFocus,
                    row, column);
            } else {
                comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }

            // A selected cell without focus is drawn light grey instead of the selection colour.
            // DefaultTableCellRenderer.setBackground also records the colour as its unselected
            // background, which PropsTable.getCellRenderer resets to white before each cell is
            // prepared.
            if (isSelected && !(hasFocus)) {
                setBackground(Color.lightGray);
                setForeground(Color.black);
            }

            // Only value cells get per-row fonts; property names keep the table font.
            if ((comp instanceof JComponent) && (column == 1)) {
                adjustFont(row, (JComponent) comp);
            }

            // Pad the cell contents.
            if (comp instanceof JComponent) {
                if (mCellBorder == null) {
                    mCellBorder = BorderFactory.createEmptyBorder(1, 3, 1, 3);
                }
                ((JComponent) comp).setBorder(mCellBorder);
            }

            return comp;
        }
    }

    // Cell editor for the Properties Table boolean values.
    class CheckBoxEditor
        extends AbstractCellEditor
        implements TableCellEditor, ActionListener {

        /**
         * Edits the target-list type. Model cells hold the IDS_MULTI_ITEM or IDS_SINGLE_ITEM
         * string, and this editor maps between those strings and the checkbox state. The control
         * itself is updated at the click in actionPerformed. dispatchControlProperties accepts the
         * committed string for this type without further action.
         */
        private JCheckBox mCheckBox;
        private CanvasObject mCanvasObject;
        private AttrType mAttrType;

        public CheckBoxEditor(CanvasObject canvasObj, AttrType attrType, String checkLabel) {
            super();
            mCanvasObject = canvasObj;
            mAttrType = attrType;
            mCheckBox = new JCheckBox(checkLabel);
            mCheckBox.setFont(mCanvasObject.getFont());
            mCheckBox.addActionListener(this);
        }

        /**
         * Converts the checkbox state back to the cell's string form, so the committed value
         * matches what addTargetListProperties shows.
         */
        @Override
        public Object getCellEditorValue() {
            boolean selected = mCheckBox.isSelected();

            String sValue = selected ?
                BuilderResUtil.getString("IDS_MULTI_ITEM") :
                BuilderResUtil.getString("IDS_SINGLE_ITEM");

            return sValue;
        }

        /**
         * Any value other than the IDS_MULTI_ITEM string, including null, leaves the box
         * unchecked.
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
            mCheckBox.setSelected(BuilderResUtil.getString("IDS_MULTI_ITEM").equals(value));
            return mCheckBox;
        }

        /**
         * Applies the change at once, before editing stops, and repaints the canvas so the list's
         * new type is visible.
         */
        @Override
        public void actionPerformed(ActionEvent evt) {
            if (mAttrType == AttrType.targetListType) {
                ((TargetListObject) mCanvasObject).setIsMultiItemList(mCheckBox.isSelected());
                refreshCanvas();
            }
        }
    }

    /**
     * Holds a fixed list of ComboItems. The committed value is the selected ComboItem itself, not
     * its label, which is what the PropsModel setters test for.
     */
    class ComboEditor
        extends AbstractCellEditor
        implements TableCellEditor {
        private JComboBox mComboBox;

        public ComboEditor(Object[] values) {
            super();
            mComboBox = new JComboBox(values);
            mComboBox.setEditable(false);
        }

        @Override
        public Object getCellEditorValue() {
            return mComboBox.getSelectedItem();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
            return mComboBox;
        }
    }

    // Cell editor for a numeric Properties Table value.
    class NumberEditor
        extends DefaultCellEditor
        implements TableCellEditor {

        // The SPSSTextField that we populate with the cell value before instantiating the editor component.
        // This same control is the actual editor used.
        private SPSSTextField mTextField;

        /**
         * Wraps a numeric text field, which also serves as DefaultCellEditor's component. The
         * committed value is the field's unformatted text, which setMinMaxValue and
         * setCtrlDefaultValue parse with the locale's NumberFormat.
         */
        public NumberEditor(SPSSTextField tf) {
            super(tf);
            mTextField = tf;
        }

        // The editor value is the unformatted text of the field.
        @Override
        public Object getCellEditorValue() {
            return mTextField.getUnformattedText();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {
            /* NOTE: The code must be carefully written here to avoid NPE exception for certain attributes. */
            mTextField.setText(value != null ? value.toString() : "");
            return mTextField;
        }

        /**
         * Swaps in another field. Both DefaultCellEditor's editorComponent and its delegate are
         * replaced, so getComponent returns the new field and an action event from it, such as
         * Enter, stops editing through the new delegate.
         */
        public void setEditCtrl(SPSSTextField tf) {
            mTextField = tf;
            editorComponent = tf;
            delegate = new EditorDelegate() {
                @Override
                public void setValue(Object value) {
                    /* NOTE: The code must be carefully written here to avoid NPE exception for certain attributes. */
                    mTextField.setText((value != null) ? value.toString() : "");
                }

                @Override
                public Object getCellEditorValue() {
                    return mTextField.getUnformattedText();
                }
            };
            mTextField.addActionListener(delegate);
        }
    }

    /**
     * Cell editor for Mnemonic values, using a JTextField. Handles bidirectional text for RTL locales.
     */
    static class MnemonicEditor
        extends DefaultCellEditor
        implements TableCellEditor {

        /** The JTextField that we populate with the cell value before instantiating the editor component. */
        private JTextField mTextField;

        /**
         * Edits the mnemonic row, whose field is limited by LimitedPlainDocument to one
         * upper-cased character.
         */
        public MnemonicEditor(JTextField tField) {
            super(tField);
            mTextField = tField;
        }

        /**
         * Bidirectional marks are removed before the value is committed, so setCtrlMnemonic takes
         * its first character from the typed letter rather than from a mark.
         */
        @Override
        public Object getCellEditorValue() {
            // RTL - Support Bi-Directional languages
            // For NON-LTR languages only, remove the bidi direction marks from the String.
            if (ComponentState.isBtdRtlOrLtr() && (mTextField.getText() != null) && (mTextField.getText().length() > 0)) {
                return ComponentState.removeBidiDirectionMarks(mTextField.getText());
            } else {
                return mTextField.getText();
            }
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column) {

            // RTL - Support Bi-Directional languages
            // For NON-LTR languages only, prepare the String for bidirectional rendering.
            // NOTE: Insure that the left-to-right mark is not inserted twice.
            if (ComponentState.isBtdRtlOrLtr() && (value != null) && (value instanceof String) &&
                (((String) value).length() > 0) && (((String) value).indexOf(0x200e) == -1)) {
                mTextField.setText(ComponentState.prepareStringForBidiRendering((String) value));
            } else {
                mTextField.setText((value != null) ? value.toString() : "");
            }
            return mTextField;
        }
    }

    // Props Model is simple, just a Vector of Vectors.
    class PropsModel extends DefaultTableModel {
        /**
         * Object whose properties the rows show; null means the dialog rows. buildModel sets it
         * only after loading the rows, so an edit committed at the start of buildModel is still
         * dispatched to the previous object.
         */
        private CanvasObject mCanvasObject = null;

        public PropsModel() {
            super();
        }

        public void setCanvasObject(CanvasObject canvasObj) {
            mCanvasObject = canvasObj;
        }

        @Override
        public int getColumnCount() {
            return super.getColumnCount();
        }

        @Override
        public int getRowCount() {
            return super.getRowCount();
        }

        /**
         * Column 0 holds property names, which are never editable.
         */
        @Override
        public boolean isCellEditable(int row, int column) {
            return column > 0; // Only value editable
        }

        /** Set value for table cell. */
        @Override
        public void setValueAt(Object value, int row, int column) {
            // Unchanged values are ignored; value column changes are dispatched first.
            Object existingValue = getValueAt(row, column);
            // An unchanged value is ignored, so re-entering the same text dispatches nothing. Only
            // value-column edits are dispatched, and a rejected value is not stored, so the cell
            // keeps its old text. Example: validateEditDefault's reset stores "" through this
            // method; setCtrlDefaultValue accepts it and clears the definition's default, so the
            // table and the definition agree again.
            if ((existingValue == null) || (existingValue.equals(value) == false)) {
                boolean bHonorNewValue = true;
                if (column == 1) {
                    bHonorNewValue = dispatchProperty(row, value);
                }
                if (bHonorNewValue) {
                    super.setValueAt(value, row, column);
                }
            }
        }

        // Dispatch new property values to the appropriate controls.
        private boolean dispatchProperty(int row, Object value) {
            // Routes the value by the row's attribute type to the control handlers or the dialog
            // handlers. Only when the handler accepts does the frame become modified and the
            // canvas repaint. A false return leaves the model cell as it was.
            AttrType attrType = mRowTypes.get(row);

            // No canvas object means the dialog properties are shown.
            if (mCanvasObject != null) {
                if (dispatchControlProperties(value, attrType) == false) {
                    return false;
                }
            } else {
                if (dispatchDialogProperties(value, attrType) == false) {
                    return false;
                }
            }

            getBuilderFrame().setModified(true);
            refreshCanvas();

            return true;
        }

        // Handle control defined properties, which become values that can be saved with the dialog
        // definition.
        private boolean dispatchControlProperties(Object value, AttrType attrType) {
            // Unknown attribute types return false, so a row whose type has no branch here, such
            // as launches or itemList, cannot commit text into the model. The targetListType
            // branch returns true without doing anything because CheckBoxEditor has already
            // updated the control.
            if (attrType == AttrType.elementId) {
                if (setControlId(value.toString()) == false) {
                    return false;
                }
            } else if (attrType == AttrType.title) {
                mCanvasObject.setControlTitle(value.toString());
            } else if (attrType == AttrType.tip) {
                setCtrlTip(value);
            } else if (attrType == AttrType.syntax) {
                setControlSyntax(value, true);
            } else if (attrType == AttrType.syntaxOff) {
                setControlSyntax(value, false);
            } else if (attrType == AttrType.subTitle) {
                if (setPanelSubTitle(value) == false) {
                    return false;
                }
            } else if (attrType == AttrType.defaultValue) {
                setCtrlDefaultValue(value);
            } else if (attrType == AttrType.mnemonic) {
                if (setCtrlMnemonic(value) == false) {
                    return false;
                }
            } else if (attrType == AttrType.copyMove) {
                if (setSrcListCopyMoveState(value) == false) {
                    return false;
                }
            } else if (attrType == AttrType.targetListType) {
                // Set by the action listener of the CheckBoxEditor.
            } else if (attrType == AttrType.editType) {
                if (setEditType(value) == false) {
                    return false;
                }
            } else if (attrType == AttrType.selectionType) {
                setLBSelectionType(value);
            } else if ((attrType == AttrType.minValue) || (attrType == AttrType.maxValue)) {
                if (setMinMaxValue(attrType, value) == false) {
                    return false;
                }
            } else if (attrType == AttrType.browserSystem) {
                setBrowserSystem(value);
            } else if (attrType == AttrType.browserType) {
                setBrowserType(value);
            } else if (attrType == AttrType.browserOp) {
                setBrowserOp(value);
            } else if (attrType == AttrType.required) {
                setIsRequired(value);
            } else {
                return false;
            }

            return true;
        }

        /**
         * A value that is not a ComboItem changes nothing, but dispatchControlProperties still
         * returns true for this row, so the model stores that value.
         */
        private void setLBSelectionType(Object value) {
            if (value instanceof ComboItem) {
                @SuppressWarnings("unchecked")
                ComboItem<ListBoxDefinition.SelectionType> selectType = (ComboItem<ListBoxDefinition.SelectionType>) value;
                ListBoxDefinition listDef = ((ListBoxObject) mCanvasObject).getListDef();
                listDef.setSelectionType(selectType.getData());
            }
        }

        /**
         * The row asks whether the dialog is modeless, so a TRUE item means not modal. Example:
         * choosing the IDS_TRUE item (data TRUE) sets isModal to false. The change goes to
         * mDlgDef, the definition the panel was built with.
         */
        private void setIsModeless(Object value) {
            // Note: isModeless is a property of a Dialog Definition, not ListDefinition.
            if (value instanceof ComboItem) {
                @SuppressWarnings("unchecked")
                ComboItem<Boolean> boolItem = (ComboItem<Boolean>) value;
                boolean isModal = Boolean.FALSE.equals(boolItem.getData());
                mDlgDef.setIsModal(isModal);
            }
        }

        /**
         * A TRUE item marks the control required. Anything else clears the flag, since
         * Boolean.TRUE.equals is false for both FALSE and null.
         */
        private void setIsRequired(Object value) {
            if (value instanceof ComboItem) {
                @SuppressWarnings("unchecked")
                ComboItem<Boolean> boolItem = (ComboItem<Boolean>) value;
                boolean isRequired = Boolean.TRUE.equals(boolItem.getData());
                mCanvasObject.getCtrlDef().setRequired(isRequired);
            }
        }

        /**
         * Checkboxes and checkbox groups keep separate syntax for the checked and unchecked
         * states, chosen by check; for a group the controller checkbox's definition is used. Every
         * other control has a single syntax, and check is ignored.
         */
        private void setControlSyntax(Object value, boolean check) {
            String sSyntax = value.toString();

            if (mCanvasObject instanceof CheckBoxObject) {
                CheckBoxDefinition ctrlDef = (CheckBoxDefinition) ((CheckBoxObject) mCanvasObject).getCtrlDef();
                if (check) {
                    ctrlDef.setCheckedSyntax(sSyntax);
                } else {
                    ctrlDef.setUncheckedSyntax(sSyntax);
                }
            } else if (mCanvasObject instanceof CheckBoxGroupObject) {
                CheckBoxDefinition ctrlDef =
                    ((CheckBoxGroupDefinition) mCanvasObject.getCtrlDef()).getControllerCheckBox();
                if (check) {
                    ctrlDef.setCheckedSyntax(sSyntax);
                } else {
                    ctrlDef.setUncheckedSyntax(sSyntax);
                }
            } else {
                mCanvasObject.setControlSyntax(sSyntax);
            }
        }

        /**
         * TRUE data selects an open dialog, and FALSE selects a save dialog.
         */
        private void setBrowserOp(Object value) {
            if ((mCanvasObject instanceof FileSystemBrowserObject) && (value instanceof ComboItem)) {
                FileSystemBrowserDefinition ctrlDef = (FileSystemBrowserDefinition) ((FileSystemBrowserObject) mCanvasObject).getCtrlDef();
                @SuppressWarnings("unchecked")
                ComboItem<Boolean> boolItem = (ComboItem<Boolean>) value;
                ctrlDef.setOpenDialog(Boolean.TRUE.equals((Boolean) boolItem.getData()));
            }
        }

        /**
         * TRUE data makes the control browse folders, and FALSE makes it browse files.
         */
        private void setBrowserType(Object value) {
            if ((mCanvasObject instanceof FileSystemBrowserObject) && (value instanceof ComboItem)) {
                FileSystemBrowserDefinition ctrlDef = (FileSystemBrowserDefinition) ((FileSystemBrowserObject) mCanvasObject).getCtrlDef();
                @SuppressWarnings("unchecked")
                ComboItem<Boolean> boolItem = (ComboItem<Boolean>) value;
                ctrlDef.setDirectoryBrowser(Boolean.TRUE.equals((Boolean) boolItem.getData()));
            }
        }

        /**
         * The mapping is inverted: the client item carries TRUE and the server item FALSE, so
         * choosing IDS_SERVER (data FALSE) calls setServerFileSystem(true).
         */
        private void setBrowserSystem(Object value) {
            if ((mCanvasObject instanceof FileSystemBrowserObject) && (value instanceof ComboItem)) {
                FileSystemBrowserDefinition ctrlDef = (FileSystemBrowserDefinition) ((FileSystemBrowserObject) mCanvasObject).getCtrlDef();
                @SuppressWarnings("unchecked")
                ComboItem<Boolean> boolItem = (ComboItem<Boolean>) value;
                ctrlDef.setServerFileSystem(Boolean.FALSE.equals(boolItem.getData()));
            }
        }

        /**
         * An empty cell clears the bound to NaN, meaning no limit. Other text is parsed with the
         * locale and checked against the opposite bound only when it parses; an unparseable entry
         * is stored as NaN. After storing, the current default is re-validated against the new
         * range. Example: with max 5, typing 10 as min fails validateMinMax and the row keeps its
         * old text. Non-edit controls are rejected.
         */
        private boolean setMinMaxValue(AttrType attrType, Object value) {
            if (mCanvasObject instanceof EditCtrlObject) {
                Double newValue;
                EditCtrlDefinition ctrlDef = (EditCtrlDefinition) mCanvasObject.getCtrlDef();
                EditCtrlDefinition.ParseType parseType = ctrlDef.getParseType();
                if (!("".equals(value))) { // Handle Empty Field. Do not attempt to parse.
                    // The value has been entered in the cell editor, so we can do our own translation to floating point value
                    // (e.g., in French 1.7 will be valid as 1,7).
                    newValue = string2Value(value.toString(), parseType);
                    if (!Double.isNaN(newValue.doubleValue())) {
                        if (validateMinMax(attrType, newValue) == false) {
                            return false;
                        }
                    }
                    if (attrType == AttrType.minValue) {
                        ctrlDef.setMinValue(newValue);
                    } else {
                        ctrlDef.setMaxValue(newValue);
                    }
                    // A default now outside the range triggers validateEditDefault's warning and
                    // the queued reset of the default row.
                    validateEditDefault(ctrlDef, ctrlDef.getDefaultValue());
                } else {
                    if (attrType == AttrType.minValue) {
                        ctrlDef.setMinValue(Double.NaN);
                    } else {
                        ctrlDef.setMaxValue(Double.NaN);
                    }
                }

                return true;
            }
            return false;
        }

        /**
         * Comparisons with NaN are false, so a missing opposite bound accepts any value: with max
         * NaN, setting min 3 passes. Equal bounds are refused: min 5 with max 5 fails. A rejection
         * shows the IDS_INVALID_MIN_MAX warning.
         */
        private boolean validateMinMax(AttrType attrType, Double newValue) {
            if (mCanvasObject instanceof EditCtrlObject) {
                boolean isSettingMin = (attrType == AttrType.minValue);
                EditCtrlDefinition ctrlDef = (EditCtrlDefinition) mCanvasObject.getCtrlDef();
                double refValue = isSettingMin ? ctrlDef.getMaxValue() : ctrlDef.getMinValue();

                // && binds tighter than ||, so this reads as (setting min and new value at or
                // above max) or (setting max and new value at or below min).
                if (isSettingMin && (newValue >= refValue) ||
                    (isSettingMin == false && newValue <= refValue)) {
                    String message = BuilderResUtil.getString("IDS_INVALID_MIN_MAX");
                    SpssAlertOptionPane.showWarningMessageDialog(PropertiesPanel.this, message,
                        VersionInfo.getAppVersionString());
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * The combo's meaning depends on the current parse type. For integer or number rows, TRUE
         * means integer and FALSE means number; for text rows, TRUE means variable name and FALSE
         * means plain string. This row therefore never switches between numeric and text types.
         * For numeric changes, the min, max and default rows receive new NumberEditors with
         * integer or float fields, found by their localised labels.
         */
        @SuppressWarnings("unchecked")
        private boolean setEditType(Object value) {
            if (mCanvasObject instanceof EditCtrlObject && value instanceof ComboItem) {
                SPSSTextField tf;

                EditCtrlDefinition ctrlDef = (EditCtrlDefinition) mCanvasObject.getCtrlDef();
                EditCtrlDefinition.ParseType curType = ctrlDef.getParseType();
                boolean wasNumber = (curType == EditCtrlDefinition.ParseType.integer) ||
                    (curType == EditCtrlDefinition.ParseType.number);
                EditCtrlDefinition.ParseType newType;

                ComboItem<Boolean> boolItem = (ComboItem<Boolean>) value;
                if (wasNumber) {
                    boolean isInt = Boolean.TRUE.equals(boolItem.getData());
                    newType = isInt ? EditCtrlDefinition.ParseType.integer : EditCtrlDefinition.ParseType.number;

                    // When changing from number to integer, we must change the edit format and also convert the min
                    // and max values.
                    tf = isInt ? new IntTextField() : new FloatTextField();

                    // When switching to integer, a non-empty min is rounded and written back
                    // through setValueAt, which dispatches through setMinMaxValue while the old
                    // parse type is still set. Example: 2.6 is floored by string2Value to 2.0,
                    // rounded to 2 and stored as "2"; -2.6 becomes -3.
                    int row = getRowForFirstColumnValue(BuilderResUtil.getString("IDS_MIN_VALUE"));
                    if (row > -1) {
                        if (isInt) {
                            // Ensure that the min value is an integer
                            String strMin = getValueAt(row, 1).toString();
                            if (strMin.length() > 0) {
                                Double d = string2Value(strMin, EditCtrlDefinition.ParseType.integer);
                                Long l = Math.round(d.doubleValue());
                                setValueAt(l.toString(), row, 1);
                            }
                        }

                        // Each row gets a fresh field. The new editors replace the ones buildModel
                        // created, so the next edit of the default, min or max row uses the
                        // matching integer or float input.
                        mPropTable.mEditors.set(row, new NumberEditor(tf));
                    }

                    tf = isInt ? new IntTextField() : new FloatTextField();
                    row = getRowForFirstColumnValue(BuilderResUtil.getString("IDS_MAX_VALUE"));
                    if (row > -1) {
                        if (isInt) {
                            // Ensure that the max value is an integer
                            String strMax = getValueAt(row, 1).toString();
                            if (strMax.length() > 0) {
                                Double d = string2Value(strMax, EditCtrlDefinition.ParseType.integer);
                                Long l = Math.round(d.doubleValue());
                                setValueAt(l.toString(), row, 1);
                            }
                        }
                        mPropTable.mEditors.set(row, new NumberEditor(tf));
                    }

                    tf = isInt ? new IntTextField() : new FloatTextField();
                    row = getRowForFirstColumnValue(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
                    if (row > -1) {
                        mPropTable.mEditors.set(row, new NumberEditor(tf));
                    }
                } else {
                    newType = Boolean.TRUE.equals(boolItem.getData()) ? EditCtrlDefinition.ParseType.variableName
                        : EditCtrlDefinition.ParseType.string;
                }

                // The type changes only after the rewrites above. Switching to variable name
                // re-checks the existing default, which may warn and clear it.
                ctrlDef.setParseType(newType);
                if (newType == EditCtrlDefinition.ParseType.variableName) {
                    // check to see that the default value is valid
                    String strDefVal = ctrlDef.getDefaultValue();
                    validateEditDefault(ctrlDef, strDefVal);
                }
                return true;
            }
            return false;
        }

        /**
         * Linear search by the localised property label in column 0. The first match wins, and -1
         * means there is no such row. Rows are found by label rather than by type, so two rows
         * sharing a label resolve to the upper one.
         */
        private int getRowForFirstColumnValue(String value) {
            int nRowCount = getRowCount();
            for (int r = 0; r < nRowCount; ++r) {
                String sColZero = getValueAt(r, 0).toString();
                if (sColZero.equals(value)) {
                    return r;
                }
            }
            return -1;
        }

        // Handle dialog defined properties, which become part of the dialog definition.
        private boolean dispatchDialogProperties(Object value, AttrType attrType) {
            // Handles the dialog rows. Each accepted change returns true so dispatchProperty marks
            // the frame modified.
            BuilderFrame bf = getBuilderFrame();
            DialogDefinition dialogDef = bf.getCanvas().getDialogDefinition();

            if (attrType == AttrType.elementId) {
                String strId = value.toString();
                String curId = dialogDef.getDialogId();

                // Clear the dialog id temporarily while the new id is tested for uniqueness.
                dialogDef.setDialogId("");

                // The id must be non-empty, unused by any canvas object and free of spaces. The
                // message follows the same order of checks: empty first, then spaces, then
                // duplicate. On any failure, the old id is put back before the warning shows.
                if ((strId.length() > 0) &&
                    (bf.getCanvas().findCanvasObject(strId) == null) && (!strId.contains(" "))) {
                    dialogDef.setDialogId(strId);
                } else {
                    String sMsg = "";
                    if (strId.length() == 0) {
                        sMsg = BuilderResUtil.getString("IDS_MISSING_ID_WARNING");
                    } else if (strId.contains(" ")) {
                        sMsg = BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES");
                    } else {
                        sMsg = BuilderResUtil.getString("IDS_DUPLICATE_ID_WARNING");
                    }
                    dialogDef.setDialogId(curId);
                    SpssAlertOptionPane.showWarningMessageDialog(PropertiesPanel.this, sMsg,
                        VersionInfo.getAppVersionString());
                    return false;
                }
            } else if (attrType == AttrType.title) {
                // The frame title follows the dialog title: IDS_UIBUILDER_TITLE plus " - " and the
                // title, or the bare resource string when the title is empty.
                String sTitle = value.toString();
                dialogDef.setDialogTitle(sTitle);
                String sAppTitle = BuilderResUtil.getString("IDS_UIBUILDER_TITLE");
                if ((sTitle != null) && (sTitle.length() > 0)) {
                    sAppTitle = sAppTitle + " - " + dialogDef.getDialogTitle();
                }
                bf.setTitle(sAppTitle);
            } else if (attrType == AttrType.helpFile) {
                dialogDef.setHelpFileName(value.toString());
            } else if (attrType == AttrType.customPath) {
                dialogDef.setCustomPropertiesFile(value.toString());
            } else if (attrType == AttrType.menuItem) {
                // The menu location itself changes through runMenuLocationDialog; a committed
                // value here is only traced and accepted.
                TraceSettings.trace1("AttrType.menuItem: " + value.toString(), 15);
            } else if (attrType == AttrType.modal) {
                setIsModeless(value);
            } else if (attrType == AttrType.requiredAddOns) {
                // Accepting this type lets the summary that buttonPressed writes into the model be
                // stored.
                return true; // modified in model directly, but callbacks happen; so ignore.
            } else {
                return false;
            }

            return true;
        }

        /**
         * FALSE data means move and TRUE means copy. Anything other than a source list with a
         * ComboItem is refused.
         */
        private boolean setSrcListCopyMoveState(Object value) {
            if ((mCanvasObject instanceof SrcListObject) && (value instanceof ComboItem)) {
                @SuppressWarnings("unchecked")
                ComboItem<Boolean> boolItem = (ComboItem<Boolean>) value;
                SrcListDefinition.TransferOp newValue = Boolean.FALSE.equals(boolItem.getData()) ?
                    SrcListDefinition.TransferOp.move :
                    SrcListDefinition.TransferOp.copy;
                ((SrcListDefinition) mCanvasObject.getCtrlDef()).setTransferOp(newValue);
            } else {
                return false;
            }
            return true;
        }

        // Set the mnemonic key from the first character of the value; an empty value clears it.
        private boolean setCtrlMnemonic(Object value) {
            // A checkbox group keeps its mnemonic on its checkbox.
            CanvasObject canvasObj = mCanvasObject;
            if (mCanvasObject instanceof CheckBoxGroupObject) {
                CheckBoxGroupObject cbGroup = (CheckBoxGroupObject) mCanvasObject;
                canvasObj = (CheckBoxObject) cbGroup.getComponent(0);
            }

            if (canvasObj == null) {
                return false;
            }

            // Only the first character counts; it is upper-cased and stored as its code, so typing
            // k stores 75, the code of K. An empty value clears the key to null.
            String sMnemonic = value.toString();
            if (sMnemonic.length() > 0) {
                char c = sMnemonic.toUpperCase().charAt(0);
                canvasObj.getCtrlDef().setMnemonicKey((int) c);
            } else {
                canvasObj.getCtrlDef().setMnemonicKey(null);
            }

            return true;
        }

        /**
         * Edit controls validate first. An invalid default returns early, but dispatchProperty
         * still accepts the row, so the invalid text reaches the model until validateEditDefault's
         * queued reset replaces it with "". Integer controls store the floored whole number: 3.9
         * parses to 3.0 and is stored as "3". Number and text controls store the text as
         * committed. File-system browsers store the string, and checkboxes and groups take the
         * Boolean from the ComboItem.
         */
        @SuppressWarnings("unchecked")
        private void setCtrlDefaultValue(Object value) {
            if (mCanvasObject instanceof EditCtrlObject) {
                EditCtrlDefinition ctrlDef = (EditCtrlDefinition) mCanvasObject.getCtrlDef();

                if (validateEditDefault(ctrlDef, value.toString()) == false) {
                    return;
                }

                EditCtrlDefinition.ParseType parseType = ctrlDef.getParseType();
                int nParseType = parseType.ordinal();

                if ((value.toString().length() > 0) && (nParseType == EditCtrlDefinition.ParseType.integer.ordinal())) {
                    Double d = string2Value(value.toString(), ctrlDef.getParseType()); // We have the actual string (not the formatted string)
                                                                                      // from the editor at this point, parsed with
                                                                                      // the locale (e.g., in French 1.7 will be valid as 1,7).
                    value = d.intValue();
                }
                // In cell editing mode, value at this point is unformatted, so no need for separate
                // numeric formatting.
                ctrlDef.setDefaultValue(value.toString());
            } else if (mCanvasObject instanceof FileSystemBrowserObject) {
                ((FileSystemBrowserDefinition) ((FileSystemBrowserObject) mModel.mCanvasObject).getCtrlDef()).setDefaultValue((String) value);
            } else if (value instanceof ComboItem) {
                @SuppressWarnings("rawtypes")
                ComboItem comboItem = (ComboItem) value;
                if (mCanvasObject instanceof CheckBoxObject) {
                    CheckBoxObject cboxObj = (CheckBoxObject) mCanvasObject;
                    ((CheckBoxDefinition) cboxObj.getCtrlDef()).setDefaultState((Boolean) comboItem.getData());
                } else if (mCanvasObject instanceof CheckBoxGroupObject) {
                    CheckBoxGroupObject cbGroup = (CheckBoxGroupObject) mCanvasObject;
                    CheckBoxObject cboxObj = (CheckBoxObject) cbGroup.getComponent(0);
                    ((CheckBoxDefinition) cboxObj.getCtrlDef()).setDefaultState((Boolean) comboItem.getData());
                }
            }
        }

        /**
         * Empty and null defaults are always valid. Numeric types require text that parses and
         * lies within the inclusive range, with NaN bounds ignored: with min 1 and max 10, 10
         * passes and 12 fails. Variable-name types accept four ValidNameCode results from
         * VarNameValidator. Plain string types accept anything. On failure a warning shows, and
         * the default row is cleared later on the event thread.
         */
        private boolean validateEditDefault(EditCtrlDefinition ctrlDef, String sDefault) {
            if ((sDefault != null) && (sDefault.length() != 0)) {
                boolean bIsDefaultValid = true;

                // If the edit ctrl wants a numeric value, insure that its default value
                // satisfies any min or max value.
                EditCtrlDefinition.ParseType ptType = ctrlDef.getParseType();
                boolean bIsParseType = (ptType == EditCtrlDefinition.ParseType.integer) ||
                    (ptType == EditCtrlDefinition.ParseType.number);
                if (bIsParseType) {
                    double minValue = ctrlDef.getMinValue();
                    double maxValue = ctrlDef.getMaxValue();
                    Double dFromEdit = string2Value(sDefault, ptType);

                    if (Double.isNaN(dFromEdit.doubleValue())) {
                        bIsDefaultValid = false;
                    } else {
                        if (!Double.isNaN(minValue) && (minValue > dFromEdit)) {
                            bIsDefaultValid = false;
                        }
                        if (!Double.isNaN(maxValue) && (maxValue < dFromEdit)) {
                            bIsDefaultValid = false;
                        }
                    }
                } else if ((EditCtrlDefinition.ParseType.variableName == ptType)) {
                    VarNameValidator.ValidNameCode validNameCode = VarNameValidator.validateSPSSName(sDefault, true);
                    if ((validNameCode != VarNameValidator.ValidNameCode.SPSSNAME_STANDARD &&
                        validNameCode != VarNameValidator.ValidNameCode.SPSSNAME_SCRATCH &&
                        validNameCode != VarNameValidator.ValidNameCode.SPSSNAME_SYSTEM &&
                        validNameCode != VarNameValidator.ValidNameCode.SPSSNAME_WARN_UNDERSCORE)) {
                        bIsDefaultValid = false;
                    }
                }

                if (bIsDefaultValid == false) {
                    String message = BuilderResUtil.getString("IDS_INVALID_DEFAULT");
                    SpssAlertOptionPane.showWarningMessageDialog(PropertiesPanel.this, message,
                        VersionInfo.getAppVersionString());

                    final int nRowToReset = getRowForFirstColumnValue(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
                    if (nRowToReset > -1) {
                        // Keep the properties table and contained cell editor in agreement.
                        // Clear the invalid value, restore focus (after the message), and select the invalidated row.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                mPropTable.setValueAt("", nRowToReset, 1);
                                mPropTable.changeSelection(nRowToReset, 1, false, false);
                                focusTable();
                            }
                        });
                    }

                    return false;
                }
            }

            return true;
        }

        /**
         * Parses with the locale's NumberFormat, so a decimal comma works where the locale uses
         * one. NumberFormat.parse reads a leading number and ignores trailing text, so 12abc gives
         * 12. Empty, null or unparseable input gives NaN. The integer type floors the result: -2.5
         * becomes -3.0 and 7.9 becomes 7.0.
         */
        private Double string2Value(String s, EditCtrlDefinition.ParseType parseType) {
            NumberFormat nf = NumberFormat.getNumberInstance(ComponentState.getSPSSLocale());
            Double d;

            try {
                if ((s != null) && (s.length() > 0)) {
                    Number num = nf.parse(s);
                    d = num.doubleValue();
                } else {
                    d = Double.NaN;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                d = Double.NaN;
            }

            if (!Double.isNaN(d) && (parseType == EditCtrlDefinition.ParseType.integer)) {
                d = Math.floor(d);
            }

            return d;
        }

        /**
         * Only checkbox groups have a sub-title row. It sets the title of the group's first child,
         * its checkbox.
         */
        private boolean setPanelSubTitle(Object value) {
            if (mCanvasObject instanceof CheckBoxGroupObject) {
                CheckBoxGroupObject cboxObj = (CheckBoxGroupObject) mCanvasObject;
                CheckBoxObject checkObj = (CheckBoxObject) cboxObj.getComponent(0);
                checkObj.setControlTitle(value.toString());
            } else {
                return false;
            }
            return true;
        }

        /**
         * For a checkbox group, both tip rows write to the child checkbox: the group's own row
         * from buildModel and the child's row from addCheckboxGroupProperties.
         */
        private void setCtrlTip(Object value) {
            if (mCanvasObject instanceof CheckBoxGroupObject) {
                CheckBoxGroupObject cboxObj = (CheckBoxGroupObject) mCanvasObject;
                CheckBoxObject checkObj = (CheckBoxObject) cboxObj.getComponent(0);
                checkObj.setControlTip(value.toString());
            } else {
                mCanvasObject.setControlTip(value.toString());
            }
        }

        /**
         * Called only from dispatchControlProperties, which runs only with a selected object. An
         * unchanged id returns false, so nothing is re-dispatched. Example: renaming cb1 to cb2
         * while another object or radio item already uses cb2 restores cb1 and shows the duplicate
         * warning. An empty id restores the old id and shows the missing-id warning.
         */
        private boolean setControlId(String strId) {
            String previousId;
            if (mCanvasObject != null) {
                previousId = mCanvasObject.getControlId();
            } else {
                previousId = mDlgDef.getDialogId();
            }

            // If no value change is to occur, don't rebuild the property table model.
            if (previousId.equals(strId)) {
                return false;
            } else if (strId != null && strId.contains(" ")) {
                SpssAlertOptionPane.showWarningMessageDialog(
                    PropertiesPanel.this,
                    BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                    VersionInfo.getAppVersionString());
                return false;
            }

            // temp clear to test uniqueness -- done just in case user returns
            // same id.
            mCanvasObject.setControlId("");

            // Uniqueness covers canvas objects and the radio-group ids found by
            // findObjectIdInRadioButtonGroup.
            if ((strId != null) &&
                (strId.length() > 0) &&
                getBuilderFrame().getCanvas().findCanvasObject(strId) == null &&
                !findObjectIdInRadioButtonGroup(strId)) {

                mCanvasObject.setControlId(strId);
            } else {
                mCanvasObject.setControlId(previousId);
                // Check if there is/are unique identifier problem, either duplicate or no identifier
                // value assigned.
                String strMsg = (strId == null) || strId.length() == 0 ?
                    BuilderResUtil.getString("IDS_MISSING_EL_ID_WARNING") :
                    BuilderResUtil.getString("IDS_DUPLICATE_ID_WARNING");
                SpssAlertOptionPane.showWarningMessageDialog(PropertiesPanel.this, strMsg,
                    VersionInfo.getAppVersionString());

                return false;
            }

            return true;
        }
    }

    // The Properties Table used in the GUI builder. Each row has its own renderer, editor
    // and attribute type.
    class PropsTable
        extends JTable
        implements IButtonEditListener {
        /**
         * Renders names in column 0 with the default renderer and uses the per-row renderer and
         * editor in column 1. Implements IButtonEditListener so the ButtonEditCtrl rows report
         * button presses to buttonPressed.
         */
        private DefCellRenderer mCellRenderer;

        /**
         * Per-row renderer and editor for the value cell, index-aligned with mRowTypes. Both are
         * refilled by buildModel, and setEditType can replace entries in mEditors.
         */
        private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
        private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

        /**
         * autoCreateColumnsFromModel is off, so setDataVector in buildModel keeps these two
         * TableColumns. Their header values, IDS_PROPERTY and IDS_VALUE, are what the header
         * shows, not the model's column names.
         */
        public PropsTable(PropsModel mdl) {
            super(mdl);
            mCellRenderer = new DefCellRenderer();
            setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
            setAutoscrolls(true);
            JTableHeader header = getTableHeader();
            header.setResizingAllowed(true);
            setAutoCreateColumnsFromModel(false);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // Add columns to table model
            TableColumn lColumn = new TableColumn(0);
            lColumn.setHeaderValue(BuilderResUtil.getString("IDS_PROPERTY"));
            addColumn(lColumn);

            TableColumn rColumn = new TableColumn(1);
            rColumn.setHeaderValue(BuilderResUtil.getString("IDS_VALUE"));
            addColumn(rColumn);

            handleCellDelete();
            setupTableTabPolicy();
        }

        /**
         * Rows whose value Delete may clear are the free-text properties. Combo, checkbox and
         * button rows are left out.
         */
        private boolean canDelete(AttrType attrType) {
            return ((attrType == AttrType.customPath) ||
                (attrType == AttrType.defaultValue) ||
                (attrType == AttrType.elementId) ||
                (attrType == AttrType.helpFile) ||
                (attrType == AttrType.maxValue) ||
                (attrType == AttrType.minValue) ||
                (attrType == AttrType.mnemonic) ||
                (attrType == AttrType.subTitle) ||
                (attrType == AttrType.syntax) ||
                (attrType == AttrType.syntaxOff) ||
                (attrType == AttrType.tip) ||
                (attrType == AttrType.title));
        }

        /**
         * Stopping an open edit must come first: the commit runs dispatchProperty with the old
         * mRowTypes and the old object, before the vectors are cleared and the new object is set.
         * Both branches begin with an elementId row, so row 0 always exists for the final
         * changeSelection.
         */
        public void buildModel(CanvasObject canvasObj) {
            // Note: In case the user clicked on canvas to perform a selection,
            // any ctrl which was in the middle of editing may have
            // uncommited changes. So commit them now.
            if (isEditing()) {
                getCellEditor().stopCellEditing();
            }

            // Reset the per-row renderers, editors and attribute types.
            mRenderers.clear();
            mEditors.clear();
            mRowTypes.clear();

            // Build data for the table model.
            Vector<Vector<Object>> rowData = new Vector<Vector<Object>>();
            Vector<Object> columnNames = new Vector<Object>();
            columnNames.setSize(2);
            columnNames.set(0, BuilderResUtil.getString("IDS_PROPERTY_LABEL"));
            columnNames.set(1, BuilderResUtil.getString("IDS_VALUE_LABEL"));

            // Set up property rows based on the canvas object type. A null object
            // shows the dialog properties.
            if (canvasObj != null) {
                setupRow(canvasObj.getControlId(), rowData, "IDS_IDENTIFIER", AttrType.elementId);
                setupRow(canvasObj.getControlTitle(), rowData, "IDS_TITLE", AttrType.title);
                // Static texts and item groups get no tip row.
                if ((canvasObj instanceof StaticCtrlObject) == false &&
                    (canvasObj instanceof ItemGroupObject == false)) {
                    setupRow(canvasObj.getControlTip(), rowData, "IDS_TIP", AttrType.tip);
                }
                addControlProperties(rowData, canvasObj);
                addSyntaxProperty(canvasObj, rowData);
            } else {
                buildDialogProperties(rowData);
            }

            // Support dynamic property change by modifying the model; don't replace the
            // table.
            PropsModel mdl = mModel;

            // Load the model, and then force refresh/repaint of table .
            mdl.setDataVector(rowData, columnNames);
            // Set only after setDataVector; see PropsModel.mCanvasObject.
            mdl.setCanvasObject(canvasObj);

            // Set up column widths but still get a horizontal ScrollBar when needed.
            int nTotalColWidth = getColumnModel().getTotalColumnWidth();
            // Splits the current total width roughly one third to two thirds: with 300 pixels, the
            // columns prefer 99 and 201.
            getColumnModel().getColumn(0).setPreferredWidth((int) ((nTotalColWidth) * 0.33));
            getColumnModel().getColumn(1).setPreferredWidth((int) ((nTotalColWidth) * 0.67));

            // Insure a selection always exists in the table.
            changeSelection(0, 0, false, false);
        }

        /**
         * Every class maps to the one DefCellRenderer, so each renderer stored by the row builders
         * is this same instance.
         */
        @Override
        public TableCellRenderer getDefaultRenderer(Class<?> column) {
            return mCellRenderer;
        }

        /**
         * JTable otherwise reports a whole row as selected when column selection is off. Requiring
         * the column too highlights only the chosen cell.
         */
        @Override
        public boolean isCellSelected(int row, int column) {
            return (isRowSelected(row) && isColumnSelected(column));
        }

        /**
         * Text editors start with their content selected, so typing replaces it.
         */
        @Override
        public boolean editCellAt(int row, int column, EventObject e) {
            boolean bIsEditing = super.editCellAt(row, column, e);

            if (bIsEditing) {
                Component editor = getEditorComponent();

                if (editor instanceof JTextField) {
                    final JTextField textField = (JTextField) editor;

                    textField.selectAll();
                    // A double-click's own caret handling runs after this method, so the selection
                    // is repeated once that event has been processed.
                    if ((e instanceof MouseEvent) && (((MouseEvent) e).getClickCount() > 1)) {
                        // Invoke this action after this event is handled
                        // Otherwise, the standard behavior would override anything done here
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                textField.selectAll();
                            }
                        });
                    }
                }
            }

            return bIsEditing;
        }

        /**
         * Value cells get the row's renderer with its font adjusted, and name cells are forced to
         * black. Both get a white background before the renderer is asked for its component.
         */
        @Override
        public TableCellRenderer getCellRenderer(int row, int column) {
            TableCellRenderer rtValue;

            if (column == 1) {
                rtValue = mRenderers.get(row);
                if (rtValue instanceof JComponent) {
                    adjustFont(row, (JComponent) rtValue);
                }
            } else {
                rtValue = super.getCellRenderer(row, column);
                if (rtValue instanceof JComponent) {
                    JComponent renderer = (JComponent) rtValue;
                    renderer.setForeground(Color.black); // Property names must be consistent
                }
            }

            // Prop table is normally white in the middle.
            if (rtValue instanceof JComponent) {
                JComponent renderer = (JComponent) rtValue;
                renderer.setBackground(Color.white);
            }

            return rtValue;
        }

        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            if (column == 1) {
                // Need to set the font because the cell editor may not be the
                // last cell renderer.
                TableCellEditor editor = mEditors.get(row);
                // The editor is primed with the current value before it is returned, so adjustFont
                // styles the actual component. A null value is passed as "".
                Object value = getValueAt(row, column);
                /* NOTE: the code must be carefully written here to avoid NPE exception for certain properties */
                Component comp = editor.getTableCellEditorComponent(this,
                    (value != null ? value.toString() : ""), false, row, column);
                if (comp instanceof JComponent) {
                    adjustFont(row, (JComponent) comp);
                }
                return editor;
            } else {
                return super.getCellEditor(row, column);
            }
        }

        /**
         * A column resize commits any open edit before the columns change.
         */
        @Override
        public void columnMarginChanged(ChangeEvent event) {
            // A column was resized by the user, so stop editing.
            if (isEditing()) {
                getCellEditor().stopCellEditing();
            }

            super.columnMarginChanged(event);
        }

        /**
         * Opens the editor that belongs to the row whose button was pressed. The sub-dialog,
         * radio, list, filter and add-on rows open their dialogs. The help, custom-properties and
         * file-browser default rows open a file chooser. The menu-location and syntax rows open
         * their dialogs and rebuild the dialog rows when a change is confirmed.
         */
        @Override
        public void buttonPressed(long id, int column) {
            // The code treats the listener's id as the table row index.
            int selectedRow = (int) id;
            AttrType type = mRowTypes.get(selectedRow);
            if (type == AttrType.launches) {

                // A row type that does not match the selected object opens nothing.
                if (!(mModel.mCanvasObject instanceof SubDlgButtonObject)) {
                    return;
                }

                SubDlgButtonObject sdbObject = (SubDlgButtonObject) mModel.mCanvasObject;
                final BuilderFrame bf = launchSubDlgEditor((SubDlgButtonDefinition) sdbObject.getCtrlDef());

                // Runs in addition to the close listener that launchSubDlgEditor installs. It
                // refreshes the launches cell with the new sub-dialog title, or with
                // IDS_SELECT_TO_EDIT when the title is empty, and restyles the cell, since the
                // title decides whether the prompt font applies.
                bf.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent e) {
                        SubDlgButtonObject obj = (SubDlgButtonObject) mModel.mCanvasObject;

                        String strTitle = obj.getDialogDefinition().getDialogTitle();
                        if (strTitle == null || strTitle.length() == 0) {
                            strTitle = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
                        }
                        ButtonEditCtrl editCtrl = (ButtonEditCtrl) mEditors.get(selectedRow);
                        editCtrl.getTextField().setText(strTitle);
                        if (bf.isModified()) {
                            getBuilderFrame().setModified(true);
                        }

                        adjustFont(selectedRow, editCtrl);
                    }
                });
            } else if (type == AttrType.radioItems) {

                if (!(mModel.mCanvasObject instanceof RadioGroupObject)) {
                    return;
                }

                new RadioListDlg(getBuilderFrame(), BuilderResUtil.getString("IDS_RADIO_DLG_TITLE"),
                    mModel.mCanvasObject).setVisible(true);
                refreshCanvas();
            } else if (type == AttrType.itemList) {

                if (!(mModel.mCanvasObject instanceof ComboBoxObject) &&
                    !(mModel.mCanvasObject instanceof ListBoxObject)) {
                    return;
                }

                new ItemListDlg(getBuilderFrame(), BuilderResUtil.getString("IDS_LIST_DLG_TITLE"), mModel.mCanvasObject).setVisible(true);
                refreshCanvas();
            } else if (type == AttrType.helpFile) {
                locateHelpFile(selectedRow, column);
            } else if (type == AttrType.customPath) {
                locateCustomPropsFile(selectedRow, column);
            } else if (type == AttrType.menuItem) {
                runMenuLocationDialog();
            } else if (type == AttrType.syntax) {
                // The syntax always belongs to the main dialog, even when a sub-dialog is open,
                // and the diagram gets the main dialog's control ids.
                final BuilderFrame frame = getBuilderFrame();
                String diaSyntax = getDialogSyntax();
                BuilderFrame.DialogDefinitionHelper ddh = new BuilderFrame.DialogDefinitionHelper();
                mSyntaxDiagramDlg = new SyntaxDiagramDlg(frame, diaSyntax, ddh.getControlIds(getMainDialogDefinition()),
                    SyntaxMgr.getStaticSyntaxCommands(), SyntaxPrefManager.getSyntaxEditorPreferences(),
                    new SyntaxDiagramDlg.SyntaxDiagramDlgCallback() {
                    @Override
                    public void syntaxModifiedNotification() {
                        // Each modification notice copies the diagram's current syntax to the main
                        // definition and marks the frame modified.
                        getMainDialogDefinition().setDialogSyntax(mSyntaxDiagramDlg.getSyntax());
                        frame.setModified(true);
                    }

                    @Override
                    public void showHelp() {
                        StatsHelp help = StatsHelp.getStatsHelp();
                        help.showHelp(StatsHelp.Book.BASE, "IDH_IDD_UIBUILDER_SYNTEMPLATE");
                    }

                    @Override
                    public boolean showInvalidSyntaxWarning() {
                        String message = BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING");
                        SpssAlertOptionPane.OptionType option = SpssAlertOptionPane.OptionType.YES_NO_OPTION;
                        int selection = SpssAlertOptionPane.showConfirmDialog(PropertiesPanel.this, message,
                            VersionInfo.getAppVersionString(), option);

                        return (selection == 2);
                    }
                });
                mSyntaxDiagramDlg.setVisible(true);
                // A true modal result rebuilds the dialog rows through a null selection, so the
                // syntax cell shows the new text.
                if (mSyntaxDiagramDlg.getModalResult()) {
                    frame.getCanvas().fireSelectionChange(null);
                    frame.setModified(true);
                }
            } else if (type == AttrType.varFilters) {
                new VariableFilterDlg(getBuilderFrame(),
                    (VarListDefinition) (Object) mModel.mCanvasObject.getCtrlDef()).setVisible(true);
            } else if (type == AttrType.fileFilters) {
                new FileFilterDlg(getBuilderFrame(),
                    (FileSystemBrowserObject) mModel.mCanvasObject).setVisible(true);
            } else if (type == AttrType.requiredAddOns) {
                // After the add-ons dialog closes, the summary is written to the model, where
                // dispatchDialogProperties accepts requiredAddOns, and also to the row's text
                // field, which the editor shows.
                DialogDefinition dialogDef = getBuilderFrame().getCanvas().getDialogDefinition();
                new RequiredAddOnsDlg(getBuilderFrame(), dialogDef).setVisible(true);
                // update the text box
                String requiredAddOns = buildAddOnsValue(dialogDef);
                getModel().setValueAt(requiredAddOns, selectedRow, 1);
                // Refresh the text field...
                ButtonEditCtrl editCtrl = (ButtonEditCtrl) mEditors.get(selectedRow);
                editCtrl.getTextField().setText(requiredAddOns);
                adjustFont(selectedRow, editCtrl);
            } else if (type == AttrType.defaultValue) {
                // For a file-system browser, getLocalFile commits the chooser's choice; the text
                // now in the row's field is then copied into the definition as its default.
                if (mModel.mCanvasObject instanceof FileSystemBrowserObject) {
                    FileSystemBrowserDefinition fsbDef =
                        (FileSystemBrowserDefinition) ((FileSystemBrowserObject) mModel.mCanvasObject).getCtrlDef();
                    if (fsbDef != null) {
                        locateDefaultFileBrowserFile(selectedRow, column, fsbDef);
                        fsbDef.setDefaultValue(((ButtonEditCtrl) mEditors.get(selectedRow)).getTextField().getText());
                    }
                }
            }
        }

        private String getDialogSyntax() {
            DialogDefinition mainDialogDef = getMainDialogDefinition();
            return mainDialogDef.getDialogSyntax();
        }

        /**
         * A sub-dialog's parent is taken as the main definition; only one level is climbed.
         */
        private DialogDefinition getMainDialogDefinition() {
            BuilderFrame bf = getBuilderFrame();
            DialogDefinition dialogDef = bf.getCanvas().getDialogDefinition();

            return (dialogDef.isSubDialog()) ? dialogDef.getParentDefinition() : dialogDef;
        }

        // Set up row with string name/label frame just to simplify buildModel and
        // so that the catch-all cell renderer/editor always exists.
        private void setupRow(
            String strValue,
            Vector<Vector<Object>> rowData,
            String strName,
            AttrType order) {
            // Builds a plain text row: the label resolved from strName, the value, the shared
            // renderer, JTable's default String editor, and the given attribute type, keeping all
            // three vectors in step.
            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString(strName));
            rowValue.add(strValue);

            rowData.add(rowValue);
            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(getDefaultEditor(String.class));
            mRowTypes.add(order);
        }

        /**
         * Checkbox and checkbox-group rows get checked and unchecked syntax rows. Other controls
         * get one syntax row unless generatesSyntax excludes them.
         */
        private void addSyntaxProperty(CanvasObject canvasObj, Vector<Vector<Object>> rowData) {
            if (canvasObj instanceof CheckBoxObject) {
                CheckBoxDefinition ctrlDef = (CheckBoxDefinition) canvasObj.getCtrlDef();
                setupRow(ctrlDef.getCheckedSyntax(), rowData, "IDS_CHECKED_SYNTAX", AttrType.syntax);
                setupRow(ctrlDef.getUncheckedSyntax(), rowData, "IDS_UNCHECKED_SYNTAX", AttrType.syntaxOff);
            } else if (canvasObj instanceof CheckBoxGroupObject) {
                CheckBoxDefinition ctrlDef =
                    ((CheckBoxGroupDefinition) canvasObj.getCtrlDef()).getControllerCheckBox();
                setupRow(ctrlDef.getCheckedSyntax(), rowData, "IDS_CHECKED_SYNTAX", AttrType.syntax);
                setupRow(ctrlDef.getUncheckedSyntax(), rowData, "IDS_UNCHECKED_SYNTAX", AttrType.syntaxOff);
            } else if (generatesSyntax(canvasObj)) {
                setupRow(canvasObj.getControlSyntax(), rowData, "IDS_SYNTAX", AttrType.syntax);
            }
        }

        /**
         * Delete on a value cell of a clearable row starts editing and empties the text field. The
         * empty value reaches the model through dispatchProperty only when editing stops, for
         * instance on Enter or a selection change. The key is bound in the table's focused input
         * map.
         */
        private void handleCellDelete() {
            AbstractAction action = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    PropsTable table = PropsTable.this;
                    int row = table.getSelectedRow();
                    int col = table.getSelectedColumn();
                    AttrType attrType = mRowTypes.get(row);
                    if ((col == 1) && canDelete(attrType)) {
                        if (table.editCellAt(row, col)) {
                            TableCellEditor editor = table.getCellEditor();
                            Component comp = editor.getTableCellEditorComponent(table, "", false, row, col);
                            if (comp instanceof JTextField) {
                                ((JTextField) comp).setText("");
                            }
                        }
                    }
                }
            };

            getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "DeleteRow");
            getActionMap().put("DeleteRow", action);
        }

        /**
         * Replaces the actions bound to Tab and Shift+Tab under their existing action keys,
         * keeping the previous actions to delegate to. Example with 6 rows: Tab on row 5, column 1
         * moves focus out of the table, and Shift+Tab on row 0, column 0 moves it to the previous
         * component. Any other cell moves between cells as before.
         */
        private void setupTableTabPolicy() {
            InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            KeyStroke tabKey = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
            KeyStroke shiftTabKey = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);

            // Let focus be handled normally under certain conditions
            Action oldTabAction = getActionMap().get(inputMap.get(tabKey));
            AbstractAction tabAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    JTable table = (JTable) e.getSource();
                    int nRowCount = table.getRowCount();
                    int nColCount = table.getColumnCount();
                    int nRow = table.getSelectedRow();
                    int nCol = table.getSelectedColumn();
                    // last row and last column, move focus to the next component
                    if ((nCol == nColCount - 1) && (nRow == nRowCount - 1)) {
                        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        manager.focusNextComponent();
                    } else if (oldTabAction != null) {
                        oldTabAction.actionPerformed(e);
                    }
                }
            };
            getActionMap().put(inputMap.get(tabKey), tabAction);

            // Let focus be handled normally under certain conditions
            Action oldShiftTabAction = getActionMap().get(inputMap.get(shiftTabKey));
            AbstractAction shiftTabAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    JTable table = (JTable) e.getSource();
                    int nRow = table.getSelectedRow();
                    int nCol = table.getSelectedColumn();
                    // first row and first column, move focus to the previous component
                    if ((nCol == 0) && (nRow == 0)) {
                        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        manager.focusPreviousComponent();
                    } else if (oldShiftTabAction != null) {
                        oldShiftTabAction.actionPerformed(e);
                    }
                }
            };
            getActionMap().put(inputMap.get(shiftTabKey), shiftTabAction);
        }

        /**
         * Rows built for the dialog: id (IDS_SUBDLG_ID for sub-dialogs, IDS_EXT_NAME otherwise),
         * menu location, title, help file, custom properties file, modeless flag, syntax and
         * required add-ons. Sub-dialogs get only id, title, help file and syntax. The button rows
         * use ButtonEditCtrls set read-only, so their text changes only through buttonPressed.
         */
        private void buildDialogProperties(Vector<Vector<Object>> rowData) {
            BuilderFrame bf = getBuilderFrame();
            DialogDefinition dialogDef = bf.getCanvas().getDialogDefinition();
            String nameLabel = dialogDef.isSubDialog() ? "IDS_SUBDLG_ID" : "IDS_EXT_NAME";
            setupRow(dialogDef.getDialogId(), rowData, nameLabel, AttrType.elementId);

            if (false == dialogDef.isSubDialog()) {
                Vector<Object> rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_MENU_LOCATION"));
                rowValue.add(dialogDef.getCommandLocation().getUserCommandString(PropertiesPanel.this));

                rowData.add(rowValue);

                ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
                editCtrl.setFont(getBuilderFrame().getCanvas().getFont());
                editCtrl.setReadOnlyEdit(true);
                editCtrl.addButtonListener(this);

                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editCtrl);
                mRowTypes.add(AttrType.menuItem);
            }

            setupRow(dialogDef.getDialogTitle(), rowData, "IDS_TITLE", AttrType.title);

            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_HELPFILE"));
            rowValue.add(dialogDef.getHelpFileName());

            rowData.add(rowValue);

            ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(getBuilderFrame().getCanvas().getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.helpFile);

            if (false == dialogDef.isSubDialog()) {
                rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_WEBAPP_PROPERTIES"));
                rowValue.add(dialogDef.getCustomPropertiesFile());

                rowData.add(rowValue);

                editCtrl = new ButtonEditCtrl(1);
                editCtrl.setFont(getBuilderFrame().getCanvas().getFont());
                editCtrl.setReadOnlyEdit(true);
                editCtrl.addButtonListener(this);

                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editCtrl);
                mRowTypes.add(AttrType.customPath);

                // Render modal dialog
                {
                    String strTrue = BuilderResUtil.getString("IDS_TRUE");
                    String strFalse = BuilderResUtil.getString("IDS_FALSE");

                    // Add True/False items that store values as Boolean types.
                    rowValue = new Vector<Object>();
                    rowValue.add(BuilderResUtil.getString("IDS_MODELESS"));
                    // Shows the IDS_TRUE label when the dialog is not modal.
                    rowValue.add(mDlgDef.isModal() ? strFalse : strTrue);

                    rowData.add(rowValue);

                    // The property uses the boolean value of modeless, so we use booleans.
                    ComboItem<Boolean> trueItem = new ComboItem<Boolean>(strFalse, Boolean.FALSE);
                    ComboItem<Boolean> falseItem = new ComboItem<Boolean>(strTrue, Boolean.TRUE);
                    Object[] itemValues = { trueItem, falseItem };

                    mRenderers.add(getDefaultRenderer(String.class));
                    mEditors.add(new ComboEditor(itemValues));
                    mRowTypes.add(AttrType.modal);
                }
            }

            rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_SYNTAX"));
            // next line modifies the string so line breaks
            // show up in this field
            rowValue.add(dialogDef.getDialogSyntax().replace("\n", "\\n"));

            // The syntax is shown with each line break turned into the two characters \n, so a
            // two-line syntax fits on one cell line: A, a newline, then B shows as A\nB.
            rowData.add(rowValue);

            editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(getBuilderFrame().getCanvas().getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.syntax);

            if (false == dialogDef.isSubDialog()) {
                rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_REQUIRED_ADD_ONS"));
                rowValue.add(buildAddOnsValue(dialogDef));

                rowData.add(rowValue);

                editCtrl = new ButtonEditCtrl(1);
                editCtrl.setReadOnlyEdit(true);
                editCtrl.addButtonListener(this);

                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(editCtrl);
                mRowTypes.add(AttrType.requiredAddOns);
                // rowData.size() - 1 is this row's index, since mRowTypes has just been given its
                // entry.
                adjustFont(rowData.size() - 1, editCtrl);
            }
        }

        /**
         * Joins the display names of the required add-ons with ", " in the set's iteration order,
         * or gives IDS_NONE for an empty set.
         */
        private String buildAddOnsValue(DialogDefinition dialogDef) {
            Map<AddOnType, String> addOnNames = new HashMap<AddOnType, String>();
            addOnNames.put(AddOnType.R, BuilderResUtil.getString("IDS_R_PROGRAMMABILITY"));
            addOnNames.put(AddOnType.Python, BuilderResUtil.getString("IDS_PYTHON_PROGRAMMABILITY"));
            StringBuilder value = new StringBuilder();
            Set<AddOnType> requiredAddOns = dialogDef.getRequiredAddOns();
            if (requiredAddOns.size() > 0) {
                for (AddOnType addOnType : requiredAddOns) {
                    if (value.length() > 0) {
                        value.append(", ");
                    }
                    value.append(addOnNames.get(addOnType));
                }
            } else {
                value.append(BuilderResUtil.getString("IDS_NONE"));
            }
            return value.toString();
        }

        /**
         * The first matching class wins; an object matching none adds no control rows.
         */
        private void addControlProperties(Vector<Vector<Object>> rowData, CanvasObject canvasObj) {
            if (canvasObj instanceof SrcListObject) {
                addSrcListProperties(rowData, canvasObj);
            } else if (canvasObj instanceof TargetListObject) {
                addTargetListProperties(rowData, (TargetListObject) canvasObj);
            } else if (canvasObj instanceof SubDlgButtonObject) {
                addSubDlgButtonProperties(rowData, (SubDlgButtonObject) canvasObj);
            } else if (canvasObj instanceof RadioGroupObject) {
                addRadioGroupProperties(rowData, (RadioGroupObject) canvasObj);
            } else if (canvasObj instanceof ComboBoxObject) {
                addComboBoxProperties(rowData, (ComboBoxObject) canvasObj);
            } else if (canvasObj instanceof ListBoxObject) {
                addListBoxProperties(rowData, (ListBoxObject) canvasObj);
            } else if (canvasObj instanceof EditCtrlObject) {
                addEditCtrlProperties(rowData, (EditCtrlObject) canvasObj);
            } else if (canvasObj instanceof CheckBoxObject) {
                addCheckboxProperties(rowData, (CheckBoxObject) canvasObj);
            } else if (canvasObj instanceof CheckBoxGroupObject) {
                addCheckboxGroupProperties(rowData, (CheckBoxGroupObject) canvasObj);
            } else if (canvasObj instanceof ItemGroupObject) {
                addItemGroupProperties(rowData, (ItemGroupObject) canvasObj);
            } else if (canvasObj instanceof FileSystemBrowserObject) {
                addFSBProperties(rowData, (FileSystemBrowserObject) canvasObj);
            }
        }

        private void addItemGroupProperties(Vector<Vector<Object>> rowData, ItemGroupObject canvasObj) {
            addRequiredProperty(rowData, canvasObj);
        }

        /**
         * Adds the required row with a False/True combo whose data is the Boolean that
         * setIsRequired reads; the false item is listed first.
         */
        @SuppressWarnings({ "rawtypes", "unchecked" })
        private void addRequiredProperty(Vector<Vector<Object>> rowData, CanvasObject canvasObj) {

            String strTrue = BuilderResUtil.getString("IDS_TRUE");
            String strFalse = BuilderResUtil.getString("IDS_FALSE");

            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_IS_REQUIRED"));
            rowValue.add(canvasObj.getCtrlDef().isRequired() ? strTrue : strFalse);

            rowData.add(rowValue);

            // The property uses the boolean value of requiredness, so we use Booleans
            ComboItem<Boolean> trueItem = new ComboItem(strFalse, Boolean.FALSE);
            ComboItem<Boolean> falseItem = new ComboItem(strTrue, Boolean.TRUE);
            Object[] itemValues = { trueItem, falseItem };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(itemValues));
            mRowTypes.add(AttrType.required);
        }

        /**
         * File-system browser rows: mnemonic, open/save, file/folder, a file-filter button,
         * client/server, required, and the default path. The default row's ButtonEditCtrl is
         * editable, so a path can be typed or picked with the button.
         */
        @SuppressWarnings({ "rawtypes", "unchecked" })
        private void addFSBProperties(Vector<Vector<Object>> rowData, FileSystemBrowserObject canvasObj) {
            FileSystemBrowserDefinition def = (FileSystemBrowserDefinition) canvasObj.getCtrlDef();
            addMnemonicRow(rowData, canvasObj);

            String strOpen = BuilderResUtil.getString("IDS_OPEN");
            String strSave = BuilderResUtil.getString("IDS_SAVE");

            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_FILE_SYSTEM_OP"));
            rowValue.add(def.isOpenDialog() ? strOpen : strSave);

            rowData.add(rowValue);

            // The property uses the string value of open, so we use Booleans
            ComboItem<Boolean> openItem = new ComboItem(strOpen, Boolean.TRUE);
            ComboItem<Boolean> saveItem = new ComboItem(strSave, Boolean.FALSE);
            Object[] itemValues = { openItem, saveItem };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(itemValues));
            mRowTypes.add(AttrType.browserOp);

            String strFolder = BuilderResUtil.getString("IDS_LOCATE_FOLDER");
            String strFile = BuilderResUtil.getString("IDS_LOCATE_FILE");

            rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_BROWSER_TYPE"));
            rowValue.add(def.isDirectoryBrowser() ? strFolder : strFile);

            rowData.add(rowValue);

            // The property uses the string value of browser type, so we use Booleans
            ComboItem<Boolean> fileItem = new ComboItem(strFile, Boolean.FALSE);
            ComboItem<Boolean> folderItem = new ComboItem(strFolder, Boolean.TRUE);
            itemValues = new Object[] { fileItem, folderItem };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(itemValues));
            mRowTypes.add(AttrType.browserType);

            String strPlaceHold = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");

            rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_FILE_FILTER"));
            rowValue.add(strPlaceHold);

            rowData.add(rowValue);

            ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(canvasObj.getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.fileFilters);

            String strClient = BuilderResUtil.getString("IDS_CLIENT");
            String strServer = BuilderResUtil.getString("IDS_SERVER");

            rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_FILE_SYSTEM_TYPE"));
            rowValue.add(def.isServerFileSystemBrowser() ? strServer : strClient);

            rowData.add(rowValue);

            // The property uses the string value of system type, so we use Booleans to decide
            ComboItem<Boolean> clientItem = new ComboItem(strClient, Boolean.TRUE);
            ComboItem<Boolean> serverItem = new ComboItem(strServer, Boolean.FALSE);
            itemValues = new Object[] { clientItem, serverItem };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(itemValues));
            mRowTypes.add(AttrType.browserSystem);

            addRequiredProperty(rowData, canvasObj);

            // A missing default shows as empty text.
            String strDefault = (def == null || def.getDefaultValue() == null) ? "" : def.getDefaultValue();

            rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_DEFAULT"));
            rowValue.add(strDefault);

            rowData.add(rowValue);

            editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(canvasObj.getFont());
            editCtrl.setReadOnlyEdit(false);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.defaultValue);
        }

        /**
         * Group rows come from the child checkbox at component index 0: its title as the
         * sub-title, its tip, its mnemonic and its default state.
         */
        private void addCheckboxGroupProperties(Vector<Vector<Object>> rowData, CheckBoxGroupObject canvasObj) {
            CheckBoxObject checkObj = (CheckBoxObject) canvasObj.getComponent(0);

            // Get properties from the child checkbox object.
            setupRow(checkObj.getControlTitle(), rowData, "IDS_CHECKBOX_TITLE", AttrType.subTitle);
            setupRow(checkObj.getControlTip(), rowData, "IDS_TIP", AttrType.tip);
            addMnemonicRow(rowData, checkObj);
            addDefaultCheckState(rowData, checkObj);
        }

        private void addCheckboxProperties(Vector<Vector<Object>> rowData, CheckBoxObject canvasObj) {
            addMnemonicRow(rowData, canvasObj);
            addDefaultCheckState(rowData, canvasObj);
        }

        /**
         * Source list rows: mnemonic, a move/copy combo, and the variable filter button.
         */
        @SuppressWarnings({ "rawtypes", "unchecked" })
        private void addSrcListProperties(Vector<Vector<Object>> rowData, CanvasObject srcObj) {
            SrcListDefinition def = (SrcListDefinition) srcObj.getCtrlDef();
            addMnemonicRow(rowData, srcObj); // ok for source lists not to have a mnemonic value

            String strMove = BuilderResUtil.getString("IDS_MOVE_VARS");
            String strCopy = BuilderResUtil.getString("IDS_COPY_VARS");

            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_TRANSFER_OP"));
            rowValue.add((def.getTransferOp() == SrcListDefinition.TransferOp.move) ? strMove : strCopy);

            rowData.add(rowValue);

            // The property uses the string value of copyMove, so we use Booleans
            ComboItem<Boolean> moveItem = new ComboItem(strMove, Boolean.FALSE);
            ComboItem<Boolean> copyItem = new ComboItem(strCopy, Boolean.TRUE);
            Object[] itemValues = { moveItem, copyItem };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(itemValues));
            mRowTypes.add(AttrType.copyMove);

            addVarFilterRow(rowData, srcObj);
        }

        /**
         * The filter row always shows the IDS_SELECT_TO_EDIT placeholder; the filters themselves
         * are edited in VariableFilterDlg.
         */
        private void addVarFilterRow(Vector<Vector<Object>> rowData, CanvasObject srcObj) {
            String strPlaceHold = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");

            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_VAR_FILTER"));
            rowValue.add(strPlaceHold);

            rowData.add(rowValue);

            ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(srcObj.getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.varFilters);
        }

        /**
         * Combo box rows: the item-list button, then the mnemonic.
         */
        private void addComboBoxProperties(Vector<Vector<Object>> rowData, ComboBoxObject canvasObj) {
            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_DEFINE_LIST"));
            rowValue.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));

            rowData.add(rowValue);

            ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(canvasObj.getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.itemList);

            addMnemonicRow(rowData, canvasObj);
        }

        @SuppressWarnings({ "rawtypes", "unchecked" })
        private void addListBoxProperties(Vector<Vector<Object>> rowData, ListBoxObject canvasObj) {
            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_DEFINE_LIST"));
            rowValue.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));

            rowData.add(rowValue);

            ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(canvasObj.getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.itemList);

            addMnemonicRow(rowData, canvasObj);
            ListBoxDefinition listDef = (ListBoxDefinition) canvasObj.getListDef();

            String strSingle = BuilderResUtil.getString("IDS_SINGLE_SELECT");
            String strMulti = BuilderResUtil.getString("IDS_MULTIPLE_SELECT");
            String strCheck = BuilderResUtil.getString("IDS_CHECK_SELECT");

            rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_SELECT_TYPE"));
            // The value is added only for the three known selection types. Any other type leaves
            // the row with its name alone, and DefaultTableModel pads the value to null when the
            // rows are loaded.
            if (listDef.getSelectionType() == ListBoxDefinition.SelectionType.single_select) {
                rowValue.add(strSingle);
            } else if (listDef.getSelectionType() == ListBoxDefinition.SelectionType.multi_select) {
                rowValue.add(strMulti);
            } else if (listDef.getSelectionType() == ListBoxDefinition.SelectionType.checkbox_select) {
                rowValue.add(strCheck);
            }

            rowData.add(rowValue);

            // The property uses the string value of SelectionType, so we use the SelectionType directly
            ComboItem<ListBoxDefinition.SelectionType> singleItem = new ComboItem(strSingle, ListBoxDefinition.SelectionType.single_select);
            ComboItem<ListBoxDefinition.SelectionType> multiItem = new ComboItem(strMulti, ListBoxDefinition.SelectionType.multi_select);
            ComboItem<ListBoxDefinition.SelectionType> checkItem = new ComboItem(strCheck, ListBoxDefinition.SelectionType.checkbox_select);
            Object[] itemValues = { singleItem, multiItem, checkItem };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(itemValues));
            mRowTypes.add(AttrType.selectionType);
        }

        /**
         * Radio groups show one button row; the items are edited in RadioListDlg.
         */
        private void addRadioGroupProperties(Vector<Vector<Object>> rowData, RadioGroupObject canvasObj) {
            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_DEFINE_RADIOS"));
            rowValue.add(BuilderResUtil.getString("IDS_SELECT_TO_EDIT"));

            rowData.add(rowValue);

            ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(canvasObj.getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.radioItems);
        }

        /**
         * The cell shows the sub-dialog's title, or the placeholder when none is set, while the
         * editor's field is given the raw title.
         */
        private void addSubDlgButtonProperties(Vector<Vector<Object>> rowData, SubDlgButtonObject canvasObj) {
            DialogDefinition dlgDef = canvasObj.getDialogDefinition();
            String strTitle = dlgDef.getDialogTitle();
            boolean bIsTitleEntered = (strTitle != null) && (strTitle.length() > 0);
            strTitle = bIsTitleEntered ? strTitle : BuilderResUtil.getString("IDS_SELECT_TO_EDIT");

            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_SUB_DIALOG"));
            rowValue.add(strTitle);

            rowData.add(rowValue);

            ButtonEditCtrl editCtrl = new ButtonEditCtrl(1);
            editCtrl.setFont(canvasObj.getFont());
            editCtrl.setReadOnlyEdit(true);
            editCtrl.getTextField().setText(canvasObj.getDialogDefinition().getDialogTitle());
            editCtrl.addButtonListener(this);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(editCtrl);
            mRowTypes.add(AttrType.launches);

            addMnemonicRow(rowData, canvasObj);
        }

        /**
         * Numeric controls get number type, default, min and max rows, each numeric row with its
         * own IntTextField or FloatTextField editor. Text controls get the content-type combo and
         * a plain default row. Both end with the required row.
         */
        @SuppressWarnings({ "rawtypes", "unchecked" })
        private void addEditCtrlProperties(Vector<Vector<Object>> rowData, EditCtrlObject canvasObj) {
            EditCtrlDefinition ctrlDef = (EditCtrlDefinition) canvasObj.getCtrlDef();

            addMnemonicRow(rowData, canvasObj);

            EditCtrlDefinition.ParseType parseType = ctrlDef.getParseType();
            boolean bIsNumber =
                (parseType == EditCtrlDefinition.ParseType.integer) ||
                    (parseType == EditCtrlDefinition.ParseType.number);
            boolean bIsInteger = (parseType == EditCtrlDefinition.ParseType.integer);

            if (bIsNumber) {
                String strInt = BuilderResUtil.getString("IDS_INTEGER");
                String strNum = BuilderResUtil.getString("IDS_NUMBER");

                // Add True/False items whose values correspond to legal parse types.
                Vector<Object> rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_NUMBER_TYPE_FIELD"));
                rowValue.add(bIsInteger ? strInt : strNum);

                rowData.add(rowValue);

                // The property uses the boolean value of integer, so we use Booleans
                ComboItem<Boolean> trueItem = new ComboItem(strInt, Boolean.TRUE);
                ComboItem<Boolean> falseItem = new ComboItem(strNum, Boolean.FALSE);
                Object[] itemValues = new Object[] { trueItem, falseItem };

                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(new ComboEditor(itemValues));
                mRowTypes.add(AttrType.editType);

                rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
                rowValue.add(ctrlDef.getDefaultValue());

                rowData.add(rowValue);

                mRenderers.add(getDefaultRenderer(String.class));
                SPSSTextField numTxtCtrl;
                if (bIsInteger) {
                    numTxtCtrl = new IntTextField();
                } else {
                    numTxtCtrl = new FloatTextField();
                }
                mEditors.add(new NumberEditor(numTxtCtrl));
                mRowTypes.add(AttrType.defaultValue);

                rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_MIN_VALUE"));
                Double minValue = ctrlDef.getMinValue();
                // NaN bounds show as empty cells. Otherwise the Double.toString text is passed
                // through UIToolResUtil.addLocale before display.
                String strMinValue = !Double.isNaN(minValue) ? minValue.toString() : "";
                strMinValue = UIToolResUtil.addLocale(strMinValue);
                rowValue.add(strMinValue);

                rowData.add(rowValue);

                mRenderers.add(getDefaultRenderer(String.class));
                if (bIsInteger) {
                    numTxtCtrl = new IntTextField();
                } else {
                    numTxtCtrl = new FloatTextField();
                }
                mEditors.add(new NumberEditor(numTxtCtrl));
                mRowTypes.add(AttrType.minValue);

                rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_MAX_VALUE"));
                Double maxValue = ctrlDef.getMaxValue();
                String strMaxValue = !Double.isNaN(maxValue) ? maxValue.toString() : "";
                strMaxValue = UIToolResUtil.addLocale(strMaxValue);
                rowValue.add(strMaxValue);

                rowData.add(rowValue);

                mRenderers.add(getDefaultRenderer(String.class));
                if (bIsInteger) {
                    numTxtCtrl = new IntTextField();
                } else {
                    numTxtCtrl = new FloatTextField();
                }
                mEditors.add(new NumberEditor(numTxtCtrl));
                mRowTypes.add(AttrType.maxValue);
            } else {
                String strName = BuilderResUtil.getString("IDS_VARIABLE_NAME");
                String strAny = BuilderResUtil.getString("IDS_ANY");

                // Add True/False items whose values correspond to legal parse types.
                Vector<Object> rowValue = new Vector<Object>();
                rowValue.add(BuilderResUtil.getString("IDS_TEXT_CONTENT_FIELD"));
                rowValue.add((parseType == EditCtrlDefinition.ParseType.variableName) ? strName : strAny);

                rowData.add(rowValue);

                // The property uses the boolean value of isSPSSVariable, so we use Booleans
                ComboItem<Boolean> trueItem = new ComboItem(strName, Boolean.TRUE);
                ComboItem<Boolean> falseItem = new ComboItem(strAny, Boolean.FALSE);
                Object[] itemValues = new Object[] { trueItem, falseItem };

                mRenderers.add(getDefaultRenderer(String.class));
                mEditors.add(new ComboEditor(itemValues));
                mRowTypes.add(AttrType.editType);

                setupRow(ctrlDef.getDefaultValue(), rowData, "IDS_DEFAULT_VALUE", AttrType.defaultValue);
            }

            addRequiredProperty(rowData, canvasObj);
        }

        /**
         * Target list rows: list type (edited by CheckBoxEditor), mnemonic, required, and variable
         * filter.
         */
        private void addTargetListProperties(Vector<Vector<Object>> rowData, TargetListObject canvasObj) {
            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_LIST_TYPE"));
            rowValue.add(BuilderResUtil.getString(canvasObj.isMultiItemList() ? "IDS_MULTI_ITEM" : "IDS_SINGLE_ITEM"));

            rowData.add(rowValue);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new CheckBoxEditor(canvasObj, AttrType.targetListType,
                BuilderResUtil.getString("IDS_MULTI_ITEM_PROMPT")));
            mRowTypes.add(AttrType.targetListType);

            addMnemonicRow(rowData, canvasObj);
            addRequiredProperty(rowData, canvasObj);
            addVarFilterRow(rowData, canvasObj);
        }

        /**
         * Default checked state as an Unchecked/Checked combo whose data goes to setDefaultState.
         * The row is typed defaultValue and labelled IDS_DEFAULT_VALUE, like the edit-control
         * default row.
         */
        @SuppressWarnings({ "rawtypes", "unchecked" })
        private void addDefaultCheckState(Vector<Vector<Object>> rowData, CheckBoxObject canvasObj) {
            String strChecked = BuilderResUtil.getString("IDS_CHECKED");
            String strUnckecked = BuilderResUtil.getString("IDS_UNCHECKED");

            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_DEFAULT_VALUE"));
            rowValue.add(((CheckBoxDefinition) canvasObj.getCtrlDef()).getDefaultState() ? strChecked : strUnckecked);

            rowData.add(rowValue);

            // The property uses the boolean value of default checked, so we use booleans
            ComboItem<Boolean> uncheckedItem = new ComboItem(strUnckecked, Boolean.FALSE);
            ComboItem<Boolean> checkedItem = new ComboItem(strChecked, Boolean.TRUE);
            Object[] itemValues = { uncheckedItem, checkedItem };

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new ComboEditor(itemValues));
            mRowTypes.add(AttrType.defaultValue);
        }

        /**
         * A null mnemonic adds the row with its name alone. The model pads the value to null,
         * which renders blank and is passed to the editor as "". The editor field is two columns
         * wide and holds one character.
         */
        private void addMnemonicRow(Vector<Vector<Object>> rowData, CanvasObject canvasObj) {
            Vector<Object> rowValue = new Vector<Object>();
            rowValue.add(BuilderResUtil.getString("IDS_MNEMONIC_KEY"));

            // NOTE: The mnemonic key may be null.
            Integer mnemonic = canvasObj.getCtrlDef().getMnemonicKey();
            if (mnemonic != null) {
                rowValue.add(new String(new char[] { (char) mnemonic.intValue() }));
            }

            rowData.add(rowValue);

            mRenderers.add(getDefaultRenderer(String.class));
            mEditors.add(new MnemonicEditor(new JTextField(new LimitedPlainDocument(1), "", 2)));
            mRowTypes.add(AttrType.mnemonic);
        }

        // Source lists, static text and sub-dialog buttons generate no syntax.
        private boolean generatesSyntax(CanvasObject canvasObj) {
            return ((canvasObj instanceof SrcListObject) == false &&
                (canvasObj instanceof StaticCtrlObject) == false &&
                (canvasObj instanceof SubDlgButtonObject) == false);
        }

        /**
         * Custom-properties file chooser, starting from the current custom file and using no
         * filter.
         */
        private void locateCustomPropsFile(int row, int column) {
            BuilderFrame bf = getBuilderFrame();
            DialogDefinition dialogDef = bf.getCanvas().getDialogDefinition();
            String sPropsTitle = BuilderResUtil.getString("IDS_BROWSE_PROP_TITLE");

            getLocalFile(row, column, sPropsTitle, dialogDef.getCustomPropertiesFile(), null);
        }

        /**
         * Help file chooser, starting from the current help file and offering HtmFilter.
         */
        private void locateHelpFile(int row, int column) {
            BuilderFrame bf = getBuilderFrame();
            DialogDefinition dialogDef = bf.getCanvas().getDialogDefinition();
            HtmFilter hf = new HtmFilter();
            String sHelpTitle = BuilderResUtil.getString("IDS_BROWSE_HELP_TITLE");

            getLocalFile(row, column, sHelpTitle, dialogDef.getHelpFileName(), hf);
        }

        /**
         * The chooser type follows the browser kind: a folder chooser for directory browsers and a
         * file chooser otherwise. The title is chosen the same way.
         */
        private void locateDefaultFileBrowserFile(int row, int column, final FileSystemBrowserDefinition fsbDef) {
            BuilderFrame bf = getBuilderFrame();
            DialogDefinition dialogDef = bf.getCanvas().getDialogDefinition();
            String sHelpTitle = fsbDef.isDirectoryBrowser() ? BuilderResUtil.getString("IDS_LOCATE_FOLDER") :
                BuilderResUtil.getString("IDS_LOCATE_FILE");

            getLocalFile(fsbDef.isDirectoryBrowser() ? RemoteFileChooser.ChooserType.OpenFolder :
                RemoteFileChooser.ChooserType.OpenFile, row, column,
                sHelpTitle, dialogDef.getHelpFileName(), null);
        }

        private void getLocalFile(int row, int column, String fileDialogTitle,
            String fileName, FileFilter fileFilter) {
            getLocalFile(RemoteFileChooser.ChooserType.OpenFile, row, column, fileDialogTitle, fileName, fileFilter);
        }

        /**
         * Preselects the current file when it exists. A name without a separator is resolved
         * inside the UI extensions folder's subfolder named after the dialog id; for example,
         * help.htm for dialog id d1 becomes <extensions folder>/d1/help.htm. A chosen path inside
         * that subfolder is stored as the bare file name.
         */
        private void getLocalFile(RemoteFileChooser.ChooserType chooserType, int row, int column, String fileDialogTitle,
            String fileName, FileFilter fileFilter) {

            @SuppressWarnings("serial")
            RemoteFileChooser cf = new RemoteFileChooser(chooserType, RemoteFileChooser.ChooserOption.Generic, FileLocationsUtil.getOtherFilesDirectoryPath(), false, false);
            cf.setDialogTitle(fileDialogTitle);
            cf.setAcceptAllFileFilterUsed(true);
            cf.setMultiSelectionEnabled(false);
            if (fileFilter != null) {
                cf.setFileFilter(fileFilter);
            }

            String sUIEPath = CommandExecutor.getUIExtensionsFolderPath() + File.separator + getBuilderFrame().getCanvas().getDialogDefinition().getDialogId();
            String sEFImagePath = fileName;

            if (sEFImagePath.length() > 0) {
                // A bare file name is taken relative to the extension folder.
                if (sEFImagePath.contains(File.separator) == false) {
                    sEFImagePath = sUIEPath + File.separator + sEFImagePath;
                }
                File f = new File(sEFImagePath);
                if (f.exists()) {
                    cf.setCurrentDirectory(f.getParentFile());
                    cf.setSelectedFile(f);
                }
            }

            // The canonical path is preferred whenever getCanonicalFileIfNotCanonical returns one.
            int rVal = cf.showOpenDialog(this);
            if (rVal == 0) {
                // Use the canonical path when available.
                File canonicalFile = BuilderFrame.getCanonicalFileIfNotCanonical(cf.getSelectedFile());
                String value;
                if (canonicalFile != null) {
                    value = canonicalFile.getPath();
                } else {
                    value = cf.getSelectedFile().getPath();
                }

                if (value.startsWith(sUIEPath)) {
                    value = cf.getSelectedFile().getName();
                }

                // Goes through JTable.setValueAt into PropsModel, so the help, custom-properties
                // or default path is dispatched to its definition like a typed value.
                setValueAt(value, row, column);

                // Refresh the text field...
                ButtonEditCtrl editCtrl = (ButtonEditCtrl) mEditors.get(row);

                // The editor's field shows the placeholder when the value is empty.
                if ((value == null) || (value.length() == 0)) {
                    value = BuilderResUtil.getString("IDS_SELECT_TO_EDIT");
                }

                editCtrl.getTextField().setText(value);
                adjustFont(row, editCtrl);
            }
        }
    }
}
