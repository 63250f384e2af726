package com.qualara.shared.extensionmanager.ui.util;

import java.util.Vector;

/**
 * The focus order of the extension manager's dialogs: the dialogs' focus traversal policy, which
 * goes through the components (and button groups) given, in order.
 */
public class DialogFocusTraversalPolicy extends com.qualara.pes.ui.component.DialogFocusTraversalPolicy {

    public DialogFocusTraversalPolicy(Vector<Object> componentVector, boolean shouldFocusBeOnDisabledComponents) {
        super(componentVector, shouldFocusBeOnDisabledComponents);
    }
}
