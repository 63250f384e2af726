// Stand-in for com.ibm.cognos.aurora.api.smd.ISmartMetadata (the maker's smart-metadata engine: an analysis session).
package com.ibm.cognos.aurora.api.smd;

import org.dom4j.Document;

import com.ibm.cognos.aurora.api.model.IAssociativeModel;

public interface ISmartMetadata {

    IAssociativeModel createModel();

    Document analyze(IAssociativeModel model, SmdReqContext context);

    void terminate();
}
