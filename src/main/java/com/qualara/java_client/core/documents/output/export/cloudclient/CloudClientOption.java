package com.qualara.java_client.core.documents.output.export.cloudclient;

import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;

/**
 * The settings of one cloud-client report export: the document's export options and which items
 * are exported (all, visible or selected).
 */
public class CloudClientOption {

    /**
     * getTitle and getWriter read this without a null check, so it has to be set.
     */
    private final DocumentExportOptions mDocExportOption;
    /**
     * All, AllVisible or Selected. The exporters take every item for any other value.
     */
    private final ObjectToExport mObjectToExport;

    public CloudClientOption(DocumentExportOptions docExportOption, ObjectToExport objectToExport) {
        mDocExportOption = docExportOption;
        mObjectToExport = objectToExport;
    }

    public DocumentExportOptions getDocExportOption() {
        return mDocExportOption;
    }

    public ObjectToExport getObjectToExport() {
        return mObjectToExport;
    }
}
