package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.SpssTemplateSource;
import com.qualara.java_client.core.documents.output.chart.ChartItem;
import com.qualara.java_client.core.documents.output.chart.GraphServiceItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.shared.export.table_export.TableImager;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.Source;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.facet.CrossSpecification;
import com.qualara.vis.specification.facet.LayerSpecification;
import com.qualara.vis.specification.facet.NestSpecification;
import com.qualara.vis.specification.facet.VariableReferenceSpecification;
import com.qualara.vizimager.DataFilterInfo;
import com.qualara.vizimager.VizDataProcessor;
import com.qualara.vizimager.VizDataSource;
import com.qualara.vizimager.iocv.Format;
import com.qualara.vizimager.iocv.IFormat;
import com.qualara.vizimager.iocv.IOCVSettings;
import com.qualara.vizimager.iocv.IOConverter;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * VizCache - class which holds Visualizations for ItemAreaItems.
 * <p>
 * Beyond just holding a 1-to-1 mapping between ItemAreaItems and Visualizations, VizCache removes a cached item when its timer
 * task elapses. Every time an item is retrieved from the cache its timer is reset. VizCache also keeps the total compressed size
 * of the cached items below a certain limit, removing the oldest items when this limit is reached.
 * 
 */
public class VizCache
{
    /**
     * Created lazily by getCache() and then shared by every caller for the life of the process.
     */
    private static VizCache sCache = null;

    /**
     * Private lock type, so no outside code can synchronize on the same monitor as the map.
     */
    private static final class LOCK {}

    /**
     * Guards mVizMap and every holder in it. The cleanup timer thread takes it too, so eviction
     * never races a lookup.
     */
    private final LOCK MAP_LOCK = new LOCK();

    /**
     * Idle time in milliseconds before an unused entry is dropped. Each access through a holder's
     * getters restarts this delay.
     */
    private static final int CLEANUP_DELAY = 600000; // 10 minutes
    /**
     * Limit on the sum of getCompressedSize() over all entries, which is the byte length of each
     * item's compressed XML plus its VDP data. It is not a count of entries.
     */
    private static final int MAX_CACHE_SIZE = 100000;

    /**
     * Keyed by the item id. At most one holder exists per item, and a later put for the same id
     * replaces the earlier one.
     */
    private TreeMap<Integer, VizHolder> mVizMap;

    private Timer mCleanupScheduler;

    private Source graphSource;

    /*
     * Parameters for Timestamps 
     */
    protected IOConverter mIOCV = null;
    protected IFormat mFmt = null;

    protected Format mDateTimeFormat = null;
    protected Format mTimeFormat = null;
    protected DecimalFormatSymbols mSymbols;

    /**
     * getCache - return the global VizCache instance
     * 
     * @return the global VizCache instance
     */
    public synchronized static VizCache getCache()
    {
        // The method is synchronized, so two threads can never build two caches.
        if (sCache == null)
            sCache = new VizCache();
        return sCache;
    }

    /**
     * set a graphSource object
     *
     * @param graphSource - the graph source
     */
    public void setGraphSource(Source graphSource)
    {
        this.graphSource = graphSource;
    }

    /**
     * getVisualization - return the Visualization for the given table
     * 
     * @param item the TableItem
     * @return the visualization for the table, or NULL if there is no information cached for this table
     */
    public Visualization getVisualization(TableItem item)
    {
        VizHolder holder = null;
        synchronized (MAP_LOCK)
        {
            // A cache hit skips actualizing. The lookup and the actualize happen under one lock,
            // so the same table is never built twice at the same time.
            holder = mVizMap.get(item.getId());
            // Incomplete tables are never actualized or cached. They return null until a later
            // call finds them complete.
            if (holder == null && item.isComplete())
                holder = actualizeTable(item);
            // handle incomplete table.
            if (!item.isComplete())
            {
                TraceSettings.trace1("Incomplete table: " + item.getDescription(), 15);
            } else
                if (holder == null || holder.getVisualization() == null)
                {
                    TraceSettings.trace1("Can't actualize table: " + item.getDescription(), 15);
                }
        }

        // A holder's getters restart its cleanup timer, so reading the result counts as a use.
        return holder != null ? holder.getVisualization() : null;
    }

