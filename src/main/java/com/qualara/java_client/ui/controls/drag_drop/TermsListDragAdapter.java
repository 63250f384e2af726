package com.qualara.java_client.ui.controls.drag_drop;

import com.qualara.uitools.controls.drag_drop.DragPane;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.event.MouseInputAdapter;

/**
 * Drags the selected items of a list over the dialog's glass pane (a DragPane) once the mouse
 * moved a few pixels with the button down, and drops them where the button is released.
 */
public class TermsListDragAdapter extends MouseInputAdapter {

    private static final int THRESHOLD = 5;

    private final JList<?> mList;
    private final DragPane mPane;
    private final String mName;
    private Point mPressed = null;

    public TermsListDragAdapter(JList<?> list, DragPane pane, String name) {
        mList = list;
        mPane = pane;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The press point is kept so that mouseDragged can measure travel; a drag without a press
        // here is ignored.
        mPressed = e.getPoint();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (mPressed == null || !mList.isEnabled()) {
            return;
        }
        if (!mPane.isDragging()) {
            // Under 5 pixels of travel, or an empty selection, starts no drag, so a plain click
            // stays a selection.
            if (e.getPoint().distance(mPressed) < THRESHOLD || mList.getSelectedIndices().length == 0) {
                return;
            }
            mPane.startDrag(mList.getSelectedValuesList().toArray(), e.getLocationOnScreen());
        }
        else {
            mPane.moveDrag(e.getLocationOnScreen());
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Cleared first, so the next drag needs a new press.
        mPressed = null;
        if (mPane.isDragging()) {
            mPane.endDrag(mList, e.getLocationOnScreen());
        }
    }
}
