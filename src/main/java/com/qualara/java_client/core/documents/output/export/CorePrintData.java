package com.qualara.java_client.core.documents.output.export;

import com.qualara.vis.Visualization;
import com.qualara.vis.modelviewer.view.View;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;

/**
 * One piece of an item placed on a printed page: the node it comes from, its bounds on the page,
 * and what draws it (a table page, a model view or visualization, a tree page, a chart's scale).
 */
public class CorePrintData {
    private CoreViewerNode mViewerNode;
    private Rectangle2D.Double mBounds;
    private CoreTablePrintInfo mTablePrintInfo;
    /**
     * Defaults to 1, meaning the chart fits. A chart 1000 wide in a room 500 wide has a ratio of
     * 2.
     */
    private double mChartRatio = 1.0;
    private View mModelView;
    /**
     * Null while the visualization is drawn at its own size.
     */
    private Dimension mVisSize;
    private Visualization mVisualization;
    private Dimension mTreePageDim;

    public CoreViewerNode getViewerNode() {
        return mViewerNode;
    }

    public void setViewerNode(CoreViewerNode viewerNode) {
        mViewerNode = viewerNode;
    }

    /** The item of the node, or null without a node. */
    public CoreViewerItem getViewerItem() {
        // A piece without a node has no item either.
        return mViewerNode == null ? null : mViewerNode.getViewerItem();
    }

    public Rectangle2D.Double getBounds() {
        return mBounds;
    }

    public void setBounds(Rectangle2D.Double bounds) {
        mBounds = bounds;
    }

    public CoreTablePrintInfo getTablePrintInfo() {
        return mTablePrintInfo;
    }

    public void setTablePrintInfo(CoreTablePrintInfo tablePrintInfo) {
        mTablePrintInfo = tablePrintInfo;
    }

    /** How much larger the chart is than its room on the page (1 when it fits). */
    public double getChartRatio() {
        return mChartRatio;
    }

    public void setChartRatio(double chartRatio) {
        mChartRatio = chartRatio;
    }

    public View getModelView() {
        return mModelView;
    }

    public void setModelView(View modelView) {
        mModelView = modelView;
    }

    /** The visualization's own size when it is drawn smaller on the page, else null. */
    public Dimension getVisSize() {
        return mVisSize;
    }

    public void setVisSize(Dimension visSize) {
        mVisSize = visSize;
    }

    public Visualization getVisualization() {
        return mVisualization;
    }

    public void setVisualization(Visualization visualization) {
        mVisualization = visualization;
    }

    /** The page of a tree printed over several pages (column, row). */
    public Dimension getTreePageDim() {
        // The width holds the column and the height the row.
        return mTreePageDim;
    }

    public void setTreePageDim(Dimension treePageDim) {
        mTreePageDim = treePageDim;
    }
}