    /**
     * getDataReader - return the data reader for the given table
     * 
     * @param item the TableItem
     * @return the data reader for the table, or NULL if there is no information cached for this table
     */
    public VizDataProcessor getDataReader(TableItem item)
    {
        VizHolder holder = null;
        synchronized (MAP_LOCK)
        {
            holder = mVizMap.get(item.getId());
            if (holder == null && item.isComplete())
                holder = actualizeTable(item);
        }

        return holder != null ? holder.getDataReader() : null;
    }

    /**
     * getVisualization - return the Visualization for the given chart
     * 
     * @param item the ChartItem
     * @return the visualization for the chart, or NULL if there is no information cached for this chart
     */
    public Visualization getVisualization(ChartItem item)
    {
        VizHolder holder = null;
        synchronized (MAP_LOCK)
        {
            holder = mVizMap.get(item.getId());
            if (holder == null && item.isComplete())
                holder = actualizeChart(item);
        }

        return holder != null ? holder.getVisualization() : null;
    }

    public Visualization getVisualization(GraphServiceItem item)
    {
        VizHolder holder = null;
        synchronized (MAP_LOCK)
        {
            holder = mVizMap.get(item.getId());
            if (holder == null && item.isComplete())
                holder = actualizeChart(item);
        }

        return holder != null ? holder.getVisualization() : null;
    }

    /**
     * getDataReader - return the data reader for the given chart
     * 
     * @param item the ChartItem
     * @return the data reader for the chart, or NULL if there is no information cached for this chart
     */
    public VizDataProcessor getDataReader(ChartItem item)
    {
        VizHolder holder = null;
        synchronized (MAP_LOCK)
        {
            holder = mVizMap.get(item.getId());
            if (holder == null && item.isComplete())
                holder = actualizeChart(item);
        }

        return holder != null ? holder.getDataReader() : null;
    }

    /**
     * getDataReader - return the data reader for the given graph service item
     *
     * @param item the GraphServiceItem
     * @return the data reader for the item, or NULL if there is no information cached for this item
     */
    public VizDataProcessor getDataReader(GraphServiceItem item)
    {
        VizHolder holder = null;
        synchronized (MAP_LOCK)
        {
            holder = mVizMap.get(item.getId());
            if (holder == null && item.isComplete())
                holder = actualizeChart(item);
        }

        return holder != null ? holder.getDataReader() : null;
    }

    /**
     * clearCache - clear all visualizations from memory
     */
    public void clearCache()
    {
        synchronized (MAP_LOCK)
        {
            for (VizHolder item : mVizMap.values())
            {
                if (item != null)
                {
                    item.cancel();
                    if (item.getDataReader() != null)
                        item.getDataReader().releaseAllData();
                    if (item.getVisualization() != null)
                        item.getVisualization().dispose();
                }
            }
            mVizMap.clear();
        }
    }

    /**
     * clearItem - clear the visualization from memory for the given item
     * 
     * @param id the ItemAreaItem id
     */
    public void clearItem(int id)
    {
        synchronized (MAP_LOCK)
        {
            removeItem((VizHolder) mVizMap.get(id), id);
        }
    }

    /**
     * getCachedVisualization - test if a visualization is in the cache and return it
     * 
     * @param item the ItemAreaItem
     * @return the visualization for this item. This is different from getVisualization() in that if it is not in the cache this method
     *         will return NULL unlike the getVisualization() method which would create the visualization if necessary.
     */
    public Visualization getCachedVisualization(IOutputItem item)
    {
        // Never creates an entry. A miss simply returns null.
        VizHolder holder = mVizMap.get(item.getId());
        return holder != null ? holder.getVisualization() : null;
    }

