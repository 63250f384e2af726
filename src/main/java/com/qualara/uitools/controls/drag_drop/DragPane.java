package com.qualara.uitools.controls.drag_drop;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A dialog's glass pane that carries items dragged between its lists: while a drag goes on it
 * shows the items' text by the pointer; a drop is offered to the drop listeners in the order they
 * were added, the first that takes it ending it.
 */
public class DragPane extends JComponent {

    private static final long serialVersionUID = 1L;

    private final List<IDropListener> mListeners = new ArrayList<IDropListener>();
    private Object[] mItems = null;
    private Point mPoint = null;

    public DragPane() {
        setOpaque(false);
    }

    public void addDropListener(IDropListener listener) {
        // Order of adding decides who is offered a drop first; null and duplicates are ignored.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDropListener(IDropListener listener) {
        mListeners.remove(listener);
    }

    /** A drag of the items began (the point in screen coordinates). */
    public void startDrag(Object[] items, Point screenPoint) {
        mItems = items;
        // The point is set before the pane is shown, so the first paint has it.
        moveDrag(screenPoint);
        setVisible(true);
    }

    /** The pointer moved while dragging. */
    public void moveDrag(Point screenPoint) {
        // Screen points convert only while the pane is on screen; otherwise no point is kept and
        // nothing is drawn.
        if (screenPoint != null && isShowing()) {
            Point p = new Point(screenPoint);
            SwingUtilities.convertPointFromScreen(p, this);
            mPoint = p;
        }
        else {
            mPoint = null;
        }
        repaint();
    }

    /** The items were dropped: the first listener that takes them ends the drag; false where none did. */
    public boolean endDrag(JComponent source, Point screenPoint) {
        // The drag state is cleared and the pane hidden before the listeners run, so they see no
        // drag in progress.
        Object[] items = mItems;
        mItems = null;
        mPoint = null;
        setVisible(false);
        if (items == null || items.length == 0) {
            return false;
        }
        // A copy lets a listener add or remove listeners during the drop.
        for (IDropListener l : new ArrayList<IDropListener>(mListeners)) {
            if (l.drop(items, source, screenPoint)) {
                return true;
            }
        }
        return false;
    }

    public boolean isDragging() {
        return mItems != null;
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (mItems == null || mPoint == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        // The text is 60% opaque so the lists beneath show through.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        // The text starts 12 px right of and 16 px below the pointer so the pointer does not hide
        // it; each item takes one line.
        int y = mPoint.y + 16;
        for (Object item : mItems) {
            g2.drawString(String.valueOf(item), mPoint.x + 12, y);
            y += g2.getFontMetrics().getHeight();
        }
        g2.dispose();
    }
}
