package com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.VarListModel;

/**
 * The grouping variable list's model: a variable put in it gets undefined groups ("?") unless
 * it has some, and the groups of an element are set through {@link #setElementPropertyAt}.
 */
public class IndSamplesGroupVarModel extends VarListModel {

    private static final long serialVersionUID = 1L;

    private final IndSamplesGroupVarFormatter mFormatter;

    public IndSamplesGroupVarModel(IndSamplesGroupVarFormatter formatter) {
        mFormatter = formatter;
    }

    public IndSamplesGroupVarFormatter getFormatter() {
        return mFormatter;
    }

    @Override
    public void addElement(ISpssVariable var) {
        // Groups are set before the element is added, so the list already has them when it draws
        // the new item.
        keepGroups(var);
        super.addElement(var);
    }

    @Override
    public void add(int index, ISpssVariable var) {
        keepGroups(var);
        super.add(index, var);
    }

    @Override
    public void insertElementAt(ISpssVariable var, int index) {
        keepGroups(var);
        super.insertElementAt(var, index);
    }

    private void keepGroups(ISpssVariable var) {
        // Groups already in the map are kept; nothing removes them, so a variable moved out and
        // back in keeps its groups.
        if (var != null && !mFormatter.getVarMap().containsKey(var.getId().asInt())) {
            mFormatter.setGroups(var, null);
        }
    }

    /** Sets the groups of the element at the index (two values, or the midpoint or cut point form). */
    public void setElementPropertyAt(int index, String[] groups) {
        // An index out of range is ignored.
        if (index < 0 || index >= getSize()) {
            return;
        }
        mFormatter.setGroups(getElementAt(index), groups);
        // The event makes the list redraw the element with its new groups.
        fireContentsChanged(this, index, index);
    }
}