    /**
     * fillDataFilterInfo - fill in the rowVariables and layerVariables of the data filter using the passed in specification.
     * 
     * @param spec the Specification containing the cube
     * @param info the DataFilterInfo to set
     */
    public static void fillDataFilterInfo(VisualizationSpecification spec, DataFilterInfo info)
    {
        // Row variables are always set, possibly to an empty array. Layer variables stay null
        // unless the specification has a layer.
        ArrayList list = new ArrayList();
        CrossSpecification[] crossSpecs = (CrossSpecification[]) spec.findDescendantsOfType(CrossSpecification.class);
        if (crossSpecs.length > 0)
        {
            // Only the first cross specification is examined.
            Specification[] operands = crossSpecs[0].getOperands();
            // first operand is measure structure, second is row
            if (operands != null && operands.length >= 2 && operands[1] instanceof NestSpecification)
            {
                VariableReferenceSpecification[] refSpecs;
                // Collects every variable reference below the row nest. Only those that point at
                // source variables become row variables.
                refSpecs = (VariableReferenceSpecification[]) operands[1].findDescendantsOfType(VariableReferenceSpecification.class);
                for (int k = 0; k < refSpecs.length; k++)
                {
                    Object data = refSpecs[k].getReference();
                    if (data instanceof SourceVariableSpecification)
                        list.add(refSpecs[k].getReference().getId());
                }
            }
        }
        // An empty list still yields a zero-length array here, never null.
        info.setRowVariables((String[]) list.toArray(new String[list.size()]));

        // Reset first, so a spec without layers leaves null here rather than values from an
        // earlier call.
        info.setLayerVariables(null);
        list = new ArrayList();
        LayerSpecification[] layerSpecs = (LayerSpecification[]) spec.findDescendantsOfType(LayerSpecification.class);
        if (layerSpecs.length > 0)
        {
            for (LayerSpecification layer : layerSpecs)
            {
                VariableSpecification data = layer.getVariable();
                // Layer variables derived from another variable (getDependsOn() not null) are left
                // out.
                if (data instanceof SourceVariableSpecification && data.getDependsOn() == null)
                    list.add(data.getId());
            }

            // Set even when every layer was skipped, which gives an empty list rather than null.
            info.setLayerVariables(list);
        }
    }

    /**
     * actualizeTable - create a visualization and VDP for the given table
     * 
     * @param item the table
     */
    private VizHolder actualizeTable(TableItem item)
    {
        VizHolder holder = null;

        try
        {
            // Each interrupt check returns null before anything is put in the map. A cancelled
            // build leaves no partial entry, and the next request starts over.
            if (Thread.currentThread().isInterrupted())
                return null;

            boolean timing = TraceSettings.getTrace(TraceSettings.PERFORMANCE)
                    || TraceSettings.getFileTrace(TraceSettings.PERFORMANCE);

            if (timing)
                TraceSettings.tracePerformance("VizCache.actualizeTable( START ) - " + item.getDescription());

            InputStream in = TableImager.getProperInputStream(item.getCompressedXML().array());
            VisualizationSpecification spec = new VisualizationSpecification(in);

            if (Thread.currentThread().isInterrupted())
                return null;

            // The table look is applied to the specification before the visualization is made from
            // it, so the visualization reflects the look.
            item.applyTableLook(spec);

            if (Thread.currentThread().isInterrupted())
                return null;

            Visualization viz = VisualizationFactory.getInstance().makeVisualization(spec);

            if (Thread.currentThread().isInterrupted())
                return null;

            if (timing)
                TraceSettings.tracePerformance("VizCache.actualizeTable( MADE VIZ ) - " + item.getDescription());

            // Read external data - if given.
            VizDataProcessor proc = new VizDataProcessor();
            // The filter info must be set before setupExternalData, because doTableDataFiltering
            // reads it from the processor.
            proc.setDataFilterInfo(item.getDataFilterInfo());
            setupExternalData(viz, item.getVDPData(), proc, true);

            if (timing)
                TraceSettings.tracePerformance("VizCache.actualizeTable( END ) - " + item.getDescription());

            // Put into the cache.
            holder = new VizHolder(item, viz, proc);
            // The entry is inserted before checkSize, which always keeps the entry it is given. A
            // new item therefore survives its own size check.
            mVizMap.put(item.getId(), holder);
            checkSize(holder);
        } catch (VisualizationException ve)
        {
            ve.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        } catch (OutOfMemoryError oome)
        {
            // A table build hands the memory error to the application manager and returns null.
            // The chart builders rethrow it instead.
            oome.printStackTrace();
            AppMgr.getAppMgr().handleOutOfMemoryCondition();
        }
        return holder;
    }

