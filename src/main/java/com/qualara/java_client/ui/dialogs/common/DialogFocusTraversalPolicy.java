package com.qualara.java_client.ui.dialogs.common;

import java.util.Vector;

/**
 * The focus order of the client's dialogs: the dialogs' focus traversal policy, which goes through
 * the components (and button groups) given, in order.
 */
public class DialogFocusTraversalPolicy extends com.qualara.pes.ui.component.DialogFocusTraversalPolicy
{
	/** The components in their focus order (dialogs give them as components or as objects). */
	public DialogFocusTraversalPolicy(Vector<?> componentVector, boolean shouldFocusBeOnDisabledComponents)
	{
		super(new Vector<Object>(componentVector), shouldFocusBeOnDisabledComponents);
	}
}
