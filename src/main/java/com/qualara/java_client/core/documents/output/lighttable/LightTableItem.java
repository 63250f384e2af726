/*
 * Holds one table, note or warning output item whose content sits behind a long table handle and
 * is shown through a LightPivotTable object that is built only when first needed. A handle arrives
 * either from the tableComplete listener callback or from deserialize. getLightPivotTable,
 * getExportSource and serialize then build the table object through createTableObject, which
 * applies the table look, picks the layer and sizes the item. Persistence writes a length-prefixed
 * byte blob through IDataStream, and break-here and keep-together settings travel inside the
 * table's extension data, packed by parseBreakpointsData and unpacked by restoreBreakpointsData.
 * Those settings are kept both as actual indexes and as visible indexes of the current layer, and
 * convertActual2Visible derives the visible ones from the actual ones. Display refreshes are
 * posted to the Swing event thread and are skipped once the item is destroyed.
 */
package com.qualara.java_client.core.documents.output.lighttable;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.LightTableListener;
import com.ibm.statistics.lighttable.renderer.SimpleRenderer;
import com.qualara.bagpipe.factory.CellTextImpl;
import com.qualara.bagpipe.factory.DisplayHeadings;
import com.qualara.bagpipe.factory.DisplayHeadingsImpl;
import com.qualara.bagpipe.factory.PivotTable;
import com.qualara.bagpipe.factory.PivotTableImpl;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.LightTableTextExporter;
import com.qualara.shared.export.table_look.SysDefaultTableProperties;
import com.qualara.shared.export.table_look.TableProperties;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Receives completed-table callbacks as a LightTableListener and keeps the table object, its
 * handle and the break settings as shared mutable state across the methods below.
 */
public class LightTableItem extends OutputItem implements LightTableListener
{

    static String copyright()
    {
        return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
    }

    /**
     * Starts with no table object and a zero handle. Every break and keep-together collection is
     * created empty here, so the getters, clear methods and serializer never meet null. The span
     * maps are TreeMaps, so their start indexes iterate in ascending order.
     */
    public LightTableItem(OutputItemType type)
    {
        ComponentState.trace1("LightTableItem constructor tableType=" + type,15);
        mTableType=type;
        mLightPivotTable = null;

        mDisplayedTableProperties=new TableProperties();

        mVisibleBreakHereRowIndexSet=new HashSet<Integer>();
        mVisibleBreakHereColumnIndexSet=new HashSet<Integer>();
        mVisibleTogetherRowSpanMap=new TreeMap<Integer,Integer>();
        mVisibleTogetherColumnSpanMap=new TreeMap<Integer,Integer>();
        mTogetherRowPointMap=new HashMap<Integer,Point>();
        mTogetherColumnPointMap=new HashMap<Integer,Point>();

        mActualBreakHereRowIndexSet=new HashSet<Integer>();
        mActualBreakHereColumnIndexSet=new HashSet<Integer>();
        mActualTogetherRowSpanMap=new TreeMap<Integer,Integer>();
        mActualTogetherColumnSpanMap=new TreeMap<Integer,Integer>();
    }

    /**
     * Builds the table object on first call, but only when a handle exists; with a zero handle it
     * returns null. This method is synchronized like createTableObject, so a concurrent second
     * caller sees the object the first one built.
     */
    public synchronized LightPivotTable getLightPivotTable()
    {
        ComponentState.trace1("LightTableItem getLightPivotTable",15);
        if (mLightPivotTable == null && mTableHandle != 0)
        {
            mLightPivotTable = createTableObject(true);
        }
        return mLightPivotTable;
    }

    /**
     * Same lazy build as above, except that the caller decides whether the new object triggers a
     * display refresh.
     */
    public synchronized LightPivotTable getLightPivotTable(boolean needUpdateDisplay)
    {
        ComponentState.trace1("LightTableItem getLightPivotTable",15);
        if (mLightPivotTable == null && mTableHandle != 0)
        {
            mLightPivotTable = createTableObject(needUpdateDisplay);
        }
        return mLightPivotTable;
    }
    /**
     * Copies values into the existing properties object, so a reference returned earlier by
     * getDisplayedTableProperties shows the new look. An already built table object is not
     * restyled here.
     */
    public void setDisplayedTableProperties(TableProperties tableLook)
    {
        ComponentState.trace1("LightTableItem setDisplayedTableProperties",15);
        mDisplayedTableProperties.cloneValues(tableLook);
    }

    public TableProperties getDisplayedTableProperties()
    {
        ComponentState.trace1("LightTableItem getDisplayedTableProperties",15);
        return mDisplayedTableProperties;
    }

    /**
     * User-facing label. NOTE gives "Notes", WARNING gives "Warning", and any other type gives
     * "Table"; getTableTypeString gives the lowercase form used in XML.
     */
    @Override
    public String getItemTypeString()
    {
        ComponentState.trace1("LightTableItem getItemTypeString",15);
        if(mTableType == OutputItemType.NOTE)
        {
            return "Notes";
        }
        else if(mTableType == OutputItemType.WARNING)
        {
            return "Warning";
        }
        return "Table";
    }

    @Override
    public OutputItemType getType()
    {
        ComponentState.trace1("LightTableItem getType",15);
        return mTableType;
    }

