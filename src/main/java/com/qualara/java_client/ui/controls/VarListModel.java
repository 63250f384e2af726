package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;

/**
 * The variables of a variable list, in their order.
 */
public class VarListModel extends DefaultListModel<ISpssVariable> {
    private static final long serialVersionUID = 1L;

    /** The variable added or taken out last (what the list's listeners are told of). */
    private ISpssVariable mMovedVar = null;

    /** The variable added or taken out last. */
    public ISpssVariable getMovedVar() {
        return mMovedVar;
    }

    @Override
    public void addElement(ISpssVariable var) {
        // The variable is recorded before the call because the base class notifies listeners
        // inside it, and they read getMovedVar.
        mMovedVar = var;
        super.addElement(var);
    }

    @Override
    public void add(int index, ISpssVariable var) {
        mMovedVar = var;
        super.add(index, var);
    }

    @Override
    public void insertElementAt(ISpssVariable var, int index) {
        mMovedVar = var;
        super.insertElementAt(var, index);
    }

    @Override
    public void removeElementAt(int index) {
        // The variable is read before removal; afterwards the index holds the next element or is
        // out of range.
        mMovedVar = getElementAt(index);
        super.removeElementAt(index);
    }

    @Override
    public ISpssVariable remove(int index) {
        mMovedVar = getElementAt(index);
        return super.remove(index);
    }

    /** Empties the list. */
    public void removeAll() {
        // This bypasses the overridden removes, so the moved variable stays as it was.
        removeAllElements();
    }

    /** The index of the variable (by identity, else by name); -1 where it is not listed. */
    public int findElementIndex(ISpssVariable var) {
        int index = indexOf(var);
        // Identity is tried first. The name match ignores case, so the first variable with the
        // same name in any case counts.
        if (index < 0 && var != null) {
            for (int i = 0; i < getSize(); i++) {
                if (var.getName().equalsIgnoreCase(getElementAt(i).getName())) {
                    return i;
                }
            }
        }
        return index;
    }

    /** The indexes of the variables listed under the name. */
    public int[] findElementIndexesByName(String name) {
        // Every match is returned, in list order; no match gives an empty array.
        List<Integer> found = new ArrayList<Integer>();
        for (int i = 0; i < getSize(); i++) {
            if (getElementAt(i).getName().equalsIgnoreCase(name)) {
                found.add(i);
            }
        }
        int[] indexes = new int[found.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = found.get(i);
        }
        return indexes;
    }

    /** The variables listed. */
    public ISpssVariable[] getVarArray() {
        ISpssVariable[] vars = new ISpssVariable[getSize()];
        for (int i = 0; i < vars.length; i++) {
            vars[i] = getElementAt(i);
        }
        return vars;
    }
}
