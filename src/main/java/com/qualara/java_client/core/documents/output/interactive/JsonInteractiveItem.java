package com.qualara.java_client.core.documents.output.interactive;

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
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.ProcedureAggregator;
import com.qualara.java_client.core.resources.ComponentResBundle;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.output.vis.charting.OutputVisComponent;
import com.qualara.output.vis.charting.OutputVisComponentImpl;
import com.qualara.output.vis.charting.nativeImpl.util.OutputVisComponentUtil;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.TableImager;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An interactive output item drawn from a JSON template of the processor: the template holds the
 * data model (item "0") and the view's statistics (item "1"); a chart component turns them into the
 * main view's chart specification, which is kept as the item's main data and drawn from it. The
 * actions done on the main view (filters, highlights ...) are kept with the item and done again when
 * it is read back.
 */
public class JsonInteractiveItem extends OutputItem implements IVDPListener, RaveListener
{
    /** One view of the item: its chart specification and its picture. */
    public static class AView
    {
        private final JSONObject mJsonObj;
        private final BufferedImage mImage;

        public AView(JSONObject jsonObj, BufferedImage image)
        {
            mJsonObj = jsonObj;
            mImage = image;
        }

        public JSONObject getJsonObj()
        {
            return mJsonObj;
        }

        public BufferedImage getImage()
        {
            return mImage;
        }
    }

    protected String mLocale = "en_US";
    protected ResourceBundle mResBundle;
    /**
     * Used for the chart size only while the base class width or height is not positive.
     */
    protected int mPreferredMainWidth = 700;
    protected int mPreferredMainHeight = 500;

    protected OutputVisComponent mVisCompMain;
    protected VisControl mMainVisControl;
    protected JSONObject mDataModelJson;
    protected boolean mIsTemplate;
    protected boolean mIsTemplateConverted;
    /** the template as the processor sent it */
    protected ByteBuffer mOriginalVDPData;
    /** the main view's chart specification */
    protected ByteBuffer mMainVDPData;
    protected BufferedImage mMainImage;
    /** the main view's specification could not be drawn (tried once per specification) */
    private boolean mMainImageFailed;

    /**
     * Only a processor with this id completes the item; the id also names the item's data file in
     * the XML.
     */
    private long mVDPid;
    private String mJsonPath = "";
    private String mModelSystemFilePath = "";
    /**
     * Each id names a processor whose data is a JSON object with "id" and "source". They are read
     * while a template is converted, so they must be in place before setVDPData.
     */
    private final ArrayList<Long> mGeoJsonIDs = new ArrayList<Long>();
    /** the actions done on the main view, as the chart component takes them: name and param */
    private final List<JSONObject> mMainActions = new ArrayList<JSONObject>();

    public JsonInteractiveItem()
    {
        super();
        // The bundle follows the client's locale, not mLocale.
        mResBundle = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
    }

    public JsonInteractiveItem(String locale)
    {
        this();
        // The locale goes to the chart component only when a template is converted; changing it
        // later does not redraw the view.
        mLocale = locale;
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.MODEL;
    }

    @Override
    public String getItemTypeString()
    {
        return "JsonInteractive";
    }

    @Override
    public boolean isComplete()
    {
        // A template that fails to convert leaves the main data null, so the item stays
        // incomplete.
        return mMainVDPData != null;
    }

    public String getLocale()
    {
        return mLocale;
    }

    public void setLocale(String locale)
    {
        mLocale = locale;
    }

    public void setTemplate(boolean isTemplate)
    {
        mIsTemplate = isTemplate;
    }

    public String getJsonPath()
    {
        return mJsonPath;
    }

    /** @param path the template's name, a dot, and its path (as "tcm.overallModelSystem.json") */
    public void setJsonPath(String path)
    {
        mJsonPath = path == null ? "" : path;
    }

    public String getModelSystemFilePath()
    {
        return mModelSystemFilePath;
    }

    public void setModelSystemFilePath(String path)
    {
        mModelSystemFilePath = path == null ? "" : path;
    }

