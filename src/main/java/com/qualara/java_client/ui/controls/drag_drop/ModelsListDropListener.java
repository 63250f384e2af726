/*
 * Handles a drop by first checking that the screen point lies inside the target list's on-screen
 * rectangle. On a terms list it adds the terms the handler builds from the items. On any other
 * target it takes the dropped items out of the source when that source is a terms list. It returns
 * true only on those two paths.
 */
package com.qualara.java_client.ui.controls.drag_drop;

import com.qualara.java_client.ui.controls.ModelTermsList;
import com.qualara.java_client.ui.dialogs.common.IModelTermsListVarMoveHandler;
import com.qualara.uitools.controls.drag_drop.IDropListener;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A list of a model dialog that takes items dropped on it: on the terms list, dragged variables
 * become terms as the move handler makes them (each new term added once); on the factors list,
 * terms dragged from the terms list are taken out of it.
 */
public class ModelsListDropListener implements IDropListener {

    private final JList<?> mTarget;
    private final IModelTermsListVarMoveHandler mHandler;

    public ModelsListDropListener(JList<?> target, IModelTermsListVarMoveHandler handler) {
        mTarget = target;
        mHandler = handler;
    }

    public boolean drop(Object[] items, JComponent source, Point screenPoint) {
        // Refuses a drop onto the list it came from, and a drop onto a hidden or disabled target.
        // The showing check also matters because getLocationOnScreen throws when the component is
        // not on screen.
        if (source == mTarget || !mTarget.isShowing() || !mTarget.isEnabled() || screenPoint == null) {
            return false;
        }
        Point origin = mTarget.getLocationOnScreen();
        // The bounds are in screen coordinates, like the drop point: an origin of (100, 200) with
        // a size of 150 by 80 takes x from 100 to 249 and y from 200 to 279.
        Rectangle bounds = new Rectangle(origin.x, origin.y, mTarget.getWidth(), mTarget.getHeight());
        if (!bounds.contains(screenPoint)) {
            return false;
        }
        if (mTarget instanceof ModelTermsList) {
            ModelTermsList terms = (ModelTermsList) mTarget;
            JList<?> from = source instanceof JList ? (JList<?>) source : null;
            // Short-circuiting keeps the order: preMoveVariables runs only once the drag is
            // allowed, and any refusal returns before the list changes.
            if (mHandler == null || !mHandler.isDragAllowed(from, terms, items) || !mHandler.preMoveVariables(items, terms)) {
                return false;
            }
            Object[] made = mHandler.getModifiedData(items, from, terms);
            ListModel<?> model = terms.getModel();
            if (made == null || !(model instanceof DefaultListModel)) {
                return false;
            }
            @SuppressWarnings("unchecked")
            DefaultListModel<Object> dlm = (DefaultListModel<Object>) model;
            // contains compares by equals, so a term already listed, or repeated in the handler's
            // result, is added once.
            for (Object term : made) {
                if (!dlm.contains(term)) {
                    dlm.addElement(term);
                }
            }
            return true;
        }
        // A drop on a non-terms target removes the items from a source terms list. removeElement
        // skips items it does not hold, and the result is true even when nothing was removed.
        if (source instanceof ModelTermsList && ((ModelTermsList) source).getModel() instanceof DefaultListModel) {
            DefaultListModel<?> dlm = (DefaultListModel<?>) ((ModelTermsList) source).getModel();
            for (Object term : items) {
                dlm.removeElement(term);
            }
            return true;
        }
        return false;
    }
}
