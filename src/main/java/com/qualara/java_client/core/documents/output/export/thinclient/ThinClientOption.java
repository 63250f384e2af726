package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The settings of one thin-client (web report) export: the document's export options, the items
 * exported, and the number each item gets on the page, which makes its elements' ids unique.
 */
public class ThinClientOption {

    private final DocumentExportOptions mDocExportOption;
    private final ObjectToExport mObjectToExport;
    /**
     * Keyed by identity, not equals: two distinct items that compare equal still get their own
     * numbers.
     */
    private final Map<IOutputItem, Integer> mItemIndexes = new IdentityHashMap<IOutputItem, Integer>();

    public ThinClientOption(DocumentExportOptions docExportOption, ObjectToExport objectToExport) {
        mDocExportOption = docExportOption;
        mObjectToExport = objectToExport;
    }

    public DocumentExportOptions getDocExportOption() {
        return mDocExportOption;
    }

    /** Which items are exported: all, the visible or the selected ones. */
    public ObjectToExport getObjectToExport() {
        return mObjectToExport;
    }

    /**
     * The item's number on the page: items are numbered from 0 in the order they are first asked
     * for, and an item keeps its number.
     */
    public synchronized int getItemIndex(IOutputItem item) {
        // Synchronized so that two first requests cannot both read the same size and get one
        // number. Asking for A, then B, then A again gives 0, 1, 0.
        Integer index = mItemIndexes.get(item);
        if (index == null) {
            index = Integer.valueOf(mItemIndexes.size());
            mItemIndexes.put(item, index);
        }
        return index.intValue();
    }
}
