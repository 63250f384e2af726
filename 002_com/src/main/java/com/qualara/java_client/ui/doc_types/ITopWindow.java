package com.qualara.java_client.ui.doc_types;

/**
 * A top-level document window of the client (data editor, viewer, syntax editor ...), as the
 * actions that act on the window they are invoked from see it.
 */
public interface ITopWindow {
}
