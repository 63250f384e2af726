package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the writers of the thin-client (web report) page's parts: each appends its part of
 * the page for the document, with the export's settings.
 */
public abstract class AbstractThinClientWriter {

    protected ThinClientOption mThinClientOption;

    public AbstractThinClientWriter(ThinClientOption thinClientOption) {
        mThinClientOption = thinClientOption;
    }

    /** Appends this part of the page for the document. */
    public abstract void export(StringBuilder html, IOutputDocument document);

    /**
     * The document's items the page shows, in document order: all of them, the visible ones or
     * the selected ones as the export asks, less the kinds of item the options leave out (texts,
     * logs, notes, warnings). Headings are kept: the page's outline shows them.
     */
    protected List<IOutputItem> getExportedItems(IOutputDocument document) {
        List<IOutputItem> items = new ArrayList<IOutputItem>();
        ObjectToExport objects = mThinClientOption.getObjectToExport();
        DocumentExportOptions options = mThinClientOption.getDocExportOption();
        long count = document.getItemCount();
        for (long i = 0; i < count; i++) {
            IOutputItem item = document.getItemAtIndex(i);
            // The root is always left out. Headings are kept for the outline.
            if (item == null || item.getType() == OutputItemType.ROOT) {
                continue;
            }
            // An item counts as hidden when it or any parent is hidden, so a hidden heading drops
            // its whole branch.
            if (objects == ObjectToExport.AllVisible && !isVisible(item)) {
                continue;
            }
            // Selected goes by the selected flag alone. Visibility is not checked.
            if (objects == ObjectToExport.Selected && !item.isSelected()) {
                continue;
            }
            if (isExcluded(item.getType(), options)) {
                continue;
            }
            items.add(item);
        }
        return items;
    }

    private static boolean isVisible(IOutputItem item) {
        for (IOutputItem it = item; it != null; it = it.getParentItem()) {
            if (!it.getVisible()) {
                return false;
            }
        }
        return true;
    }

    private static boolean isExcluded(OutputItemType type, DocumentExportOptions options) {
        // With no options, no type of item is left out.
        if (options == null) {
            return false;
        }
        switch (type) {
        case TEXT:
        case TITLE:
        case PAGETITLE:
            return options.isTextExcluded();
        case LOG:
            return options.isLogsExcluded();
        case NOTE:
            return options.isNotesExcluded();
        case WARNING:
            return options.isWarningsExcluded();
        default:
            return false;
        }
    }

    /** The id of the element that holds the item on the page. */
    protected String getItemElementId(IOutputItem item) {
        // The id is built from the option's index for the item. For example, index 7 gives
        // "item7".
        return "item" + mThinClientOption.getItemIndex(item);
    }

    /** Escapes a text for the page's markup (element text or attribute value). */
    protected static String escape(String text) {
        if (text == null) {
            return "";
        }
        // Escaping one character at a time never escapes an entity it has just written. Single
        // quotes are escaped too, so the result fits in attributes quoted either way.
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            default: out.append(c);
            }
        }
        return out.toString();
    }
}