    /**
     * actualizeChart - create a visualization and VDP for the given chart
     * 
     * @param item the chart
     */
    private VizHolder actualizeChart(ChartItem item)
    {
        VizHolder holder = null;

        try
        {
            if (Thread.currentThread().isInterrupted())
                return null;

            InputStream in = TableImager.getProperInputStream(item.getCompressedXML().array());
            VisualizationSpecification spec = new VisualizationSpecification(in);

            if (Thread.currentThread().isInterrupted())
                return null;

            Visualization viz = VisualizationFactory.getInstance().makeVisualization(spec);

            if (Thread.currentThread().isInterrupted())
                return null;

            VizDataProcessor proc = null;
            // With internal VDP data no processor is created, and getDataReader returns null for
            // this chart.
            if (!item.isVDPInternal())
            {
                proc = new VizDataProcessor();
                // Read external data - if given.
                setupExternalData(viz, item.getVDPData(), proc, false);
                // Date variables are set up after the external sources are attached to the
                // visualization.
                proc.setupDateVariables(viz.getSpecification());
            }

            // Put into the cache.
            holder = new VizHolder(item, viz, proc);
            mVizMap.put(item.getId(), holder);
            checkSize(holder);
        } catch (VisualizationException ve)
        {
            ve.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        } catch (OutOfMemoryError oome)
        {
            oome.printStackTrace();
            throw oome;
        }
        return holder;
    }

    private VizHolder actualizeChart(GraphServiceItem item)
    {
        VizHolder holder = null;

        try
        {
            if (Thread.currentThread().isInterrupted())
                return null;

            VizDataProcessor proc = null;
            // Graph service items are cached with a null visualization. Only their data reader
            // carries content.
            if (!item.isVDPInternal())
            {
                proc = new VizDataProcessor();
                // Read external data - if given.
                ByteBuffer buff = item.getVDPData();
                if (buff != null)
                    proc.readDataSources(buff, getGraphSource(false));
            }

            // Put into the cache.
            holder = new VizHolder(item, null, proc);
            mVizMap.put(item.getId(), holder);
            checkSize(holder);
        } catch (Exception e)
        {
            e.printStackTrace();
        } catch (OutOfMemoryError oome)
        {
            oome.printStackTrace();
            throw oome;
        }
        return holder;
    }

    /**
     * setupExternalData - read the visualization data into the VizDataProcessor and set it in the visualization
     * 
     * @param viz the visualization
     * @param buf the VDP data
     * @param proc the data processor to use, if null will create in method
     * @param isTable whether the item is a table; tables get data filtering and no graph source
     */
    private void setupExternalData(Visualization viz, ByteBuffer buf, VizDataProcessor proc, boolean isTable)
    {
        // No VDP data means the visualization keeps only its own sources.
        if (buf == null)
            return;

        if (proc == null)
            proc = new VizDataProcessor();

        // Sources are attached only when the read reports a positive size.
        int size = proc.readDataSources(buf, getGraphSource(isTable));
        if (size > 0)
        {
            for (VizDataSource source : (Collection<VizDataSource>) (Collection) proc.getSources())
            {
                // Filtering is applied per source before the source is attached to the
                // visualization.
                if (isTable) // no filtering needed for charts
                    doTableDataFiltering(viz, proc, source);

                source.setVisualization(viz);
                viz.addUserSource(source);
            }
        }
    }

    private Source getGraphSource(boolean isTable)
    {
        // Tables never read against a graph source.
        if (isTable)
            return null;
        if (graphSource != null && graphSource instanceof SpssTemplateSource)
        {
            // The stored source is reused only while its base is the data source of the active
            // document. Otherwise it is discarded for good, and a fresh template source is
            // returned.
            if (((SpssTemplateSource) graphSource).getBase() != DataMgr.getDataMgr().getDataSource(DataMgr.getDataMgr().getActiveDocumentId()))
            {
                graphSource = null;
                return new SpssTemplateSource();
            } else
                return graphSource;
        } else
            return new SpssTemplateSource();
    }

