package com.qualara.java_client.ui.doc_types;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;
import com.qualara.java_client.ui.doc_types.output.ViewerDocument;
import com.qualara.java_client.ui.doc_types.output.ViewerPanel;
import com.qualara.java_client.ui.doc_types.output.ViewerTreePane;

import java.util.Vector;

/**
 * A top-level document window of the client (data editor, viewer, syntax editor ...), as the
 * actions invoked from it see it: a window that shows output gives its viewer (outline pane,
 * viewer document, viewer window); windows without output give null.
 */
public interface ITopWindow {

    /** The document the window shows. */
    ICoreDocument getCoreDocument();

    /** The panel that shows the window's output items; null where the window shows none. */
    ViewerPanel getViewerPanel();

    /** The outline pane of the window's output; null where the window shows no output. */
    ViewerTreePane getViewerTreePane();

    /** The output document the window shows; null where it shows none. */
    ViewerDocument getViewerDocument();

    /** The window as a viewer of output; null where it shows none. */
    IViewerWindow getIViewerWindow();

    /** Whether the window can run an analytic request (ASL) on its items. */
    boolean canExecuteASL();

    /** Runs an analytic request (ASL) on the selected items; false where the window can't. */
    boolean executeASL(JSONObject asl, Vector<JSONObject> currentSelection);

    /** The window switched between its views (a data window's data and variable views). */
    default void activeViewChanged(int newView) {
    }
}
