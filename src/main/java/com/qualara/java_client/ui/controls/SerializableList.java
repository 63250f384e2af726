package com.qualara.java_client.ui.controls;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * A list of strings (in a DefaultListModel) known by its action key, whose items a dialog keeps in
 * its settings; a serializable list holds its strings as written to the dialog's saved state.
 */
public class SerializableList extends JList<Object> {
    private static final long serialVersionUID = 1L;

    private final String mActionKey;
    /**
     * Off until setSerializable(true) is called.
     */
    private boolean mSerializable = false;

    public SerializableList(String actionKey) {
        // The model is a DefaultListModel, so items can be added to and removed from it.
        super(new DefaultListModel<Object>());
        mActionKey = actionKey;
    }

    public String getActionKey() {
        return mActionKey;
    }

    /** Whether the list's items are kept (serialized) with the dialog's settings. */
    public boolean isSerializable() {
        return mSerializable;
    }

    public void setSerializable(boolean serializable) {
        mSerializable = serializable;
    }
}
