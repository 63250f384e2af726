/*
 * Holds the pieces a JSON pivot table is built from and builds the light pivot table from them on
 * demand. The table JSON comes from a variable data processor: notifyCompleteVDP keeps it only
 * when the processor's id matches mVDPid, and both setVDPData and setActionJson rebuild a table
 * that has already been built. buildLightPivotTable parses the table and filter JSON, adds the
 * locale, passes these with the data model to OutputTable, applies any action, and takes the
 * table's own size when no size is set. serialize and deserialize write and read the same fields
 * as length-prefixed byte blocks in one fixed order.
 */
package com.qualara.java_client.core.documents.output.lighttable;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IVDPListener;
import com.qualara.java_client.core.documents.output.IVariableDataProcessor;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.output.client.table.OutputTable;
import com.qualara.shared.export.table_export.TableImager;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A pivot table of an output document given as JSON: the table's JSON (its variable data), the data
 * model it refers to, a filter (title, caption, rows kept) and an action (a sort, a range of rows);
 * the light pivot table is built from them by the output table builder.
 */
public class JsonTableItem extends LightTableItem implements IVDPListener
{
    /**
     * Put into the table's additional JSON under "locale"; the no-argument constructor uses
     * "en_US".
     */
    private String mLocale = "en_US";
    private JSONObject mDataModelJson;
    /**
     * Null until the data arrive; isComplete and getLightPivotTable both check it.
     */
    private ByteBuffer mVDPData;
    /**
     * Optional. Its keys are merged into the additional JSON before the locale is put, so a
     * "locale" key in the filter is replaced by mLocale.
     */
    private ByteBuffer mTableFilterVDPData;
    private JSONObject mActionJson;
    private String mTableLookPath = "";
    /**
     * Compared with each finished processor's id in notifyCompleteVDP; zero until set.
     */
    private long mVDPid;

    public JsonTableItem()
    {
        this(OutputItemType.JSONTABLE, "en_US");
    }

    public JsonTableItem(String locale)
    {
        this(OutputItemType.JSONTABLE, locale);
    }

    protected JsonTableItem(OutputItemType type, String locale)
    {
        super(type);
        mLocale = locale;
    }

    public String getLocale()
    {
        return mLocale;
    }

    public void setLocale(String locale)
    {
        mLocale = locale;
    }

    public JSONObject getDataModelJson()
    {
        return mDataModelJson;
    }

    public void setDataModelJson(JSONObject dataModelJson)
    {
        mDataModelJson = dataModelJson;
    }

    /** @return the table's JSON */
    public ByteBuffer getVDPData()
    {
        return mVDPData;
    }

    /** Takes the table's JSON; the table is built again from it. */
    public void setVDPData(ByteBuffer data)
    {
        mVDPData = data;
        // Rebuilds at once only if a table was already built; otherwise the next
        // getLightPivotTable call builds it.
        refreshLightPivotTable();
    }

    public long getVDPid()
    {
        return mVDPid;
    }

    public void setVDPid(long vdpId)
    {
        mVDPid = vdpId;
    }

    /** @param data the filter's JSON: the title, caption and rows the table keeps */
    public void setTableFilterVDPData(ByteBuffer data)
    {
        mTableFilterVDPData = data;
    }

    /** @param actionJson the action done on the table (as a sort or a range of rows), or null */
    public void setActionJson(JSONObject actionJson)
    {
        mActionJson = actionJson;
        // Like setVDPData, this takes effect on a built table at once, or otherwise at the next
        // build.
        refreshLightPivotTable();
    }

    public String getTableLookPath()
    {
        return mTableLookPath;
    }

    public void setTableLookPath(String path)
    {
        mTableLookPath = path == null ? "" : path;
    }

    @Override
    public void notifyCompleteVDP(IVariableDataProcessor vdp)
    {
        // Data from any other processor are dropped, but that processor is still removed from the
        // output manager below.
        if (vdp.getVDPId() == mVDPid)
        {
            setVDPData(vdp.getData());
        }
        // Removal happens whether or not the id matched, so the manager no longer holds any
        // processor this item has been notified about.
        OutputManager.getOutputManager().removeVDP(vdp.getVDPId());
    }

    @Override
    public boolean isComplete()
    {
        return mVDPData != null;
    }

    @Override
    public synchronized LightPivotTable getLightPivotTable()
    {
        return getLightPivotTable(true);
    }

    @Override
    public synchronized LightPivotTable getLightPivotTable(boolean needUpdateDisplay)
    {
        // A failed build returns null and leaves the field null, so the next call tries to build
        // again.
        if (mLightPivotTable == null && mVDPData != null)
        {
            mLightPivotTable = buildLightPivotTable();
            // updateDisplay runs only after a fresh build, never when a cached table is returned.
            if (needUpdateDisplay)
                updateDisplay(false);
        }
        return mLightPivotTable;
    }

    /** Builds the table again from its JSON, filter and action. */
    public synchronized void refreshLightPivotTable()
    {
        // With no table built there is nothing to refresh. Nulling the field forces
        // getLightPivotTable to rebuild the table, and that rebuild also updates the display.
        if (mLightPivotTable != null)
        {
            mLightPivotTable = null;
            getLightPivotTable(true);
        }
    }

