package com.qualara.java_client.core.documents.output.export;

import com.qualara.java_client.core.common.OutputItemType;

import java.util.ArrayList;
import java.util.Vector;

/**
 * A node of the tree of output items that printing walks: its item, parent and children, whether
 * it prints, and where its item lands (x and y on the page, counted from the page's bottom as a
 * PDF bookmark takes it, and the page number from 1).
 */
public class CoreViewerNode {
    private final CoreViewerNode mParent;
    private final CoreViewerItem mViewerItem;
    /**
     * Children are kept in the order they were added. getChildNodes hands out this same list, so
     * callers can change it.
     */
    private final ArrayList<CoreViewerNode> mChildNodes = new ArrayList<CoreViewerNode>();
    /**
     * Every node prints until it is set otherwise.
     */
    private boolean mPrintable = true;
    private double mX;
    /**
     * Counted from the page's bottom, not its top.
     */
    private double mY;
    /**
     * Counted from 1. It stays 0 until the node is placed on a page.
     */
    private int mPageNumber;

    public CoreViewerNode(CoreViewerNode parent, CoreViewerItem viewerItem) {
        mParent = parent;
        mViewerItem = viewerItem;
    }

    public CoreViewerNode getParent() {
        return mParent;
    }

    public CoreViewerItem getViewerItem() {
        return mViewerItem;
    }

    public ArrayList<CoreViewerNode> getChildNodes() {
        return mChildNodes;
    }

    public void addChild(CoreViewerNode child) {
        mChildNodes.add(child);
    }

    public boolean isPrintable() {
        return mPrintable;
    }

    public void setPrintable(boolean printable) {
        mPrintable = printable;
    }

    public double getX() {
        return mX;
    }

    public void setX(double x) {
        mX = x;
    }

    public double getY() {
        return mY;
    }

    public void setY(double y) {
        mY = y;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public void setPageNumber(int pageNumber) {
        mPageNumber = pageNumber;
    }

    /**
     * The headings this node sits under, the outermost first (the node itself when it is a
     * heading comes last): the page's &[Head1] to &[Head4] take them in this order.
     */
    public Vector<CoreViewerItem> getHeaders() {
        Vector<CoreViewerItem> headers = new Vector<CoreViewerItem>();
        for (CoreViewerNode node = this; node != null; node = node.getParent()) {
            CoreViewerItem item = node.getViewerItem();
            if (item != null && item.getComponentType() == OutputItemType.HEAD) {
                // Inserting at the front while walking up puts the outermost heading first.
                // Example: for a text under Head A and then Head B, the result is [A, B].
                headers.add(0, item);
            }
        }
        return headers;
    }
}