    /**
     * doTableDataFiltering - filter the source data if display filtering is enabled
     * 
     * @param viz the visualization being read
     * @param proc the data processor reading in the data
     * @param source the source being read in
     */
    private void doTableDataFiltering(Visualization viz, VizDataProcessor proc, VizDataSource source)
    {
        DataFilterInfo filterInfo = proc.getDataFilterInfo();

        // Without display filtering the source data is attached unfiltered.
        if (filterInfo.isDisplayFiltering())
        {
            // Initialize info about row and layer variables.
            fillDataFilterInfo(viz.getSpecification(), filterInfo);

            // Do the filtering.
            source.doDataFiltering(filterInfo);
        }
    }

    /**
     * checkSize - check that the map size is within bounds, continue to remove visualizations until it is.
     */
    private void checkSize(VizHolder item)
    {
        int size = 0;
        for (Iterator ii = mVizMap.values().iterator(); ii.hasNext();)
            size += ((VizHolder) ii.next()).getCompressedSize();

        // A single entry is never evicted, even if it alone exceeds the limit. For example, one
        // 150000-byte entry stays cached.
        if (mVizMap.size() <= 1 || size < MAX_CACHE_SIZE)
            return;

        // Ordered by creation time, oldest first. The timestamp is set in the holder constructor
        // and is not updated on access, so eviction follows age rather than recent use. Two
        // holders created in the same millisecond collide on the key, and only the later one is
        // considered in this pass.
        TreeMap ordered = new TreeMap();
        for (Iterator ii = mVizMap.entrySet().iterator(); ii.hasNext();)
        {
            Map.Entry rec = (Map.Entry) ii.next();
            // The entry being added is excluded, so it is never evicted by its own insertion.
            if (rec.getValue() == item)
                continue;
            ordered.put(new Long(((VizHolder) rec.getValue()).getTimeStamp()), rec.getValue());
        }

        // For example, three entries of 40000 bytes each sum to 120000, so the oldest other entry
        // is removed. That leaves 80000, which is below 100000, and the loop stops.
        for (Iterator ii = ordered.entrySet().iterator(); ii.hasNext();)
        {
            Map.Entry rec = (Map.Entry) ii.next();
            VizHolder ih = (VizHolder) rec.getValue();
            size -= ih.getCompressedSize();
            // The id comes from the cleanup task, which is non-null for any holder still in the
            // map, because cancel() clears it only on removal.
            removeItem(ih, ih.getCleanupTask().getId());
            if (mVizMap.size() <= 1 || size < MAX_CACHE_SIZE)
                break;
        }
    }

    /**
     * removeItem - remove the item from the cache and release its resources
     * 
     * @param holder the cached holder, may be null
     * @param id the item id
     */
    private void removeItem(VizHolder holder, int id)
    {
        // Removes by id even when the holder is null, so clearItem on an unknown id is a no-op.
        mVizMap.remove(Integer.valueOf(id));
        if (holder != null)
        {
            // The timer task is cancelled, so it will not fire later for an id that may already
            // have a new entry.
            holder.cancel();
            if (holder.getDataReader() != null)
                holder.getDataReader().releaseAllData();
            if (holder.getVisualization() != null)
                holder.getVisualization().setSpecification(new VisualizationSpecification());
        }
    }

    /**
     * Construct a VizCache instance
     */
    private VizCache()
    {
        mVizMap = new TreeMap();
        // This one timer thread runs every cleanup task.
        mCleanupScheduler = new Timer("cleanup_scheduler");

        mIOCV = new IOConverter(new IOCVSettings());
        mDateTimeFormat = new Format(22, 23, 3);
        mTimeFormat = new Format(21, 23, 3);
        mSymbols = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
    }

    /**
     * VizHolder - holds the items cached
     */
    private class VizHolder
    {
        private Visualization mVisualization;

        private VizDataProcessor mDataReader;

        private CleanupTask mCleanupTask;

        private int mCompressedSize;

        private long mTimeStamp;

        /**
         * Construct a VizHolder
         * 
         * @param item the table
         * @param viz the visualization of the table
         * @param dataReader the VizDataProcessor for the table
         */
        VizHolder(TableItem item, Visualization viz, VizDataProcessor dataReader)
        {
            mVisualization = viz;
            mDataReader = dataReader;

            int size = 0;
            if (item.getVDPData() != null)
                size = item.getVDPData().limit();
            mCompressedSize = item.getCompressedXML() != null ? item.getCompressedXML().limit() + size : size;

            mCleanupTask = new CleanupTask(item.getId());
            mCleanupScheduler.schedule(mCleanupTask, CLEANUP_DELAY);
            mTimeStamp = System.currentTimeMillis();
        }

