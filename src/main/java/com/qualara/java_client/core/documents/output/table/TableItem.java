package com.qualara.java_client.core.documents.output.table;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IVDPListener;
import com.qualara.java_client.core.documents.output.IVariableDataProcessor;
import com.qualara.java_client.core.documents.output.IViZmlContainer;
import com.qualara.java_client.core.documents.output.IViZmlListener;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.VizCache;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.shared.export.table_export.TableImager;
import com.qualara.shared.export.table_look.CellFormatsProperties;
import com.qualara.shared.export.table_look.GeneralProperties;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.vis.Visualization;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vizimager.DataFilterInfo;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.nio.ByteBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A pivot table of an output document in its ViZml form: the table's ViZml and its variable data
 * (VDP) arrive from the processor in pieces, and the table is drawn from the visualization the
 * cache makes of them, with the table look the item carries.
 */
public class TableItem extends OutputItem implements IViZmlListener, IVDPListener
{
    /**
     * Null while the data has not come, or when another item holds it.
     */
    private ByteBuffer mVDPData;
    protected boolean mVDPInternal = false; /* the data is a reference to data held by another item */
    private long mVDPid = 0;
    private String mVizSourceId = "";
    private String mTableLookId = "";
    private TableProperties mDisplayedTableProperties;
    /**
     * Reset whenever the ViZml or the look changes; only applyTableLook(spec) sets it.
     */
    private boolean mTableLookApplied = false;
    private DataFilterInfo mDataFilterInfo = new DataFilterInfo();

