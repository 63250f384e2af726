package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

/** Gives the text a variable list shows for a variable (its name with settings of its own, say). */
public interface IVarDisplayFormatter {

    /**
     * Called each time a list row holding this variable is painted.
     */
    String getDisplayText(ISpssVariable var);
}