    /**
     * The destroyed flag is set first, so display refreshes already queued and later
     * createTableObject calls see it. The table object is then destroyed and dropped.
     */
    @Override
    public synchronized void destroy()
    {
        ComponentState.trace1("LightTableItem destroy",15);
        mIsDestroyed = true;
        super.destroy();
        if (mLightPivotTable!=null)
            mLightPivotTable.destroy();
        mLightPivotTable=null;
    }

    /**
     * Swaps the row and column dimensions by pivoting every row dimension to the column side and
     * then every original column dimension to the row side. It builds the table object if needed,
     * and both loops run from the last index down to zero.
     */
    public void transpose()
    {
        ComponentState.trace1("LightTableItem transpose",15);
        LightPivotTable ltp = getLightPivotTable();
        long[] rowDimensions = PivotTable.GetRowDimensions(ltp.getTableHandle());
        long[] columnDimensions = PivotTable.GetColumnDimensions(ltp.getTableHandle());

        // move each row dimension to the column
        if (rowDimensions != null)
        {
            for (int i = rowDimensions.length - 1 ; i >= 0; --i)
            {
                PivotTable.Pivot(ltp.getTableHandle(), 2, i, 1, 0);
            }
        }

        // move each column dimension to the row
        if ( (columnDimensions != null) && (rowDimensions != null))
        {

            // The column index is offset by the number of row dimensions, because the first loop
            // has already added that many dimensions to the column side. With 2 row and 3 column
            // dimensions, the original columns are moved from indexes 4, 3 and 2.
            for (int i = columnDimensions.length - 1 ; i >= 0; --i)
            {
                PivotTable.Pivot(ltp.getTableHandle(), 1, i + rowDimensions.length, 2,0);
            }
        }
    }

    @Override
    public ISpssExportable.ExportItemType getExportItemType()
    {
        ComponentState.trace1("LightTableItem getExportItemType",15);
        return ISpssExportable.ExportItemType.eLtTable;
    }

    /**
     * Unlike getLightPivotTable, this builds the object without checking the handle and without
     * refreshing the display.
     */
    @Override
    public LightPivotTable getExportSource()
    {
        ComponentState.trace1("LightTableItem getExportSource",15);
        if(mLightPivotTable==null)
        {
            mLightPivotTable = createTableObject(false);
        }
        return mLightPivotTable;
    }

    @Override
    public ArrayList<ArrayList<Rectangle2D>> getSelectedCells()
    {
        ComponentState.trace1("LightTableItem getSelectedCells",15);
        return mSelectedCells;
    }
    public void setSelectedCells(ArrayList<ArrayList<Rectangle2D>> selectedCells)
    {
        ComponentState.trace1("LightTableItem setSelectedCells",15);
        mSelectedCells=selectedCells;
    }

    /**
     * Reports false while the table object has not been built yet, and does not build one.
     */
    @Override
    public boolean isExportAllLayers()
    {
        ComponentState.trace1("LightTableItem isExportAllLayers",15);
        return mLightPivotTable!=null && mLightPivotTable.getPrintSettings().isPrintAllLayers();
    }

    /**
     * Reads the displayed print properties. Only a value whose text equals "true", ignoring case,
     * counts; a missing value gives false.
     */
    @Override
    public boolean isExportAllLayersOnSeparatePages()
    {
        ComponentState.trace1("LightTableItem isExportAllLayersOnSeparatePages",15);
        Object value=getDisplayedTableProperties().getPrintProperties().get("printEachLayerOnSeparatePage");
        if(value!=null && value.toString().equalsIgnoreCase("true"))

            return true;
        else
            return false;
    }
    /**
     * Writes straight to the table object, so it needs the object to have been built already.
     */
    public void setTableSummary(String tableSummary)
    {
        ComponentState.trace1("LightTableItem setTableSummary",15);
        mLightPivotTable.setTableSummary(tableSummary);
    }

    /**
     * Only records the id and the handle. The table object is built later, on demand, from this
     * handle.
     */
    @Override
    public void tableComplete(long tableId, long tableHandle, boolean complete)
    {
        ComponentState.trace1("LightTableItem tableComplete",15);
        mTableHandle = tableHandle;
        mTableId = tableId;

        //If UI Agent is available refresh display
        updateDisplay(false);
    }

    /**
     * Requires the table object to exist. A null look becomes an empty one, and an empty one is
     * filled from the system default look found in the user's table-look directory preference, or
     * in the default path when no preference is set.
     */
    public void applyTableLook(TableProperties tableLook)
    {
        ComponentState.trace1("LightTableItem applyTableLook",15);
        if (tableLook == null)
        {
            tableLook = new TableProperties();
        }

        // cloneValues fills the passed object in place. When createTableObject passes
        // mDisplayedTableProperties, the defaults therefore stay in the displayed properties after
        // this call.
        if(tableLook.isEmpty())
        {
            String path = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("tables").get("table_look_directory", SysDefaultTableProperties.TABLELOOK_DEFAULT_PATH);
            tableLook.cloneValues(SysDefaultTableProperties.getSysDefaultTableProperties(path));
        }
        mLightPivotTable.applyTableLook(tableLook,false,false);
    }