    /** @return the bytes of the model system file the item refers to, or null when there is none */
    public ByteBuffer getModelSystemFileData()
    {
        // An empty path, a path that is not a file and a failed read all give null.
        if (mModelSystemFilePath.length() == 0)
            return null;
        File file = new File(mModelSystemFilePath);
        if (!file.isFile())
            return null;
        try
        {
            return ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public long getVDPid()
    {
        return mVDPid;
    }

    public void setVDPid(long vdpId)
    {
        mVDPid = vdpId;
    }

    /**
     * This is the live list: changes take effect at the next conversion and are stored by
     * serialize.
     */
    public ArrayList<Long> getGeoJsonIDs()
    {
        return mGeoJsonIDs;
    }

    public JSONObject getDataModelJson()
    {
        return mDataModelJson;
    }

    /** @return the template as the processor sent it */
    public ByteBuffer getVDPData()
    {
        return mOriginalVDPData;
    }

    /**
     * Takes the template (or, for an item that is no template, the main view's specification)
     * and makes the main view from it.
     */
    public void setVDPData(ByteBuffer data)
    {
        // Clearing the picture and the failed flag lets the new specification be drawn once more.
        mOriginalVDPData = data;
        mMainImage = null;
        mMainImageFailed = false;
        if (data == null)
        {
            mMainVDPData = null;
        }
        else if (mIsTemplate)
        {
            mIsTemplateConverted = false;
            // array() takes the whole backing array, so the buffer must be array-backed and hold
            // just the template.
            mMainVDPData = convertTemplate(data.array());
        }
        else
        {
            mMainVDPData = data;
        }
    }

    @Override
    public void notifyCompleteVDP(IVariableDataProcessor vdp)
    {
        // Completions of other processors are ignored.
        if (vdp.getVDPId() == mVDPid)
        {
            setVDPData(vdp.getData());
        }
    }

    /** Chart events are not taken up here. */
    @Override
    public void update(RaveEvent event, VisController controller)
    {
    }

    /**
     * Makes the main view from the template: the chart component takes the view's statistics and
     * data model (and the item's geographic sources), shows the view with the item's actions, and
     * its chart specification is the item's main data.
     *
     * @return the main view's chart specification, or null if the template could not be read
     */
    protected ByteBuffer convertTemplate(byte[] template)
    {
        try
        {
            // A new component is made for each conversion. The geographic sources are added to it
            // before the view is set up and shown.
            OutputVisComponent visComp = new OutputVisComponentImpl();
            visComp.setLocale(mLocale);
            for (Long geoJsonId : mGeoJsonIDs)
            {
                // A source with no data yet is skipped. Any other failure here ends the whole
                // conversion with null.
                ByteBuffer geo = OutputManager.getOutputManager().getVDP(geoJsonId).getData();
                if (geo == null)
                    continue;
                JSONObject external = JSONObject.parse(TableImager.getProperInputStream(geo.array()));
                visComp.addExternalSource((String) external.get("id"), (JSONObject) external.get("source"));
            }
            JSONObject root = JSONObject.parse(TableImager.getProperInputStream(template));
            // The data model is kept even when item "1" is missing and null is returned.
            mDataModelJson = (JSONObject) BasicFactory.getItem(root, "0");
            JSONObject viewStat = (JSONObject) BasicFactory.getItem(root, "1");
            if (viewStat == null)
                return null;
            // The main component is replaced only once the view's statistics are found, so a
            // failed template leaves the earlier component in place.
            mVisCompMain = visComp;
            visComp.setViewStatJSON(viewStat);
            visComp.setViewDataModelJSON(mDataModelJson);
            visComp.displayFieldAndValueLabel(true);
            // The kept actions are replayed here, so actions read back before the data arrives are
            // applied to the converted view.
            visComp.showView(mMainActions);
            // This is set before the export, so it stays true even when the export fails and null
            // is returned.
            mIsTemplateConverted = true;
            return exportMainSpec();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a new main view component with the view's statistics, and keeps its specification.
     */
    public void setMainVisComponent(OutputVisComponent visComp, JSONObject viewStatJSON)
    {
        // From here on, setActionsOnMain with this component changes the item's kept actions.
        mVisCompMain = visComp;
        mVisCompMain.setViewStatJSON(viewStatJSON);
        mVisCompMain.setViewDataModelJSON(mDataModelJson);
        mVisCompMain.showView(mMainActions);
        updateMainVDPData();
    }

    /**
     * Does an action on a view: the component shows its view again with the action (an earlier
     * action of the same name is replaced). On the main view's component the action is kept with
     * the item.
     */
    protected void setActionsOnMain(OutputVisComponent visComp, String actionName, JSONObject params)
    {
        JSONObject action = new JSONObject();
        action.put("name", actionName);
        action.put("param", params);
        List<JSONObject> actions = mMainActions;
        // Any other component gets a copy, so the item's actions stay as they were.
        if (visComp != mVisCompMain)
            actions = new ArrayList<JSONObject>(mMainActions);
        // The loop walks backwards so removing an action does not skip the next one. For example,
        // with [filter, highlight] and a new highlight, the list becomes [filter, new highlight]:
        // a replaced action moves to the end.
        for (int i = actions.size() - 1; i >= 0; i--)
        {
            if (actionName.equals(actions.get(i).get("name")))
                actions.remove(i);
        }
        actions.add(action);
        if (visComp != null)
            visComp.showView(actions);
    }

    /** Keeps the main view's current specification as the item's main data. */
    protected void updateMainVDPData()
    {
        ByteBuffer spec = exportMainSpec();
        // A failed export keeps the earlier specification and picture.
        if (spec != null)
        {
            mMainVDPData = spec;
            mMainImage = null;
            mMainImageFailed = false;
        }
    }

    private ByteBuffer exportMainSpec()
    {
        if (mVisCompMain == null)
            return null;
        try
        {
            if (mMainVisControl == null)
                mMainVisControl = new VisControl(this, "visboard-main");
            JSONObject spec = OutputVisComponentUtil.exportComponentViewAsVisSpec(mMainVisControl, mVisCompMain,
                    getPreferredWidth(), getPreferredHeight());
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            spec.serialize(os);
            return ByteBuffer.wrap(os.toByteArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private int getPreferredWidth()
    {
        return mWidth > 0 ? mWidth : mPreferredMainWidth;
    }

    private int getPreferredHeight()
    {
        return mHeight > 0 ? mHeight : mPreferredMainHeight;
    }

    /** @return the main view's chart specification, uncompressed */
    public InputStream getUncompressedMainData()
    {
        // Like setVDPData, this reads the whole backing array.
        return mMainVDPData == null ? null : TableImager.getProperInputStream(mMainVDPData.array());
    }

    /** @return the picture of the main view, or null when it cannot be drawn */
    public BufferedImage getMainImage()
    {
        // Each specification is drawn at most once on failure. The flag is cleared only when a new
        // specification is set.
        if (mMainImage == null && mMainVDPData != null && !mMainImageFailed)
        {
            try
            {
                JSONObject spec = JSONObject.parse(getUncompressedMainData());
                // Drawing uses its own control, not the one kept for exports.
                VisControl control = new VisControl(this, "visboard-main");
                control.setSpecification(spec);
                mMainImage = control.makeImage();
            }
            catch (Exception e)
            {
                mMainImageFailed = true;
                e.printStackTrace();
            }
        }
        return mMainImage;
    }

    public BufferedImage getImage()
    {
        return getMainImage();
    }

    @Override
    public BufferedImage render()
    {
        return getMainImage();
    }

    @Override
    public BufferedImage render(boolean fullsize)
    {
        return render();
    }

    /** @return the pictures of the views shown */
    public List<BufferedImage> getVisibleViews()
    {
        List<BufferedImage> views = new ArrayList<BufferedImage>();
        // The list holds null when the main view cannot be drawn.
        views.add(getMainImage());
        return views;
    }

    /** @return every view of the item with its specification */
    public List<AView> getAllViews()
    {
        List<AView> views = new ArrayList<AView>();
        if (mMainVDPData != null)
        {
            try
            {
                // If the specification cannot be parsed the list is empty. The picture in the view
                // may be null.
                views.add(new AView(JSONObject.parse(getUncompressedMainData()), getMainImage()));
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return views;
    }

    @Override
    public int getWidth()
    {
        // Without a size of its own the item takes the picture's size, which may draw the picture
        // first.
        if (super.getWidth() <= 0 && getMainImage() != null)
            return getMainImage().getWidth();
        return super.getWidth();
    }

    @Override
    public int getHeight()
    {
        if (super.getHeight() <= 0 && getMainImage() != null)
            return getMainImage().getHeight();
        return super.getHeight();
    }

    @Override
    public ISpssExportable.ExportItemType getExportItemType()
    {
        return ISpssExportable.ExportItemType.eImage;
    }

    @Override
    public RenderedImage getExportRenderedImage()
    {
        return render();
    }

    @Override
    public int getExportAlignment()
    {
        OutputItemAlignment align = getAlignment();
        // The export alignment is 0 for left or any other value, 1 for center and 2 for right.
        if (align == OutputItemAlignment.Right)
            return 2;
        if (align == OutputItemAlignment.Center)
            return 1;
        return 0;
    }

    @Override
    public void destroy()
    {
        super.destroy();
        mOriginalVDPData = null;
        // Afterwards the item reports itself incomplete and has no picture.
        mMainVDPData = null;
        mMainImage = null;
    }

    /**
     * After the base class data: locale, template flag, JSON path, model system file path, the
     * main view's actions (count, then each), the geographic source ids (count, then each), and the
     * template's length and bytes (0 without them).
     */
    @Override
    public boolean serialize(IDataStream stream)
    {
        if (!super.serialize(stream))
            return false;

        // Storing and loading must keep the same order. mVDPid is written between the geographic
        // ids and the template. Subclasses append their fields after all of this.
        if (stream.isStoring())
        {
            OutputDataStream ds = (OutputDataStream) stream;
            ds.process(mLocale);
            ds.process(mIsTemplate);
            ds.process(mJsonPath);
            ds.process(mModelSystemFilePath);
            ds.process(mMainActions.size());
            for (JSONObject action : mMainActions)
                ds.process(action.toString());
            ds.process(mGeoJsonIDs.size());
            for (Long id : mGeoJsonIDs)
                ds.process(id.longValue());
            ds.process(mVDPid);
            if (mOriginalVDPData != null)
            {
                ds.process(mOriginalVDPData.limit());
                ds.process(mOriginalVDPData.array());
            }
            else
                ds.process(0);
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            // The template flag, the actions and the geographic ids are read before setVDPData,
            // because converting the template needs all three.
            mLocale = ds.retrieveString();
            mIsTemplate = ds.retrieveBoolean();
            mJsonPath = ds.retrieveString();
            mModelSystemFilePath = ds.retrieveString();
            mMainActions.clear();
            int numActions = ds.retrieveInt();
            for (int i = 0; i < numActions; i++)
            {
                try
                {
                    // An action that fails to parse is dropped. Its string is still consumed, so
                    // the stream stays in step.
                    mMainActions.add(JSONObject.parse(ds.retrieveString()));
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            mGeoJsonIDs.clear();
            int numGeo = ds.retrieveInt();
            for (int i = 0; i < numGeo; i++)
                mGeoJsonIDs.add(ds.retrieveLong());
            mVDPid = ds.retrieveLong();
            int len = ds.retrieveInt();
            // A length of 0 leaves the item without data, and so incomplete.
            setVDPData(len > 0 ? ByteBuffer.wrap(ds.retrieveBytes(len)) : null);
        }
        return true;
    }

    @Override
    public Element createXMLElement(Element parent)
    {
        return createXMLElement(parent, false);
    }

    /**
     * Adds the item's container: its label and the interactiveJSON element (the template's name and
     * path, id, locale, size and actions; the data path, the model system file path and the
     * geographic sources).
     *
     * @param isRenderedAsImage true if the item is stored as its picture
     */
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        if (parent == null)
            return null;
        Document doc = parent.getOwnerDocument();
        Element container = doc.createElement("container");
        container.setAttribute("text-align", getAlignment().toString().toLowerCase());
        container.setAttribute("visibility", getVisible() ? "visible" : "hidden");
        if (getPageBreak())
            container.setAttribute("page-break-before", "always");

        Element label = doc.createElement("label");
        label.appendChild(doc.createTextNode(getDescription()));
        container.appendChild(label);

        Element json = doc.createElement("interactiveJSON");
        container.appendChild(json);
        String name = getProcedureName();
        // The procedure prefix is stripped from the path: with procedure "tcm" and path
        // "tcm.overallModelSystem.json" the attribute is "overallModelSystem.json". A path without
        // that prefix is written unchanged.
        String path = mJsonPath.startsWith(name + ".") ? mJsonPath.substring(name.length() + 1) : mJsonPath;
        json.setAttribute("name", name);
        json.setAttribute("path", path);
        json.setAttribute("interactiveId", Long.toString(mVDPid));
        json.setAttribute("locale", mLocale);
        // The raw size is written, even when it is 0 or negative. On restore, sizes that are not
        // positive are ignored.
        json.setAttribute("width", Integer.toString(mWidth));
        json.setAttribute("height", Integer.toString(mHeight));
        if (getCreatorVersion().length() > 0)
            json.setAttribute("creator-version", getCreatorVersion());
        if (mModelSystemFilePath.length() > 0)
            json.setAttribute("modelSystemFilePath", mModelSystemFilePath);
        json.setAttribute("numActions", Integer.toString(mMainActions.size()));
        // Each action is written as JSON text in the attributes action0 to action(n-1), which
        // restoreFromXMLElement reads back.
        for (int i = 0; i < mMainActions.size(); i++)
            json.setAttribute("action" + i, mMainActions.get(i).toString());

        // With a file prefix "out" and id 12, the data path is "out_12.png" as a picture, or
        // otherwise "out_12_jsoninteractiveData.bin".
        String prefix = mFilePref + "_" + mVDPid;
        Element dataPath = doc.createElement("vtb:dataPath");
        dataPath.appendChild(doc.createTextNode(isRenderedAsImage ? prefix + ".png" : prefix + "_jsoninteractiveData.bin"));
        json.appendChild(dataPath);

        if (mModelSystemFilePath.length() > 0)
        {
            Element modelPath = doc.createElement("vtb:modelSystemFilePath");
            modelPath.appendChild(doc.createTextNode(mModelSystemFilePath));
            json.appendChild(modelPath);
        }
        if (!isRenderedAsImage)
        {
            // Geographic sources are listed only when the item is not stored as a picture, each as
            // "<prefix>_<id>_geoJsonData.bin".
            for (Long id : mGeoJsonIDs)
            {
                Element geo = doc.createElement("geoJSONFile");
                geo.setAttribute("id", Long.toString(id));
                geo.appendChild(doc.createTextNode(mFilePref + "_" + id + "_geoJsonData.bin"));
                json.appendChild(geo);
            }
        }
        parent.appendChild(container);
        return container;
    }

    /**
     * Restores what the item keeps in its interactiveJSON element: its size and the main view's
     * actions.
     *
     * @param element  the item's container element
     * @param restoreDelegate  the aggregator reading the XML
     */
    public void restoreFromXMLElement(Element element, ProcedureAggregator restoreDelegate)
    {
        Element json = restoreDelegate.getChildByTag(element, "interactiveJSON");
        if (json == null)
            return;
        String width = json.getAttribute("width");
        String height = json.getAttribute("height");
        // A size that is not a number throws NumberFormatException. A size that is not positive
        // keeps the current one.
        if (width.length() > 0 && Integer.parseInt(width) > 0)
            mWidth = Integer.parseInt(width);
        if (height.length() > 0 && Integer.parseInt(height) > 0)
            mHeight = Integer.parseInt(height);
        String numActions = json.getAttribute("numActions");
        // Without numActions the current actions are kept. With it, they are replaced, and any
        // action that fails to parse is dropped. Restored actions appear only when the view is
        // next converted or shown.
        if (numActions.length() > 0)
        {
            mMainActions.clear();
            for (int i = 0; i < Integer.parseInt(numActions); i++)
            {
                try
                {
                    mMainActions.add(JSONObject.parse(json.getAttribute("action" + i)));
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
