package com.qualara.uitools.controls.drag_drop;

import java.awt.Point;

import javax.swing.JComponent;

/** A place in a dialog that takes items dragged over its glass pane (a DragPane). */
public interface IDropListener {

    /**
     * The items dragged from the source were dropped at the point (screen coordinates); true
     * where this listener took them.
     */
    boolean drop(Object[] items, JComponent source, Point screenPoint);
}