    /**
     * Returns the table as bytes for storage, building the table object if needed. It returns an
     * empty array when there is neither an object nor a handle, or when serialization fails.
     */
    public byte[] serialize()
    {
        ComponentState.trace1("LightTableItem serialize",15);
        byte[] buffer;
        try
        {
            if (mLightPivotTable == null)
            {
                if (mTableHandle == 0)
                {
                    return new byte[0];
                }
                mLightPivotTable = createTableObject(false);
            }
            //Parse Breakpoints Data
            byte[] breakpointsData = parseBreakpointsData();
            mLightPivotTable.setExtenstionData(breakpointsData);
            mLightPivotTable.flushSettings();
            buffer = PivotTable.Serialize(mLightPivotTable.getTableHandle());
        }
        catch (Exception ex) {
            ex.printStackTrace();
            buffer = new byte[0];
        }
        catch (OutOfMemoryError ex)
        {
            //Out of memory exception handler.
            mLightPivotTable = null;
            System.gc();
            buffer = new byte[0];
        }
        return buffer;
    }

    /**
     * Rebuilds the table from bytes and returns the new handle, or 0. Empty input or a zero handle
     * marks the table invalid. Exceptions are printed, and the handle obtained so far is still
     * returned.
     */
    public long deserialize(byte[] data)
    {
        ComponentState.trace1("LightTableItem deserialize",15);
        long pTable=0;
        if (data == null || data.length == 0)
        {
            mIsValidTable=false;

            return pTable;
        }
        try
        {
            pTable = PivotTable.DeSerialize(data);
            // The handle is stored before createLightPivotTable runs, because that method reads
            // mTableHandle and mTableId.
            mTableHandle = pTable;
            if(pTable == 0)
            {
                mIsValidTable=false;
            }
            if (pTable != 0)
            {
                //Create LightTablePivotTable Object
                mLightPivotTable = createLightPivotTable();
                PivotTable.SetTableId(pTable, mTableId);
                mLightPivotTable.restoreSettings();

                //Restore Breaks here data
                byte[] extenstionData=mLightPivotTable.getExtenstionData();
                restoreBreakpointsData(extenstionData);

                //Measure Table
                mLightPivotTable.measureTable();

                // The item width is the larger of the table width and the layer label width: a
                // 300-wide table with a 420-wide layer label gives 420.
                Dimension tableDim = mLightPivotTable.getTableSize();
                int layerLabelWidth = mLightPivotTable.getTableMeasurer().getLayerLabelWidth();
                int modifiedWidth = Math.max(tableDim.width, layerLabelWidth);
                this.setWidth(modifiedWidth);
                this.setHeight(tableDim.height);

                mTableHandle = pTable;

                // A summary equal to "ROWSBREAK", in any case, is replaced with an empty string.
                String summary = mLightPivotTable.getTableSummary();
                if (summary != null && summary.equalsIgnoreCase("ROWSBREAK"))
                {
                    mLightPivotTable.setTableSummary("");
                }

                //If UI Agent is available refresh display
                updateDisplay(false);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return pTable;
    }

    /**
     * Checks whether the table is valid or corrupted.
     */
    public boolean isValidTable()
    {
        ComponentState.trace1("LightTableItem isValidTable",15);
        return mIsValidTable;
    }

    @Override
    public String getAutoScriptName()
    {
        ComponentState.trace1("LightTableItem getAutoScriptName",15);
        return super.getAutoScriptName();
    }

    @Override
    public boolean isComplete()
    {
        ComponentState.trace1("LightTableItem isComplete() called",15);
        // if table is marked visible, we must have the pivot table object
        // if table is marked invisible, we must have a table handle
        if (getVisible())
            return (mLightPivotTable!=null);
        return (mTableHandle!=0);
    }

    @Override
    public ByteBuffer getCompressedXML()
    {
        ComponentState.trace1("LightTableItem getCompressedXML",15);
        return super.getCompressedXML();
    }

    @Override
    public void setCompressedXML(ByteBuffer xml)
    {
        ComponentState.trace1("LightTableItem setCompressedXML",15);
        super.setCompressedXML(xml);
    }

    @Override
    public void replaceCompressedXML(byte [] compressedXML)
    {
        ComponentState.trace1("LightTableItem replaceCompressedXML",15);
        super.replaceCompressedXML(compressedXML);
    }
    /**
     * Draws the whole table into a new image sized to the table. It returns null when no table
     * object can be obtained.
     */
    @Override
    public BufferedImage render() throws Exception
    {
        ComponentState.trace1("LightTableItem render",15);
        LightPivotTable tbl = getLightPivotTable();
        if (tbl == null)
            return null;

        Dimension d = null;
        BufferedImage img = null;
        Graphics g = null;
        try
        {
            d = getLightPivotTable().getTableSize();

            // New image pixels start at zero alpha, so any area the renderer leaves untouched
            // stays transparent.
            img = new BufferedImage(d.width, d.height,BufferedImage.TYPE_4BYTE_ABGR);

            g = img.createGraphics();

            SimpleRenderer r = new SimpleRenderer(mLightPivotTable);
            // The default highlighted row of -1 is passed through to the renderer as it stands.
            r.setHighlightRow(mHighlightedRow);
            r.render(g);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (g != null)
                g.dispose();
        }
        return img;
    }

    /**
     * Stores or loads the item after the superclass part. It returns false if the superclass part
     * fails, or if a stored length of zero or less is read back.
     */
    @Override
    public boolean serialize(IDataStream stream)
    {
        ComponentState.trace1("LightTableItem serialize",15);
        if (!super.serialize(stream))
            return false;

        if (stream.isStoring())    // store
        {
            OutputDataStream ods = (OutputDataStream)stream;
            byte[] xmlData=serialize();
            ByteBuffer bbuf=ByteBuffer.wrap(xmlData);
            // Writes the length first and then the bytes. An empty table blob writes length 0,
            // which the load branch rejects.
            ods.process(bbuf.limit());
            ods.process(bbuf.array());
        }
        else  // load
        {
            InputDataStream ids = (InputDataStream)stream;
            int sizeBytes = ids.retrieveInt();
            if (sizeBytes <= 0)
            {
                return false;
            }

            // A fresh random id is assigned before deserialize, because deserialize passes
            // mTableId to SetTableId and to the new table object.
            mTableId = UUID.randomUUID().getMostSignificantBits();

            // retrieve serialized table data
            byte[] xmlArray = ids.retrieveBytes(sizeBytes);

            deserialize(xmlArray);
        }
        // The cached compressed XML is cleared after both storing and loading.
        setCompressedXML(null);
        return true;
    }

    public long getTableId()
    {
        ComponentState.trace1("LightTableItem getTableId",15);
        return mTableId;
    }
    public void setTableId(long tableId)
    {
        ComponentState.trace1("LightTableItem setTableId",15);
        mTableId = tableId;
    }
    public long getTableHandle()
    {
        ComponentState.trace1("LightTableItem getTableHandle",15);
        return mTableHandle;
    }

    @Override
    public BufferedImage render(boolean filteredBackground) throws Exception
    {
        ComponentState.trace1("LightTableItem render",15);
        return render();
    }

    /**
     * Builds the container element shown below and appends it to the parent. Attribute values come
     * from the item's visibility, alignment, page break, description and table metadata.
     */
    @Override
    public Element createXMLElement(Element parent)
    {
        ComponentState.trace1("LightTableItem createXMLElement",15);
        // generate this structure:
        //   <container visibility="visible" text-align="right" page-break-before="always">
        //     <label>Heading of the table</label>
        //     <vtb:table creator-version="..." commandName="CROSSTABS" subType="Crosstabulation" type="table" tableId="5847878">
        //       <vtb:tableStructure>
        //         <vtb:dataPath>prefix_lightTableData.bin</vtb:dataPath>
        //       </vtb:tableStructure>
        //     </vtb:table>
        //   </container>

        Element item = null;
        Document doc = parent.getOwnerDocument();
        try
        {
            item = doc.createElement("container");
            item.setAttribute("visibility", getVisible() ? "visible" : "hidden");
            item.setAttribute("text-align", this.getAlignment().toString().toLowerCase());
            if (this.getPageBreak())
                item.setAttribute("page-break-before", "always");

            String headingText = getDescription();
            Element headingElem = doc.createElement("label");
            headingElem.appendChild(doc.createTextNode(headingText));

            item.appendChild(headingElem);

            Element table = doc.createElement("vtb:table");
            // The creator-version attribute is written only when the version text is not empty.
            if (getCreatorVersion().length() > 0)
                table.setAttribute("creator-version", getCreatorVersion());
            table.setAttribute("commandName", getProcedureName());
            table.setAttribute("subType", getSubType());
            table.setAttribute("type", getTableTypeString());
            table.setAttribute("tableId", String.valueOf(mTableId));

            Element tableStructure = doc.createElement("vtb:tableStructure");
            // The data path is the file prefix followed by a suffix chosen by type; for example,
            // prefix "out3" on a NOTE item gives "out3_lightNotesData.bin".
            String fileName=mFilePref;
            Element dataPath = doc.createElement("vtb:dataPath");
            String suffix="";
            if(this.getType()==OutputItemType.NOTE)
                suffix="_lightNotesData.bin";
            else if(this.getType()==OutputItemType.WARNING)
                suffix="_lightWarningData.bin";
            else
                suffix="_lightTableData.bin";
            dataPath.appendChild(doc.createTextNode(fileName+suffix));
            tableStructure.appendChild(dataPath);
            table.appendChild(tableStructure);
            item.appendChild(table);
            // The container is attached to the parent only after it is fully built. If an
            // exception occurs earlier, the partly built element may be returned unattached, or
            // null.
            parent.appendChild(item);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return item;

    }

    @Override
    public Element createHeading()
    {
        ComponentState.trace1("LightTableItem createHeading",15);
        return super.createHeading();
    }

    @Override
    public void writeXML(Element item, OutputStream outputStream)
    {
        ComponentState.trace1("LightTableItem writeXML",15);
        super.writeXML(item, outputStream);
    }

    @Override
    public String getContentAsText()
    {
        ComponentState.trace1("LightTableItem getContentAsText",15);
        return super.getContentAsText();
    }

    public int getHighlightedRow()
    {
        ComponentState.trace1("LightTableItem getHighlightedRow",15);
        return mHighlightedRow;
    }

    public void setHighlightedRow(int hlr)
    {
        ComponentState.trace1("LightTableItem setHighlightedRow",15);
        mHighlightedRow=hlr;
    }

    /**
     * Exports the table as tab-separated text, with footnotes and captions included, through a
     * string-backed writer. getLightPivotTable builds the object if needed, but gives null when
     * there is no handle.
     */
    public String getTableTabDelimitedText()
    {
        ComponentState.trace1("LightTableItem getTableTabDelimitedText",15);
        StringWriter outText = new StringWriter();
        PrintWriter p = new PrintWriter(outText);
        DocumentExportOptions options=new DocumentExportOptions();
        options.setTextDocOption(IExportOptions.TextOptions.TxtUseTabs);
        options.setIncludeFootnotesAndCaptions(true);
        LightTableTextExporter exporter=new LightTableTextExporter();
        exporter.exportTable(getLightPivotTable(), options, p);
        return outText.toString();
    }

    ////////////////////////////////////////////////Breakpoint handling/////////////////////////////////////////////////////
    public Set<Integer> getVisibleBreakpointIndexSet(boolean isRow)
    {
        ComponentState.trace1("LightTableItem getVisibleBreakpointIndexSet",15);
        if(isRow)
        {
            return mVisibleBreakHereRowIndexSet;
        }
        return mVisibleBreakHereColumnIndexSet;
    }

    /**
     * Returns the live set of actual break-here indexes. These are the indexes that get persisted
     * and converted to visible ones.
     */
    public Set<Integer> getActualBreakpointIndexSet(boolean isRow)
    {
        ComponentState.trace1("LightTableItem getActualBreakpointIndexSet",15);
        if(isRow)
        {
            return mActualBreakHereRowIndexSet;
        }
        return mActualBreakHereColumnIndexSet;
    }

    /**
     * Returns the live visible keep-together map, from start index to span.
     */
    public Map<Integer,Integer> getVisibleTogetherMap(boolean isRow)
    {
        ComponentState.trace1("LightTableItem getVisibleTogetherMap",15);
        if(isRow)
        {
            return mVisibleTogetherRowSpanMap;
        }
        return mVisibleTogetherColumnSpanMap;
    }

    /**
     * Returns the live actual keep-together map, from start index to span. It is persisted and
     * converted to the visible map.
     */
    public Map<Integer,Integer> getActualTogetherMap(boolean isRow)
    {
        ComponentState.trace1("LightTableItem getActualTogetherMap",15);
        if(isRow)
        {
            return mActualTogetherRowSpanMap;
        }
        return mActualTogetherColumnSpanMap;
    }
    /**
     * Returns the live map from keep-together start to a Point. It is persisted as it stands and
     * is not converted by convertActual2Visible.
     */
    public Map<Integer,Point> getTogetherStartPointMap(boolean isRow)
    {
        ComponentState.trace1("LightTableItem getTogetherStartPointMap",15);
        if(isRow)
        {
            return mTogetherRowPointMap;
        }
        return mTogetherColumnPointMap;
    }


    public boolean isDisplayBreakpoint()
    {
        ComponentState.trace1("LightTableItem isDisplayBreakpoint",15);
        return mDisplayBreakpoint;
    }
    public void setDisplayBreakpoint(boolean displayBreakpoint)
    {
        ComponentState.trace1("LightTableItem setDisplayBreakpoint",15);
        mDisplayBreakpoint=displayBreakpoint;
    }

    /**
     * Resets every break and keep-together collection, including the point maps, and turns
     * breakpoint display off.
     */
    public void clearBreakHereKeepTogether()
    {
        ComponentState.trace1("LightTableItem clearBreakHereKeepTogether",15);
        mTogetherRowPointMap.clear();
        mTogetherColumnPointMap.clear();

        clearVisibleBreakpoints();
        clearActualBreakpoints();

        mDisplayBreakpoint=false;
    }

    /**
     * Empties only the derived visible collections; the actual ones, from which they can be
     * rebuilt, are left alone.
     */
    public void clearVisibleBreakpoints()
    {
        ComponentState.trace1("LightTableItem clearVisibleBreakpoints",15);
        mVisibleBreakHereRowIndexSet.clear();
        mVisibleBreakHereColumnIndexSet.clear();
        mVisibleTogetherRowSpanMap.clear();
        mVisibleTogetherColumnSpanMap.clear();
    }
    public void clearActualBreakpoints()
    {
        ComponentState.trace1("LightTableItem clearActualBreakpoints",15);
        mActualBreakHereRowIndexSet.clear();
        mActualBreakHereColumnIndexSet.clear();
        mActualTogetherRowSpanMap.clear();
        mActualTogetherColumnSpanMap.clear();
    }

    //Converts the actual breakpoint indexes into visible indexes of the current layer
    public void convertActual2Visible()
    {
        ComponentState.trace1("LightTableItem convertActual2Visible",15);
        // The visible collections are emptied first, so entries from a previous layer do not
        // survive the rebuild.
        clearVisibleBreakpoints();
        TableLayer currentLayer=mLightPivotTable.getCurrentLayer();
        // With no current layer, the last layer is selected when any exists. If there is still
        // none, the visible collections stay empty.
        if(currentLayer==null)
        {
            int layerCount=mLightPivotTable.getLayerCount();
            if(layerCount>0)
            {
                mLightPivotTable.setCurrentLayerIndex(layerCount-1);
            }
            currentLayer=mLightPivotTable.getCurrentLayer();
            if(currentLayer==null)
                return;
        }
        long rowHeadHandle=currentLayer.getRowHeadingHandle();
        long colHeadHandle=currentLayer.getColumnHeadingHandle();
        
        Set<Integer> actualBreakpointIndexSet=getActualBreakpointIndexSet(true);
        for(Integer rowNumber:actualBreakpointIndexSet)
        {
            // Converted numbers of -1 or more are kept, and lower results are skipped.
            int visibleRowNumber= DisplayHeadings.RowHeadingGetVisibleRowNumber(rowHeadHandle, rowNumber, true);
            if(visibleRowNumber>=-1)//valid
                getVisibleBreakpointIndexSet(true).add(visibleRowNumber);
        }
        actualBreakpointIndexSet=getActualBreakpointIndexSet(false);
        for(Integer colNumber:actualBreakpointIndexSet)
        {
            int visibleColNumber=DisplayHeadings.ColumnHeadingGetVisibleColumnNumber(colHeadHandle,colNumber, true);
            if(visibleColNumber>=-1)//valid
                getVisibleBreakpointIndexSet(false).add(visibleColNumber);
        }

        // Each actual span is turned into a visible span by converting its first and last index.
        // Start 4 with span 3 covers indexes 4 to 6; if these map to visible 2 and 3, the new span
        // is 2.
        Map<Integer, Integer> actualbreakSpanMap=getActualTogetherMap(true);
        for(Integer startNum:actualbreakSpanMap.keySet()){
            Integer span=actualbreakSpanMap.get(startNum);
            int newStartNum= DisplayHeadings.RowHeadingGetVisibleRowNumber(rowHeadHandle, startNum, false);//convert index to visible index
            int newEndNum= DisplayHeadings.RowHeadingGetVisibleRowNumber(rowHeadHandle, startNum+span-1, true);//convert index to visible index
            int newSpan=newEndNum-newStartNum+1;
            // When the converted end falls before the converted start, the span is clamped to 1
            // rather than stored as zero or negative.
            if(newSpan<1)
                newSpan=1;
            getVisibleTogetherMap(true).put(newStartNum, newSpan);
        }
        actualbreakSpanMap=getActualTogetherMap(false);
        for(Integer startNum:actualbreakSpanMap.keySet()){
            Integer span=actualbreakSpanMap.get(startNum);
            int newStartNum= DisplayHeadings.ColumnHeadingGetVisibleColumnNumber(colHeadHandle, startNum, false);//convert index to visible index
            int newEndNum= DisplayHeadings.ColumnHeadingGetVisibleColumnNumber(colHeadHandle, startNum+span-1, true);//convert index to visible index
            int newSpan=newEndNum-newStartNum+1;
            if(newSpan<1)
                newSpan=1;
            getVisibleTogetherMap(false).put(newStartNum, newSpan);
        }
    }
    ////////////////////////////////////////////////end Breakpoint handling/////////////////////////////////////////////////////

    public Map<String,String> getPivotCachedStatus()
    {
        ComponentState.trace1("LightTableItem getPivotCachedStatus",15);
        return mDimCatMap;
    }

    /*
     * Returns true once destroy() has been called.
     */
    public synchronized boolean isDestroyed()
    {

        ComponentState.trace1("LightTableItem isDestroyed",15);
        return mIsDestroyed;
    }

    /**
     * Turns true once createTableObject catches an OutOfMemoryError. Nothing here resets it, so
     * every later createTableObject call returns null.
     */
    public synchronized boolean isOutofMemory()
    {

        ComponentState.trace1("LightTableItem isOutofMemory",15);
        return mIsOutofMemory;
    }

    /**
     * Requests a layout refresh followed by a display refresh on the event thread.
     */
    public void relayoutDisplay()
    {
        ComponentState.trace1("LightTableItem relayoutDisplay",15);
        //If UI Agent is available refresh display
        updateDisplay(true);

    }

    /**
     * Does nothing for an invisible item. Otherwise it queues the refresh on the Swing event
     * thread, and a relayout request refreshes the layout before the display.
     */
    protected void updateDisplay(final boolean relayout)
    {
        ComponentState.trace1("LightTableItem updateDisplay visible="+getVisible(),15);
        if(!getVisible())
            return;

        SwingUtilities.invokeLater(new Runnable(){
            @Override
            public void run()
            {

                // The UI agent and the destroyed flag are checked again when the task runs,
                // because the item may have been destroyed after the task was queued.
                if(getUIAgent()!=null && !mIsDestroyed)
                {
                    if(relayout) {
                        getUIAgent().refreshLayout();
                    }
                    getUIAgent().refreshDisplay();
                }
            }});
    }

    /**
     * Lowercase type name written to the XML type attribute: "note", "warning", or "table" for any
     * other type.
     */
    protected String getTableTypeString()
    {
        ComponentState.trace1("LightTableItem getTableTypeString",15);
        if(mTableType == OutputItemType.NOTE)
        {
            return "note";
        }
        else if(mTableType == OutputItemType.WARNING)
        {
            return "warning";
        }
        return "table";
    }

    /**
     * Packs the actual break settings into ints: six counts, then row and column break indexes,
     * then start/span pairs for rows and columns, then start/x/y triples for the row and column
     * point maps. restoreBreakpointsData reads them back in exactly this order.
     */
    protected byte[] parseBreakpointsData()
    {
        ComponentState.trace1("LightTableItem parseBreakpointsData",15);
        int rowBreaksSize=mActualBreakHereRowIndexSet.size();
        int colBreaksSize=mActualBreakHereColumnIndexSet.size();
        int rowTogetherSize=mActualTogetherRowSpanMap.size();
        int colTogetherSize=mActualTogetherColumnSpanMap.size();
        int rowTogetherPtSize=mTogetherRowPointMap.size();
        int colTogetherPtSize=mTogetherColumnPointMap.size();

        // Counted in ints, then times 4 bytes. For 2 row breaks, 1 column break, 1 row span and 1
        // row point: 6+2+1+2*1+3*1 = 14 ints, or 56 bytes.
        int capacity=6+rowBreaksSize+colBreaksSize+2*(rowTogetherSize+colTogetherSize)+3*(rowTogetherPtSize+colTogetherPtSize);
        ByteBuffer byteBuffer=ByteBuffer.allocate(4*capacity);

        //write current sizes of all maps
        byteBuffer.putInt(rowBreaksSize);
        byteBuffer.putInt(colBreaksSize);
        byteBuffer.putInt(rowTogetherSize);
        byteBuffer.putInt(colTogetherSize);
        byteBuffer.putInt(rowTogetherPtSize);
        byteBuffer.putInt(colTogetherPtSize);

        //write all BreakHere index values:
        for(Integer i:mActualBreakHereRowIndexSet)
        {
            byteBuffer.putInt(i);
        }
        for(Integer i:mActualBreakHereColumnIndexSet)
        {
            byteBuffer.putInt(i);
        }
        Set<Integer> rowsKeys=mActualTogetherRowSpanMap.keySet();
        for(Integer i:rowsKeys)
        {
            byteBuffer.putInt(i);//start
            byteBuffer.putInt(mActualTogetherRowSpanMap.get(i));//span
        }
        Set<Integer> colsKeys=mActualTogetherColumnSpanMap.keySet();
        for(Integer i:colsKeys)
        {
            byteBuffer.putInt(i);//start
            byteBuffer.putInt(mActualTogetherColumnSpanMap.get(i));//span
        }

        // The point maps are HashMaps, so their order varies, but each entry carries its own key,
        // so the reader does not depend on the order.
        Set<Integer> rowsPtKeys=mTogetherRowPointMap.keySet();
        for(Integer i:rowsPtKeys)
        {
            byteBuffer.putInt(i);//start
            Point pointValue=mTogetherRowPointMap.get(i);
            byteBuffer.putInt(pointValue.x);
            byteBuffer.putInt(pointValue.y);
        }
        Set<Integer> colsPtKeys=mTogetherColumnPointMap.keySet();
        for(Integer i:colsPtKeys)
        {
            byteBuffer.putInt(i);//start
            Point pointValue=mTogetherColumnPointMap.get(i);
            byteBuffer.putInt(pointValue.x);
            byteBuffer.putInt(pointValue.y);
        }
        
        return byteBuffer.array();
    }

    /**
     * Reads the layout written by parseBreakpointsData and adds the entries to the actual sets and
     * maps and to the point maps, then rebuilds the visible collections. Null input leaves
     * everything unchanged.
     */
    protected void restoreBreakpointsData(byte[] extenstionData)
    {
        ComponentState.trace1("LightTableItem restoreBreakpointsData",15);
        if(extenstionData==null)
            return;

        // The buffer uses ByteBuffer's default big-endian order, the same order
        // parseBreakpointsData writes with.
        ByteBuffer byteBuffer=ByteBuffer.wrap(extenstionData);
        //Read current sizes of all maps
        int rowBreaksSize=byteBuffer.getInt();
        int colBreaksSize=byteBuffer.getInt();
        int rowTogetherSize=byteBuffer.getInt();
        int colTogetherSize=byteBuffer.getInt();
        int rowTogetherPtSize=byteBuffer.getInt();
        int colTogetherPtSize=byteBuffer.getInt();

        //read all BreakHere index values:
        for(int i=0;i<rowBreaksSize;i++)
        {
            mActualBreakHereRowIndexSet.add(byteBuffer.getInt());
        }
        for(int i=0;i<colBreaksSize;i++)
        {
            mActualBreakHereColumnIndexSet.add(byteBuffer.getInt());
        }
        // Each keep-together entry is a start index followed by its span.
        for(int i=0;i<rowTogetherSize;i++)
        {
            int columnName=byteBuffer.getInt();
            int columnSpan=byteBuffer.getInt();
            mActualTogetherRowSpanMap.put(columnName, columnSpan);
        }

        for(int i=0;i<colTogetherSize;i++)
        {
            int columnName=byteBuffer.getInt();
            int columnSpan=byteBuffer.getInt();
            mActualTogetherColumnSpanMap.put(columnName, columnSpan);
        }
        for(int i=0;i<rowTogetherPtSize;i++)
        {
            int columnName=byteBuffer.getInt();

            int pointX=byteBuffer.getInt();
            int pointy=byteBuffer.getInt();
            mTogetherRowPointMap.put(columnName,new Point(pointX,pointy));
        }
        for(int i=0;i<colTogetherPtSize;i++)
        {
            int columnName=byteBuffer.getInt();
            int pointX=byteBuffer.getInt();
            int pointy=byteBuffer.getInt();
            mTogetherColumnPointMap.put(columnName,new Point(pointX,pointy));
        }
        
        //convert actual to visible:
        convertActual2Visible();

    }

    /**
     * Sets the table object directly, without the look, layer and size setup that
     * createTableObject performs.
     */
    public void setLightTable(LightPivotTable lightTable)
    {
        ComponentState.trace1("LightTableItem setLightTable",15);
        mLightPivotTable = lightTable;
    }

    /**
     * Makes a table object from the current id and handle. The font render context uses an
     * identity transform, antialiasing on and fractional metrics off.
     */
    protected LightPivotTable createLightPivotTable()
    {
        ComponentState.trace1("LightTableItem createLightPivotTable",15);
        return new LightPivotTable(mTableId, mTableHandle, new FontRenderContext(null, true, false), PivotTableImpl.getInstance(),
                CellTextImpl.getInstance(), DisplayHeadingsImpl.getInstance());
    }

    /**
     * Builds and configures the table object: it applies the displayed look, restores the layer,
     * sizes the item and sets the summary from the handle. It returns null once the item is
     * destroyed or has run out of memory.
     */
    protected synchronized LightPivotTable createTableObject(boolean needUpdateDisplay)
    {
        ComponentState.trace1("LightTableItem createTableObject",15);
        if (mIsDestroyed || mIsOutofMemory)
            return null;
        try
        {
            mLightPivotTable = createLightPivotTable();
            applyTableLook(mDisplayedTableProperties);

            // The stored layer is clamped into range: layer 5 with 3 layers becomes 2, and with 0
            // layers the result -1 is raised to 0.
            int oldlayer=PivotTable.GetLayerLoc(mLightPivotTable.getTableHandle());
            if(oldlayer>=mLightPivotTable.getLayerCount())
                oldlayer=mLightPivotTable.getLayerCount()-1;
            if(oldlayer<0)
                oldlayer=0;
            mLightPivotTable.setCurrentLayerIndex(oldlayer);
            Dimension tableDim = mLightPivotTable.getTableSize();

            int layerLabelWidth = mLightPivotTable.getTableMeasurer().getLayerLabelWidth();
            int modifiedWidth = Math.max(tableDim.width, layerLabelWidth);
            this.setWidth(modifiedWidth);
            this.setHeight(tableDim.height);
        }
        catch (OutOfMemoryError e)
        {
            //Out of memory exception handler.
            mIsOutofMemory = true;
            if (mLightPivotTable != null)
                mLightPivotTable.destroy();

            mLightPivotTable = null;
            System.gc();
        }
        // The summary is read from the handle only when the object was built.
        if (mLightPivotTable != null)
            mLightPivotTable.setTableSummary(PivotTable.GetTableSummary(mTableHandle));
        //If output view available refresh display
        if (needUpdateDisplay)
        {
            updateDisplay(false);
        }
        return mLightPivotTable;
    }

    private OutputItemType mTableType;

    protected LightPivotTable mLightPivotTable;

    protected long mTableId;
    /**
     * Zero means no table has arrived yet; the lazy getters and isComplete test this value.
     */
    protected long mTableHandle;

    protected TableProperties mDisplayedTableProperties;
    private ArrayList<ArrayList<Rectangle2D>> mSelectedCells;

    private boolean mIsValidTable=true;    // this is a simple flag for check if table is valid or corrupted.
    private Map<String,String> mDimCatMap=new LinkedHashMap<String, String>();
    /**
     * Volatile because the queued display task reads it on the event thread.
     */
    private volatile boolean mIsDestroyed=false;
    private volatile boolean mIsOutofMemory=false;
    /**
     * -1 is the default passed to the renderer until setHighlightedRow changes it.
     */
    private int mHighlightedRow=-1;
    private Set<Integer> mVisibleBreakHereRowIndexSet; //visible index
    private Set<Integer> mVisibleBreakHereColumnIndexSet;//visible index
    private Map<Integer,Integer> mVisibleTogetherRowSpanMap;//visible index
    private Map<Integer,Integer> mVisibleTogetherColumnSpanMap;//visible index
    /**
     * Map from keep-together start to a Point, persisted with the break data and cleared only by
     * clearBreakHereKeepTogether.
     */
    private Map<Integer,Point> mTogetherRowPointMap;
    private Map<Integer,Point> mTogetherColumnPointMap;

    /**
     * Plain flag kept for callers; this class only sets and clears it.
     */
    private boolean mDisplayBreakpoint;

    /**
     * Actual break indexes, persisted in the extension data and converted to visible indexes for
     * the current layer.
     */
    private Set<Integer> mActualBreakHereRowIndexSet;
    private Set<Integer> mActualBreakHereColumnIndexSet; 
    private Map<Integer,Integer> mActualTogetherRowSpanMap;    //Where key is startIndex and value is span from this start index position
    private Map<Integer,Integer> mActualTogetherColumnSpanMap;

};
