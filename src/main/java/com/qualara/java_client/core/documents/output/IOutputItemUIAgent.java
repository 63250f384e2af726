package com.qualara.java_client.core.documents.output;

/**
 * The user interface's agent of an output item, which the item holds for the interface.
 */
public interface IOutputItemUIAgent
{
    /** The item's size changed to the width and height given: the view takes it on. */
    void applySizeChange(int width, int height);

    /** The item's content changed its layout: the view lays it out again. */
    void refreshLayout();

    /** The item's content changed: the view draws it again. */
    void refreshDisplay();
}
