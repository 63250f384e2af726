/*
 * Turns a chart specification held as JSON bytes into an output item that can be shown, saved and
 * exported. Data arrives through setVDPData, deserialization or notifyCompleteVDP; a template is
 * converted into a vis spec by OutputVisComponent, and a spec with linked geoJSON is rewritten to
 * point at temporary files. render parses the converted buffer into a VisControl and takes its
 * image; width, height and export all go through render. serialize stores the original bytes with
 * the locale, flags, actions and geoJSON IDs, and createXMLElement writes the same settings as XML
 * with derived file names. The template flag, the embed flag and the geoJSON IDs must be set
 * before the data arrives, because the conversion reads them at that moment.
 */
package com.qualara.java_client.core.documents.output.chart;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.events.RaveEvent;
import com.ibm.vis.interaction.events.RaveListener;
import com.ibm.vis.ui.VisController;
import com.ibm.vis.ui.awt.VisControl;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IVDPListener;
import com.qualara.java_client.core.documents.output.IVariableDataProcessor;
import com.qualara.java_client.core.documents.output.IViZmlContainer;
import com.qualara.java_client.core.documents.output.IViZmlListener;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.VariableDataProcessor;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.output.vis.charting.OutputVisComponent;
import com.qualara.output.vis.charting.OutputVisComponentImpl;
import com.qualara.output.vis.charting.nativeImpl.util.OutputVisComponentUtil;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.TableImager;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class JsonChartItem extends OutputItem implements IViZmlListener, IVDPListener, RaveListener {
    // Storage
    private ByteBuffer mOriginalVDPData;
    /**
     * The buffer that render and getUncompressedData parse; it is either the same buffer as the
     * original data or the output of template conversion.
     */
    private ByteBuffer mConvertedVDPData;
    /**
     * VDP ids of the geoJSON sources, looked up through OutputManager during template conversion
     * and resource rewriting, and written to both the stream and the XML.
     */
    private ArrayList<Long> mGeoJsonIDs = new ArrayList<Long>();
    /**
     * Matched against incoming VDPs in notifyCompleteVDP and used in the XML JSONId attribute and
     * the data file name.
     */
    private long mVDPid;

    // Templates
    private boolean mIsTemplate;
    /**
     * Set only after a conversion succeeds, so later calls to setVDPData or notifyCompleteVDP do
     * not convert again; it is not serialized.
     */
    private boolean mIsTemplateConverted;
    /**
     * When false, setVDPData rewrites a non-template spec so that its geoJSON comes from temporary
     * files.
     */
    private boolean mGeoJsonIsEmbedded = true;

    // User preferences
    private String mLocale = "en_US";

    /**
     * Passed to showView during template conversion, stored as JSON strings by serialize, and
     * written as numbered XML attributes.
     */
    private List<JSONObject> mActions = new ArrayList<JSONObject>();

    // *********************************************************************************************
    // **** Public Methods *************************************************************************
    // *********************************************************************************************

    /**
     * Creates a chart item for the given locale
     * @param locale String representation of the cultures locale (e.g. "en_US" )
     */
    public JsonChartItem( String locale ) {
        super();

        mLocale = locale;
    }

    /**
     * Creates a chart item with the default locale "en_US"
     */
    public JsonChartItem() {
        super();
        mLocale = "en_US";
    }

    // *********************************************************************************************
    // **** Standard OutputItemInterface Methods ***************************************************
    // *********************************************************************************************

    @Override
    public String getItemTypeString() {
        return "JsonChart"; //$NON-NLS-1$
    }

    @Override
    public OutputItemType getType() {
        return OutputItemType.JSONCHART;
    }

    @Override
    public void destroy() {
        super.destroy();

        // Clearing the original data makes isComplete false, so render returns null after destroy.
        mOriginalVDPData = null;
        mConvertedVDPData = null;
    }

    @Override
    public boolean isComplete() {
        // Only the original buffer is checked; the converted buffer is not.
        return mOriginalVDPData != null;
    }

    /**
     * Called by the VisControl that render creates with this item as its listener; events are
     * ignored.
     */
    public void update( RaveEvent anEvent, VisController theContext ) {
        // Not currently used for anything
    }

    /**
     * After the base class data, instances of this item are stored as following:
     * locale, isTemplate, geoJsonIsEmbedded, NumberOfActions(int), [actions], data size(int), data,
     * NumberOfGeoJSONs(int), [geoJSON ids]. Without data only a 0 is stored.
     * @param stream
     * @return true when successfully serialized, otherwise false
     */
    @Override
    public boolean serialize( IDataStream stream ) {
        // Base class fields come first, and the field order below must match between storing and
        // loading.
        if ( !super.serialize(stream)) {
            return false;
        }

        if ( stream.isStoring() ) {

            OutputDataStream ds = (OutputDataStream)stream;

            if ( mOriginalVDPData != null ) {

                ds.process(mLocale);
                ds.process(mIsTemplate);
                ds.process(mGeoJsonIsEmbedded);
                // The count goes ahead of the entries so that the reader knows how many strings
                // follow.
                ds.process(mActions.size());

                for ( int i = 0;  i < mActions.size(); i++ ){
                    // JSONObject.toString gives JSON text, which the load branch parses back with
                    // JSONObject.parse.
                    ds.process(mActions.get(i).toString());
                }
                // The byte count is written ahead of the bytes so that the reader can retrieve
                // exactly that many.
                ds.process(mOriginalVDPData.limit());
                ds.process(mOriginalVDPData.array());
                ds.process(mGeoJsonIDs.size());

                for ( int i = 0; i < mGeoJsonIDs.size();  i++ ) {
                    ds.process(mGeoJsonIDs.get(i).longValue());
                }
            }
            else{
                // A single 0 takes the place of every field above.
                ds.process(0);
            }
        }
        else {
            InputDataStream ds = (InputDataStream)stream;

            // Read in the same order the storing branch writes.
            mLocale = ds.retrieveStringUTF8();
            mIsTemplate = ds.retrieveBoolean();
            mGeoJsonIsEmbedded = ds.retrieveBoolean();
            List<JSONObject> actions = new ArrayList<JSONObject>();
            int numActions = ds.retrieveInt();

            for ( int i = 0; i < numActions; i++ ) {
                // An action that fails to parse is printed and skipped, so the list can end up
                // shorter than numActions.
                String actionString = ds.retrieveString();
                try {
                    actions.add(JSONObject.parse(actionString));
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            }
            // Replaces the action list rather than adding to it.
            mActions = actions;

            int nBytes = ds.retrieveInt();
            if ( nBytes > 0 ) {
                ByteBuffer data = ByteBuffer.wrap(ds.retrieveBytes(nBytes));
                // The geoJSON IDs are read before setVDPData, because template conversion and the
                // external geoJSON rewrite look them up.
                int numGeoJSON = ds.retrieveInt();

                for ( int i = 0; i < numGeoJSON;  i++ ) {
                    Long id = ds.retrieveLong();
                    mGeoJsonIDs.add(id);
                }
                // setVDPData relies on mIsTemplate and mGeoJsonIsEmbedded read above; the
                // original, unconverted bytes are what get stored, so a loaded template is
                // converted again here.
                setVDPData(data);
            }
            else {
                setVDPData(null);
            }
        }

        return true;
    }

    @Override
    // render this item to an buffered image
    // this is the image that will be rendered in the output window
    public BufferedImage render() {
        // A null image is what setItemSize reads as a size of zero.
        if ( !isComplete() ) {
            return null;
        }

        // render is implemented by creating a visControl from the stored data
        // and then creating an image for the control

        if ( mConvertedVDPData != null )
            mConvertedVDPData.rewind();

        BufferedImage bufferedImage = null;
        try {
            // getUncompressedData wraps the same call; the parsed result is the vis specification
            // given to the control.
            InputStream stream = TableImager.getProperInputStream(mConvertedVDPData.array());
            JSONObject specification = JSONObject.parse(stream);

            // A new control is built on every render, with this item as its RaveListener.
            VisControl vControl = new VisControl(this, "visboard-main");
            vControl.setSpecification(specification);

            bufferedImage = (BufferedImage)vControl.makeImage();
            stream.close();
        }
        catch ( Exception e ) {
            // On any failure, if the DumpChartXMLPath environment variable is set, the converted
            // data is dumped as text to ErrorChart.json in that directory. The stack trace is
            // printed either way and null is returned.
            String xmlDirPath = System.getenv().get("DumpChartXMLPath"); //$NON-NLS-1$
            if ( xmlDirPath != null && !xmlDirPath.isEmpty() ) {
                // The "\\A" delimiter makes the Scanner return the whole stream as one token; an
                // empty stream gives "".
                Scanner scanner = new Scanner(getUncompressedData()).useDelimiter("\\A"); //$NON-NLS-1$
                String xmlText = scanner.hasNext() ? scanner.next() : ""; //$NON-NLS-1$

                try {
                    // The directory and the file name are joined with a backslash; if the write
                    // fails the dump is silently skipped.
                    PrintWriter writer = new PrintWriter(xmlDirPath + "\\" + "ErrorChart." + "json"); //$NON-NLS-1$  
                    writer.println(xmlText);
                    writer.close();
                }
                catch ( IOException e2 ) {
                    // do nothing
                }

            }
            e.printStackTrace();
        }
        return bufferedImage;
    }

    @Override
    public Element createXMLElement( Element doc ) {
        // Defaults to the data-file form, which also lists geoJSON paths.
        return createXMLElement(doc, false);
    }

    /**
     * Builds a container holding a label and a vizJSON element and appends it to doc. Returns null
     * when doc is null; if an exception is thrown, the trace is printed and the container is
     * returned as far as it was built, without being appended.
     */
    public Element createXMLElement( Element doc, boolean isRenderedAsImage ) {
        if ( doc == null ) {
            return null;
        }

        Document document = doc.getOwnerDocument();
        Element container = null;

        try {
            // create the container
            container = document.createElement("container"); //$NON-NLS-1$

            String str = "visible"; //$NON-NLS-1$
            if ( !getVisible() ) {
                str = "hidden"; //$NON-NLS-1$
            }

            // set abstract dom element
            container.setAttribute("text-align", getAlignment().toString().toLowerCase()); //$NON-NLS-1$ // set the style (alignment)
            // Visibility is "hidden" only when getVisible is false.
            container.setAttribute("visibility", str); //$NON-NLS-1$
            if ( getPageBreak() ) {
                container.setAttribute("page-break-before", "always"); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // label
            Element label = document.createElement("label"); //$NON-NLS-1$
            label.appendChild(document.createTextNode(getDescription()));
            container.appendChild(label);

            // JsonChart element (vizJSON)
            Element jsonInfoElem = document.createElement("vizJSON"); //$NON-NLS-1$
            container.appendChild(jsonInfoElem);

            jsonInfoElem.setAttribute("JSONId", Long.toString(mVDPid)); //$NON-NLS-1$
            jsonInfoElem.setAttribute("locale", mLocale); //$NON-NLS-1$
            jsonInfoElem.setAttribute("IsTemplate", Boolean.toString(mIsTemplate)); //$NON-NLS-1$
            jsonInfoElem.setAttribute("IsGeoJsonEmbedded", Boolean.toString(mGeoJsonIsEmbedded)); //$NON-NLS-1$
            if ( getCreatorVersion().length() > 0 ) {
                // Only written when the creator version is non-empty.
                jsonInfoElem.setAttribute("creator-version", getCreatorVersion());
            }

            // Add actions
            int numActions = mActions.size();
            // For example, two actions give numActions="2", action0 and action1, each holding the
            // action's JSON text.
            jsonInfoElem.setAttribute("numActions", Integer.toString(numActions) );
            for ( int iAct = 0; iAct < numActions; iAct++ ) {
                JSONObject action = mActions.get(iAct);
                jsonInfoElem.setAttribute("action" + iAct, action.toString()); //$NON-NLS-1$
            }

            // Path to bin file with data
            String fullFilePrefix = mFilePref + "_" + mVDPid; //$NON-NLS-1$
            // With mFilePref "out" and mVDPid 7, the path is "out_7_jsonchartData.bin", or
            // "out_7.png" when the chart is rendered as an image.
            Element jsonDataPathNode = document.createElement("vtb:dataPath"); //$NON-NLS-1$
            Text dataPathTextNode;
            if ( isRenderedAsImage ) {
                // In image mode mFilePref itself is replaced by the prefix including the id, so
                // any later call on this item builds on the longer prefix.
                mFilePref = fullFilePrefix;
                dataPathTextNode = document.createTextNode(fullFilePrefix + ".png"); //$NON-NLS-1$ // file name includes extension
            } else {
                dataPathTextNode = document.createTextNode(fullFilePrefix + "_jsonchartData.bin"); //$NON-NLS-1$ // file name includes extension
            }

            jsonDataPathNode.appendChild(dataPathTextNode);
            jsonInfoElem.appendChild(jsonDataPathNode);

            // geoJSON paths are written only in data-file mode.
            if ( !isRenderedAsImage ) {
                // geoJSON element, containing IDs for geoJSON sources
                Element geoJsonInfoElem = document.createElement("geoJSON"); //$NON-NLS-1$
                container.appendChild(geoJsonInfoElem);

                // Add geoJSON info for each geoJSON file
                ArrayList<Long> geoJsonIDs = getGeoJsonIDs();
                int numGeoJSONs = geoJsonIDs.size();
                geoJsonInfoElem.setAttribute("numGeoJSONs", new Integer(numGeoJSONs).toString()); //$NON-NLS-1$
                for ( int j = 0; j < numGeoJSONs; j++ ) {
                    Long geoJsonId = geoJsonIDs.get(j);
                    geoJsonInfoElem.setAttribute("geoJSONId" + j, Long.toString(geoJsonId)); //$NON-NLS-1$
                    // Each geoJSON file is named after its own id, for example
                    // "out_12_geoJsonData.bin".
                    fullFilePrefix = mFilePref + "_" + geoJsonId; //$NON-NLS-1$
                    Text geoJSONfilepath = document.createTextNode(fullFilePrefix + "_geoJsonData.bin"); //$NON-NLS-1$ // file name includes extension
                    // The element name carries the index, so the children are
                    // vtb:geoJsonDataPath0, vtb:geoJsonDataPath1 and so on.
                    Element geoJSONDataPathNode = document.createElement("vtb:geoJsonDataPath" + j); //$NON-NLS-1$
                    geoJSONDataPathNode.appendChild(geoJSONfilepath);
                    geoJsonInfoElem.appendChild(geoJSONDataPathNode);
                }
            }

            // add the new node
            doc.appendChild(container);
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }

        return container;
    }

    @Override
    public ISpssExportable.ExportItemType getExportItemType() {
        // Exported as a picture made by render.
        return ISpssExportable.ExportItemType.eImage;
    }

    @Override
    public RenderedImage getExportRenderedImage() {
        return render();
    }

    @Override
    public int getExportAlignment() {
        // 0 = left, 1 = center, 2 = right
        int alignment = 0;
        // Right maps to 2 and Center to 1; any other alignment, Left included, gives 0.
        OutputItemAlignment alignment2 = getAlignment();
        if ( alignment2 == OutputItemAlignment.Right ) {
            alignment = 2;
        }
        else if ( alignment2 == OutputItemAlignment.Center ) {
            alignment = 1;
        }
        return alignment;
    }

    @Override
    public int getWidth() {
        // A size of zero or less triggers a render to measure the image; if render returns null
        // the size stays 0, and every call renders again.
        if ( super.getWidth() <= 0 ) {
            setItemSize();
        }
        return super.getWidth();
    }

    @Override
    public int getHeight() {
        if ( super.getHeight() <= 0 ) {
            setItemSize();
        }
        return super.getHeight();
    }

    // *********************************************************************************************
    // **** Public methods *************************************************************************
    // *********************************************************************************************

    /**
     * set flag indicating that this JSON is a template 
     * @param isTemplate 
     */
    public void setTemplate( boolean isTemplate )
    {
        // Takes effect only when set before setVDPData or notifyCompleteVDP.
        mIsTemplate = isTemplate;
    }

    /**
     * Sets a flag indicating whether embedding or linking geoJSONs 
     * @param embedGeoJsonFlag
     */
    public void setEmbedGeoJsonFlag( boolean embedGeoJsonFlag )
    {
        // Read by setVDPData, so it must be set before the data arrives.
        mGeoJsonIsEmbedded = embedGeoJsonFlag;
    }

    // *********************************************************************************************
    // **** Private Methods ************************************************************************
    // *********************************************************************************************

    private void setItemSize() {
        // The size is reset first so that a failed render leaves 0 rather than a stale size.
        mWidth = 0;
        mHeight = 0;
        BufferedImage im = render();
        if ( im != null ) {
            mWidth = im.getWidth();
            mHeight = im.getHeight();
        }
    }

    /**
     * @param theTemplateJson the template JSON that we will
     * convert into a VisJSON with which the vis engine can work.
     * @return the converted VisJSON, or null if the conversion failed
     */
    private ByteBuffer convertTemplate(byte[] theTemplateJson)
    {
        // A fresh component is built for each conversion, using this item's locale.
        OutputVisComponent ovc = new OutputVisComponentImpl();
        ovc.setLocale(mLocale);
        try 
        {
            // Each geoJSON VDP is parsed and registered as an external source under its "id",
            // together with its "source" object, before the template is parsed.
            for (Long geoJSONID : mGeoJsonIDs) {
                ByteBuffer data = ((VariableDataProcessor)OutputManager.getOutputManager().getVDP((geoJSONID))).getData();

                JSONObject externalSpec = JSONObject.parse(TableImager.getProperInputStream(data.array()));
                ovc.addExternalSource((String)externalSpec.get("id"), (JSONObject)externalSpec.get("source")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // The template holds the data model under item "0" and the view information under item "1".
            JSONObject server_json = JSONObject.parse(TableImager.getProperInputStream(theTemplateJson));

            JSONObject dataModel = (JSONObject)BasicFactory.getItem(server_json, "0"); //$NON-NLS-1$
            JSONObject view_stat = (JSONObject)BasicFactory.getItem(server_json, "1"); //$NON-NLS-1$
            // Without a view part the method returns null, and setVDPData then falls back to the
            // raw data.
            if (view_stat != null) {
                ovc.setViewStatJSON(view_stat);
            }
            else {
                return null;
            }
            ovc.setViewDataModelJSON(dataModel);

            ovc.displayFieldAndValueLabel(true);
            // The stored actions are applied to the view before it is exported.
            ovc.showView(mActions);

            // The spec is exported at a fixed size of 700 by 500 and then serialized into a new
            // byte buffer.
            final JSONObject spec = OutputVisComponentUtil.exportComponentViewAsVisSpec(new VisControl(null, null), ovc, 700, 500);

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            spec.serialize(os);
            // Set only on success, so a failed conversion can be tried again on the next data
            // delivery.
            mIsTemplateConverted = true;
            return ByteBuffer.wrap(os.toByteArray()); // returns byte array
        }catch ( Exception anException ) {
            // Any exception, including a geoJSON VDP that cannot be parsed, ends the conversion
            // with null.
            anException.printStackTrace();
        }

        return null;
    }

    /**
     * Returns an uncompressed input stream on the output data of this item.
     * 
     * @return the uncompressed data stream
     */
    public InputStream getUncompressedData() {
        // Reads the converted buffer, not the original one.
        return TableImager.getProperInputStream(mConvertedVDPData.array());
    }

    public long getVDPid() {
        return mVDPid;
    }

    public void setVDPid( long vdpId ) {
        mVDPid = vdpId;
    }

    public ByteBuffer getVDPData() {
        return mOriginalVDPData;
    }

    /**
     * A template is converted; if conversion fails, the raw bytes are kept and mIsTemplate is
     * cleared, so the item is treated as a plain spec from then on. Otherwise, linked geoJSON
     * causes a rewrite, and the converted buffer is the same object as the original.
     */
    public void setVDPData( ByteBuffer data ) {
        mOriginalVDPData = data;
        if ( mIsTemplate && !mIsTemplateConverted ) {
            mConvertedVDPData = convertTemplate(data.array());
            if ( mConvertedVDPData == null ) {
                mConvertedVDPData = data;
                mIsTemplate = false;
            }
        }
        else {
            // with external GeoJSON the spec has to refer to the geoJSON files
            if ( !mGeoJsonIsEmbedded ) {
                // The rewritten bytes replace the original, so what serialize stores already holds
                // the resource entries.
                mOriginalVDPData = modifyVisJsonToUseExternalGeoJson(data);
            }
            mConvertedVDPData = mOriginalVDPData;
        }
    }

    // We need to modify the JSON spec to use file references for the geoJSON.
    // Create a temp file for each reference and set the resource spec.
    private ByteBuffer modifyVisJsonToUseExternalGeoJson(ByteBuffer data) {
        InputStream stream = TableImager.getProperInputStream(data.array());
        JSONObject json;
        ByteArrayOutputStream outputStream;
        try {
            json = JSONObject.parse(stream);
            // The spec is parsed, given a "resource" array and serialized back into a new buffer.
            json = replaceResourceSpec(json);
            outputStream = new ByteArrayOutputStream();
            json.serialize(outputStream);

            // On an IOException the input buffer is returned unchanged.
            data = ByteBuffer.wrap(outputStream.toByteArray()); // returns byte array
        }
        catch ( IOException e ) {
            e.printStackTrace();
        }
        return data;
    }

    private JSONObject replaceResourceSpec( JSONObject json ) {
        // Builds one resource entry for each geoJSON ID that has an augment entry at the same
        // position.
        JSONArray resources = new JSONArray(mGeoJsonIDs.size());
        JSONArray augmentArray = (JSONArray)json.get("augment"); //$NON-NLS-1$

        for ( int i = 0; i < mGeoJsonIDs.size(); i++ ) {
            Long geoJsonId = mGeoJsonIDs.get(i);
            VariableDataProcessor vdp = (VariableDataProcessor)OutputManager.getOutputManager().getVDP(geoJsonId);
            FileOutputStream fileOut = null;

            try {
                // The temporary file lives until the JVM exits, so the URI written below stays
                // valid while the program runs.
                File file = File.createTempFile("geoJsonFile", ".json"); //$NON-NLS-1$ //$NON-NLS-2$
                file.deleteOnExit();
                fileOut = new FileOutputStream(file);
                InputStream stream = TableImager.getProperInputStream(vdp.getData().array());
                byte[] buffer = new byte[65536];
                int size;
                // Copies the geoJSON data into the file in 64 KiB chunks.
                while ( (size = stream.read(buffer)) != -1 ) {
                    fileOut.write(buffer, 0, size);
                }
                fileOut.flush();
                stream.close();
                fileOut.close();

                // add resource elements
                if ( augmentArray.size() > i ) {
                    JSONObject augment = (JSONObject)augmentArray.get(i);
                    JSONObject source = (JSONObject)augment.get("source"); //$NON-NLS-1$
                    String refID = (String)source.get("$ref"); //$NON-NLS-1$

                    JSONObject resourceSpec = new JSONObject();
                    resourceSpec.put("id", refID); //$NON-NLS-1$
                    resourceSpec.put("type", "geo/json/text");  //$NON-NLS-1$  //$NON-NLS-2$
                    JSONArray uriSpec = new JSONArray(2);
                    // Two URIs are stored: the absolute file URL with forward slashes, and "/"
                    // plus the bare file name.
                    uriSpec.add(("file:///" + file.getAbsolutePath()).replace("\\", "/"));  //$NON-NLS-1$//$NON-NLS-2$
                    uriSpec.add("/" + file.getName()); //$NON-NLS-1$
                    resourceSpec.put("URIs", uriSpec); //$NON-NLS-1$
                    resources.add(resourceSpec);
                }
            }
            catch ( IOException e ) {
                // do nothing
            }
        }

        // Overwrites any existing "resource" value; if every geoJSON failed or none exist, the
        // array is empty. An IOException for one geoJSON skips only that one.
        json.put("resource", resources);  //$NON-NLS-1$
        return json;
    }

    public ArrayList<Long> getGeoJsonIDs() {
        // Returns the live list, so IDs that callers add change what later conversions and
        // rewrites use.
        return mGeoJsonIDs;
    }

    public void setActions( List<JSONObject> someActions ) {
        // The list is stored as given, not copied.
        mActions = someActions;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setLocale( String aLocale ) {
        this.mLocale = aLocale;
    }

    @Override
    public void notifyCompleteVDP( IVariableDataProcessor IVDProcessor ) {
        // Reacts only to the VDP whose id matches this item. Unlike setVDPData, this path does no
        // external geoJSON rewrite and no fallback to the raw data.
        if( IVDProcessor.getVDPId() == mVDPid )
        {
            mOriginalVDPData = IVDProcessor.getData();
            if(mIsTemplate && !mIsTemplateConverted)
                mConvertedVDPData = convertTemplate(IVDProcessor.getData().array());
            else
                mConvertedVDPData = IVDProcessor.getData();
        }
    }

    @Override
    public void notifyCompleteViZml(IViZmlContainer viZml) {
    }

    /**
     * @param image - The image to processed.
     * @return The input image converted to one without an alpha channel.
     */
    static BufferedImage imageWithoutAlpha(BufferedImage image) {
        // Create a buffered image with no alpha channel
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        // The new RGB image starts with all pixels zero and the source is drawn over it, so
        // transparent areas come out black.
        Graphics g = result.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return result;
    }

    @Override
    public BufferedImage render(boolean withAlpha) throws Exception {
        // With withAlpha true, render's image is returned as it is; a null image passes through in
        // both cases.
        BufferedImage image = render();
        if (!withAlpha && image != null) {
            image = imageWithoutAlpha(image);
        }
        return image;
    }
}
