package com.qualara.java_client.core.documents.output.export;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.documents.output.chart.ChartItem;
import com.qualara.java_client.core.documents.output.chart.GraphServiceItem;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.vis.Visualization;

import java.awt.Dimension;

/**
 * An output item as printing sees it: its type, whether it is selected, visible, hidden or inside
 * a collapsed heading, its size, and the visualization a table or chart is drawn from.
 */
public class CoreViewerItem {
    private final IOutputItem mCoreItem;
    private final OutputItemType mComponentType;

    public CoreViewerItem(IOutputItem coreItem, OutputItemType componentType) {
        mCoreItem = coreItem;
        mComponentType = componentType;
    }

    public IOutputItem getCoreItem() {
        return mCoreItem;
    }

    public OutputItemType getComponentType() {
        return mComponentType;
    }

    /**
     * This needs an item. The other queries answer false, or a zero size, when there is none.
     */
    public int getId() {
        return mCoreItem.getId();
    }

    public boolean isSelected() {
        return mCoreItem != null && mCoreItem.isSelected();
    }

    public boolean isVisible() {
        return mCoreItem != null && mCoreItem.getVisible();
    }

    public boolean isHidden() {
        // An item-less view counts as hidden.
        return !isVisible();
    }

    public boolean getPageBreak() {
        return mCoreItem != null && mCoreItem.getPageBreak();
    }

    /**
     * Whether the item is a collapsed heading or sits under one: its contents are not shown in
     * the viewer.
     */
    public boolean isCollapsed() {
        // The walk starts at the item itself, so a collapsed heading counts as collapsed too. It
        // then goes up through every parent.
        for (IOutputItem item = mCoreItem; item != null; item = item.getParentItem()) {
            if (item instanceof HeaderItem && ((HeaderItem) item).isCollapsed()) {
                return true;
            }
        }
        return false;
    }

    /** The item's size on the page, as the viewer shows it. */
    public Dimension getPreferredSize() {
        if (mCoreItem == null) {
            // With no item, the size is zero.
            return new Dimension(0, 0);
        }
        return new Dimension(mCoreItem.getWidth(), mCoreItem.getHeight());
    }

    /**
     * The visualization the item is drawn from (tables and charts), taken from the cache, which
     * makes it when it holds none; null for other items.
     */
    public Visualization acquireVisualization() {
        VizCache cache = VizCache.getCache();
        if (mCoreItem instanceof TableItem) {
            return cache.getVisualization((TableItem) mCoreItem);
        } else if (mCoreItem instanceof ChartItem) {
            return cache.getVisualization((ChartItem) mCoreItem);
        } else if (mCoreItem instanceof GraphServiceItem) {
            return cache.getVisualization((GraphServiceItem) mCoreItem);
        }
        // Items other than tables and charts go through getCachedVisualization and not through the
        // type-specific lookups above.
        return cache.getCachedVisualization(mCoreItem);
    }
}