        /**
         * Construct a VizHolder
         * 
         * @param item the chart
         * @param viz the visualization of the chart
         * @param dataReader the VizDataProcessor for the chart
         */
        VizHolder(ChartItem item, Visualization viz, VizDataProcessor dataReader)
        {
            mVisualization = viz;
            mDataReader = dataReader;

            int size = 0;
            if (item.getVDPData() != null)
                size = item.getVDPData().limit();
            mCompressedSize = (item.getCompressedXML() != null ? item.getCompressedXML().limit() : 0) + size;

            mCleanupTask = new CleanupTask(item.getId());
            mCleanupScheduler.schedule(mCleanupTask, CLEANUP_DELAY);
            mTimeStamp = System.currentTimeMillis();
        }

        VizHolder(GraphServiceItem item, Visualization viz, VizDataProcessor dataReader)
        {
            mVisualization = viz;
            mDataReader = dataReader;

            int size = 0;
            if (item.getVDPData() != null)
                size = item.getVDPData().limit();
            mCompressedSize = (item.getCompressedXML() != null ? item.getCompressedXML().limit() : 0) + size;

            mCleanupTask = new CleanupTask(item.getId());
            mCleanupScheduler.schedule(mCleanupTask, CLEANUP_DELAY);
            mTimeStamp = System.currentTimeMillis();
        }

        /**
         * getVisualization
         * 
         * @return the visualization for the cached item
         */
        Visualization getVisualization()
        {
            access();
            return mVisualization;
        }

        /**
         * getDataReader
         * 
         * @return the data reader for the cached item
         */
        VizDataProcessor getDataReader()
        {
            access();
            return mDataReader;
        }

        /**
         * getCompressedSize
         * 
         * @return the compressed size of the original data that created this visualization
         */
        int getCompressedSize()
        {
            return mCompressedSize;
        }

        /**
         * cancel - cancel the cleanup task and drop the held references
         */
        void cancel()
        {
            mCleanupTask.cancel();
            mCleanupTask = null;
            mVisualization = null;
            mDataReader = null;
        }

        /**
         * getTimeStamp
         * 
         * @return the time stamp for when this cache item was set
         */
        long getTimeStamp()
        {
            return mTimeStamp;
        }

        /**
         * Returns null once cancel() has run.
         */
        public CleanupTask getCleanupTask()
        {
            return mCleanupTask;
        }

        private void access()
        {
            // After cancel() the task is null, so access no longer reschedules anything.
            if (mCleanupTask != null)
            {
                int id = mCleanupTask.getId();
                mCleanupTask.cancel();
                // A TimerTask cannot be rescheduled once cancelled, so a new task with the same id
                // replaces it. This moves the expiry to a full CLEANUP_DELAY from now.
                mCleanupTask = new CleanupTask(id);
                mCleanupScheduler.schedule(mCleanupTask, CLEANUP_DELAY);
            }
        }
    }

    /**
     * CleanupTask - cancel and reset the timer task upon accesses, and clear the visualization when it is run
     */
    class CleanupTask extends TimerTask
    {
        private int mId;

        /**
         * Construct a CleanupTask
         * 
         * @param id the item to cleanup
         */
        public CleanupTask(int id)
        {
            mId = id;
        }

        public int getId()
        {
            return mId;
        }

        public boolean cancel()
        {
            boolean res = super.cancel();
            // Drops cancelled tasks from the timer queue. Without this, frequent accesses would
            // fill the queue with dead tasks until their original times came.
            mCleanupScheduler.purge();
            return res;
        }

        public void run()
        {
            synchronized (MAP_LOCK)
            {
                // Runs on the timer thread and takes the map lock like every other mutation. If
                // the entry was already removed, only the map removal of a missing id takes place.
                removeItem((VizHolder) mVizMap.get(Integer.valueOf(mId)), mId);
            }
            mCleanupScheduler.purge();
        }
    }
}