    public TableItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.PIVOT;
    }

    @Override
    public String getItemTypeString()
    {
        return "Table";
    }

    /** @return the value of the type attribute of the item's vtb:table element */
    protected String getTableType()
    {
        return "table";
    }

    public ByteBuffer getVDPData()
    {
        return mVDPData;
    }

    /**
     * @param vdpData the variable data; null marks the data as held by another item
     */
    public void setVDPData(ByteBuffer vdpData)
    {
        mVDPData = vdpData;
        // Non-null data does not clear the internal flag; only notifyCompleteVDP does.
        if (vdpData == null)
            mVDPInternal = true;
    }

    public boolean isVDPInternal()
    {
        return mVDPInternal;
    }

    public long getVDPid()
    {
        return mVDPid;
    }

    public void setVDPid(long vdpId)
    {
        mVDPid = vdpId;
    }

    public String getVizSourceId()
    {
        return mVizSourceId;
    }

    public void setVizSourceId(String vizSourceId)
    {
        mVizSourceId = vizSourceId;
    }

    public String getTableLookId()
    {
        return mTableLookId;
    }

    public void setTableLookId(String lookId)
    {
        mTableLookId = lookId;
    }

    /**
     * @return the table look shown, created empty when the table has none of its own
     */
    public TableProperties getDisplayedTableProperties()
    {
        // Made on first use so callers never get null. printAllLayers and applyTableLook(spec)
        // read the field directly and see null until then.
        if (mDisplayedTableProperties == null)
            mDisplayedTableProperties = new TableProperties();
        return mDisplayedTableProperties;
    }

    /** The table shows a copy of the look given (which may be shared with other tables). */
    public void setDisplayedTableProperties(TableProperties props)
    {
        getDisplayedTableProperties().cloneValues(props);
        // The look changed, so the flag is reset and the cached visualization is dropped; the next
        // request rebuilds it with the new look.
        mTableLookApplied = false;
        VizCache.getCache().clearItem(getId());
    }

    public boolean isTableLookApplied()
    {
        return mTableLookApplied;
    }

    /**
     * Makes sure the table's visualization is made, with its table look applied.
     */
    public void applyTableLook()
    {
        // Called only to make the cache build the visualization; the result is not kept.
        // Incomplete tables are skipped.
        if (!mTableLookApplied && isComplete())
            VizCache.getCache().getVisualization(this);
    }

    /**
     * Applies the table's look (its general and cell format properties) to the specification the
     * visualization is made from.
     */
    public void applyTableLook(VisualizationSpecification spec)
    {
        // A missing or empty look leaves the spec as it is, yet the filter info is still filled
        // and the look counts as applied.
        if (mDisplayedTableProperties != null && !mDisplayedTableProperties.isEmpty())
        {
            new GeneralProperties(spec, mDisplayedTableProperties.getGeneralProperties()).applyTableLook();
            CellFormatsProperties formats = new CellFormatsProperties(spec,
                    mDisplayedTableProperties.getCellFormatProperties());
            // initLoad runs before the cell formats are applied.
            formats.initLoad();
            formats.applyTableLook();
        }
        VizCache.fillDataFilterInfo(spec, mDataFilterInfo);
        mTableLookApplied = true;
    }

    public DataFilterInfo getDataFilterInfo()
    {
        return mDataFilterInfo;
    }

    /** @return true if every layer of the table is printed, as its table look says */
    public boolean printAllLayers()
    {
        return mDisplayedTableProperties != null && mDisplayedTableProperties.isPrintAllLayers();
    }

    @Override
    public boolean isComplete()
    {
        // Complete needs the ViZml plus either its own data or data held by another item.
        return mXML != null && (mVDPData != null || mVDPInternal);
    }

    @Override
    public void setCompressedXML(ByteBuffer xml)
    {
        mXML = xml;
        // New ViZml makes the applied look and the cached visualization stale.
        mTableLookApplied = false;
        VizCache.getCache().clearItem(getId());
    }

    @Override
    public void destroy()
    {
        super.destroy();
        mVDPData = null;
    }

    /** Draws the table from its visualization; null while the table is incomplete. */
    @Override
    public BufferedImage render()
    {
        Visualization vis = VizCache.getCache().getVisualization(this);
        if (vis == null)
            return null;
        try
        {
            BufferedImage image = new TableImager().render(vis, mWidth, mHeight);
            // A size already set is kept. Only when width or height is not positive does the drawn
            // size become the item's, and later renders use it.
            if (image != null && (mWidth <= 0 || mHeight <= 0))
            {
                mWidth = image.getWidth();
                mHeight = image.getHeight();
            }
            return image;
        }
        catch (Exception e)
        {
            // Any drawing failure gives null, the same as an incomplete table.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ExportItemType getExportItemType()
    {
        return ExportItemType.eTable;
    }

    @Override
    public RenderedImage getExportRenderedImage()
    {
        return render();
    }

    @Override
    public Object getExportSource()
    {
        // Null while the table is incomplete.
        return VizCache.getCache().getVisualization(this);
    }

    @Override
    public void notifyCompleteViZml(IViZmlContainer viz)
    {
        setCompressedXML(viz.getViZml());
        // The ViZml is released from the manager once its bytes are taken.
        OutputManager.getOutputManager().removeViZml(viz.getViZmlId());
        // a ViZml without its own VDP refers to data held by another output item
        mVDPInternal = (viz.getVDPId() == 0);
    }

    @Override
    public void notifyCompleteVDP(IVariableDataProcessor vdp)
    {
        // Matching data replaces the cached visualization so it is rebuilt with it; any other VDP
        // is only released.
        if (vdp.getVDPId() == mVDPid)
        {
            mVDPData = vdp.getData();
            mVDPInternal = false;
            VizCache.getCache().clearItem(getId());
        }
        OutputManager.getOutputManager().removeVDP(vdp.getVDPId());
    }

    @Override
    public boolean serialize(IDataStream dstream)
    {
        if (!super.serialize(dstream))
            return false;

        // After the base fields come the look id ("" for null), a length, then that many bytes; a
        // length of 0 means no data. Storing and reading must keep this order.
        if (dstream.isStoring())
        {
            OutputDataStream stream = (OutputDataStream) dstream;
            stream.process(mTableLookId == null ? "" : mTableLookId);
            if (mVDPData != null)
            {
                stream.process(mVDPData.limit());
                stream.process(mVDPData.array());
            }
            else
                stream.process(0);
        }
        else
        {
            InputDataStream stream = (InputDataStream) dstream;
            mTableLookId = stream.retrieveString();
            int len = stream.retrieveInt();
            // Length 0 goes through setVDPData(null), which marks the data as held by another
            // item, so the table counts as complete once its ViZml is there.
            if (len > 0)
                mVDPData = ByteBuffer.wrap(stream.retrieveBytes(len));
            else
                setVDPData(null);
        }
        return true;
    }

    @Override
    public Element createXMLElement(Element parentContainer)
    {
        if (parentContainer == null)
            return null;

        Document outputDoc = parentContainer.getOwnerDocument();
        Element container = outputDoc.createElement("container");
        container.setAttribute("text-align", getAlignment().toString().toLowerCase());
        container.setAttribute("visibility", getVisible() ? "visible" : "hidden");
        if (getPageBreak())
            container.setAttribute("page-break-before", "always");

        Element label = outputDoc.createElement("label");
        label.appendChild(outputDoc.createTextNode(getDescription()));
        container.appendChild(label);

        Element table = outputDoc.createElement("vtb:table");
        container.appendChild(table);
        // Taken from getTableType, so subclasses write their own type here and in the file names.
        table.setAttribute("type", getTableType());
        if (getSubType().length() > 0)
            table.setAttribute("subType", getSubType());
        table.setAttribute("commandName", getProcedureName());
        if (getCreatorVersion().length() > 0)
            table.setAttribute("creator-version", getCreatorVersion());
        // Always written, 0 when no VDP was set.
        table.setAttribute("VDPId", Long.toString(mVDPid));
        table.setAttribute("ViZmlSource", mVizSourceId);
        if (mTableLookId != null && mTableLookId.length() > 0)
            table.setAttribute("tableLookId", mTableLookId);

        // the data path is given only when the table holds its own data
        if (!mVDPInternal)
        {
            Element dataPath = outputDoc.createElement("vtb:dataPath");
            // With prefix "p" a plain table writes "p_tableData.bin" here and "p_table.xml" below.
            dataPath.appendChild(outputDoc.createTextNode(mFilePref + "_" + getTableType() + "Data.bin"));
            table.appendChild(dataPath);
        }
        Element path = outputDoc.createElement("vtb:path");
        path.appendChild(outputDoc.createTextNode(mFilePref + "_" + getTableType() + ".xml"));
        table.appendChild(path);

        parentContainer.appendChild(container);
        return container;
    }
}
