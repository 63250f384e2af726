// Stand-in for com.ibm.cognos.aurora.core.model.NavigationHelper (the maker's smart-metadata engine: writes a model as XML. Plain stand-in: the engine is not installed here).
package com.ibm.cognos.aurora.core.model;

import java.io.Writer;

import com.ibm.cognos.aurora.api.model.IAssociativeModel;

public class NavigationHelper {

    private final IAssociativeModel model;

    public NavigationHelper(IAssociativeModel model) {
        this.model = model;
    }

    public void modelAsXML(Writer writer) {
        throw new UnsupportedOperationException("the smart-metadata engine is not installed to write " + model);
    }
}
