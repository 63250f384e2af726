package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.common.LocallyUniqueId;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A list of variables in a dialog (the source list of the data set's variables, or a target list
 * the user moves variables to): it takes only the variables its filters accept, up to its limit,
 * shows them by label (and name) or by name, and is known by its identifier in the dialog's
 * settings.
 */
public class VariableList extends JList<ISpssVariable> {
    private static final long serialVersionUID = 1L;

    /** What moving a variable out of the list does: take it out, or keep it there too. */
    public enum VarMoveType {
        eMoveOriginal, eKeepOriginal
    }

    /** Whether a target list takes one variable or several. */
    public enum TargetListType {
        normal, single_item
    }

    private final List<SpssVarFilter> mFilters = new ArrayList<SpssVarFilter>();
    private String mIdentifier = "";
    private VarMoveType mDragType = VarMoveType.eMoveOriginal;
    /**
     * There is no limit by default; a single-item target list sets 1.
     */
    private int mMaxLimit = Integer.MAX_VALUE;
    private boolean mShowLabels = true;
    private boolean mShowNames = true;
    private boolean mDoubleClickEnabled = true;
    private boolean mLoadFromPersistent = true;

    public VariableList() {
        super(new VarListModel());
        setVisibleRowCount(8);
        // Each row is one line of the list's font high, and target list panes are sized in these
        // rows.
        setFixedCellHeight(getFontMetrics(getFont()).getHeight());
        setCellRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                    boolean focus) {
                // The renderer receives the text rather than the variable, so the default renderer
                // draws a plain label.
                return super.getListCellRendererComponent(list, text((ISpssVariable) value), index, selected, focus);
            }
        });
    }

    private String text(ISpssVariable var) {
        if (var == null) {
            return "";
        }
        String label = var.getLabel();
        // A missing or empty label falls back to the name. For example, label "Age in years" and
        // name age show as "Age in years [age]" when names are shown.
        if (!mShowLabels || label == null || label.length() == 0) {
            return var.getName();
        }
        return mShowNames ? label + " [" + var.getName() + "]" : label;
    }

    @Override
    public VarListModel getModel() {
        return (VarListModel) super.getModel();
    }

    public void addVarFilter(SpssVarFilter filter) {
        mFilters.add(filter);
    }

    /** Whether the list takes the variable: every filter accepts it and the list has room. */
    public boolean acceptsVariable(ISpssVariable var) {
        // With no filters, every variable passes this loop.
        for (SpssVarFilter f : mFilters) {
            if (!f.accept(var)) {
                return false;
            }
        }
        // The room check counts the variables already listed, so a limit of 1 refuses a second
        // variable.
        return getModel().getSize() < mMaxLimit;
    }

    /** Adds the variable where the list takes it; false where not. */
    public boolean addVariable(ISpssVariable var) {
        if (!acceptsVariable(var)) {
            return false;
        }
        getModel().addElement(var);
        return true;
    }

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setDragType(VarMoveType type) {
        mDragType = type;
    }

    public VarMoveType getDragType() {
        return mDragType;
    }

    public void setMaxLimitOfList(int max) {
        mMaxLimit = max;
    }

    public int getMaxLimitOfList() {
        return mMaxLimit;
    }

    /** Shows the variables by label (with the name where showNames) or by name only. */
    public void setShowVarLabels(boolean showLabels, boolean showNames) {
        mShowLabels = showLabels;
        mShowNames = showNames;
        repaint();
    }

    public void setDoubleClickEnabled(boolean enabled) {
        mDoubleClickEnabled = enabled;
    }

    public boolean isDoubleClickEnabled() {
        return mDoubleClickEnabled;
    }

    /** Whether the list takes its variables from the dialog's kept settings. */
    public void setLoadFromPersistent(boolean load) {
        mLoadFromPersistent = load;
    }

    public boolean isLoadFromPersistent() {
        return mLoadFromPersistent;
    }

    /** Empties the list. */
    @Override
    public void removeAll() {
        getModel().removeAll();
    }

    /** The variables selected. */
    @Override
    @SuppressWarnings("deprecation")
    public ISpssVariable[] getSelectedValues() {
        List<ISpssVariable> selected = getSelectedValuesList();
        // Returns a sized ISpssVariable array rather than the Object array of the deprecated base
        // method.
        return selected.toArray(new ISpssVariable[selected.size()]);
    }

    /** The names of the variables listed, separated by blanks (as syntax lists them). */
    public String getVariablesStringList() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < getModel().getSize(); i++) {
            // No blank goes before the first name: a, b and c give "a b c".
            names.append(i > 0 ? " " : "").append(getModel().getElementAt(i).getName());
        }
        return names.toString();
    }

    /** Lists the variables of the active data set that the list takes, in file order. */
    public void loadFromActiveDataset() {
        // The list is emptied first, so without an active data set it stays empty.
        getModel().removeAll();
        LocallyUniqueId id = DataMgr.getDataMgr().getActiveDocumentId();
        ISpssDataSrc src = id == null ? null : DataMgr.getDataMgr().getDataSource(id);
        if (src == null) {
            return;
        }
        for (int i = 0; i < src.columnCount(); i++) {
            // Variables the list refuses are skipped; the rest keep their file order.
            addVariable(src.getVariable(i));
        }
    }
}