    private LightPivotTable buildLightPivotTable()
    {
        ComponentState.trace1("JsonTableItem buildLightPivotTable", 15);
        try
        {
            // The buffer's whole backing array is passed, so the buffer must be array-backed and
            // its array must hold exactly the JSON bytes.
            JSONObject table = JSONObject.parse(TableImager.getProperInputStream(mVDPData.array()));
            JSONObject additional = new JSONObject();
            if (mTableFilterVDPData != null)
                additional.putAll(JSONObject.parse(TableImager.getProperInputStream(mTableFilterVDPData.array())));
            additional.put("locale", mLocale);
            OutputTable outputTable = new OutputTable(table, mDataModelJson, additional,
                    mDisplayedTableProperties.isEmpty() ? null : mDisplayedTableProperties);
            if (mActionJson != null)
                outputTable.applyTableAction(mActionJson);
            LightPivotTable lpt = outputTable.getLightPivotTable();
            // The table's own size is taken when either dimension is not positive; for example,
            // width 0 with height 300 makes both come from the table.
            if (lpt != null && (mWidth <= 0 || mHeight <= 0))
            {
                Dimension size = lpt.getTableSize();
                mWidth = size.width;
                mHeight = size.height;
            }
            return lpt;
        }
        catch (Exception e)
        {
            // Any parsing or building failure is printed and gives null, which getLightPivotTable
            // treats as not built.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The table as the document stores it: its locale, table look path, and the JSON of its data
     * model, table, filter and action (each as a length and its UTF-8 bytes, -1 for none).
     */
    @Override
    public byte[] serialize()
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // The order is locale, look path, data model, table, filter and action; deserialize
            // reads in exactly this order, so the two methods must change together.
            writeText(out, mLocale);
            writeText(out, mTableLookPath);
            // A null object is written as length -1, which readText turns back into null.
            writeText(out, mDataModelJson == null ? null : mDataModelJson.toString());
            writeBytes(out, mVDPData);
            writeBytes(out, mTableFilterVDPData);
            writeText(out, mActionJson == null ? null : mActionJson.toString());
            out.close();
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // On a write error the caller gets an empty array, which deserialize treats as having
            // nothing to read.
            return new byte[0];
        }
    }

    /** Reads the table back as serialize() wrote it. */
    @Override
    public long deserialize(byte[] data)
    {
        // Returns 0 for no data or a read failure, and otherwise 1 only when table data was
        // present; for example, a stream whose table block has length -1 gives 0.
        if (data == null || data.length == 0)
            return 0;
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            mLocale = readText(in);
            mTableLookPath = readText(in);
            String dataModel = readText(in);
            mDataModelJson = dataModel == null ? null : JSONObject.parse(dataModel);
            byte[] vdp = readBytes(in);
            byte[] filter = readBytes(in);
            mTableFilterVDPData = filter == null ? null : ByteBuffer.wrap(filter);
            String action = readText(in);
            mActionJson = action == null ? null : JSONObject.parse(action);
            // The cached table is dropped before the new data are set, so the next
            // getLightPivotTable builds from what was read. setVDPData is bypassed here, so no
            // rebuild or display update happens during loading.
            mLightPivotTable = null;
            mVDPData = vdp == null ? null : ByteBuffer.wrap(vdp);
            return mVDPData == null ? 0 : 1;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    private static void writeText(DataOutputStream out, String text) throws IOException
    {
        // Text is stored as its UTF-8 bytes through writeBytes, so null text and a null buffer
        // share the -1 marker.
        writeBytes(out, text == null ? null : ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static void writeBytes(DataOutputStream out, ByteBuffer data) throws IOException
    {
        if (data == null)
        {
            out.writeInt(-1);
            return;
        }
        // Only the bytes up to the limit are written, and they are read from index 0 of the
        // backing array, so the data must start at the beginning of that array.
        out.writeInt(data.limit());
        out.write(data.array(), 0, data.limit());
    }

    private static String readText(DataInputStream in) throws IOException
    {
        byte[] bytes = readBytes(in);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException
    {
        // A negative length, written as -1 for null, returns null; a length of zero gives an empty
        // array rather than null.
        int len = in.readInt();
        if (len < 0)
            return null;
        byte[] bytes = new byte[len];
        // readFully throws EOFException, which is an IOException, if the stream ends before len
        // bytes have been read.
        in.readFully(bytes);
        return bytes;
    }

    /**
     * Adds the item's container, with its label and the vtb:jsontable element naming its data.
     */
    @Override
    public Element createXMLElement(Element parent)
    {
        Document doc = parent.getOwnerDocument();
        Element container = doc.createElement("container");
        container.setAttribute("visibility", getVisible() ? "visible" : "hidden");
        container.setAttribute("text-align", getAlignment().toString().toLowerCase());
        if (getPageBreak())
            container.setAttribute("page-break-before", "always");
        Element label = doc.createElement("label");
        label.appendChild(doc.createTextNode(getDescription()));
        container.appendChild(label);

        Element table = doc.createElement("vtb:jsontable");
        // creator-version is written only when it is not empty.
        if (getCreatorVersion().length() > 0)
            table.setAttribute("creator-version", getCreatorVersion());
        table.setAttribute("commandName", getProcedureName());
        table.setAttribute("subType", getSubType());
        table.setAttribute("VDPId", Long.toString(mVDPid));
        Element dataPath = doc.createElement("vtb:dataPath");
        // The data file is named by the item's file prefix plus "_jsontableData.bin"; for example,
        // the prefix "out3" gives "out3_jsontableData.bin".
        dataPath.appendChild(doc.createTextNode(mFilePref + "_jsontableData.bin"));
        table.appendChild(dataPath);
        container.appendChild(table);
        parent.appendChild(container);
        return container;
    }
}
