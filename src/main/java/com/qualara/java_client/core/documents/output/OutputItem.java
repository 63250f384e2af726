package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.treemodel.TreeModelItem;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.java_client.core.xml.DOMFactory;
import com.qualara.java_client.core.xml.DOMWriter;
import com.qualara.java_client.core.xml.SchemaType;
import com.qualara.shared.core_tools.utils.ZipUtil;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.ISpssExportable;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.prefs.Preferences;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class OutputItem implements IOutputItem, ISpssExportable
{

    private static int sIdGenerator = 0;
    protected String mDescription;
    protected String mProcName;
    protected String mSubType;
    protected String mCreatorVersion;
    protected IOutputItem mParentItem;
    protected ByteBuffer mXML;
    protected int mWidth;
    protected int mHeight;
    protected boolean mIsEditable;
    protected boolean mIsVisible;
    protected boolean mIsSelected;
    protected boolean mPageBreak;
    protected String	mPrintSetting;
    protected OutputItemAlignment mAlignment;
    private Preferences mOptionsPrefs;
    protected String mFilePref;
    private IOutputItemUIAgent mUIAgent;
    private int mTreeLevel;
    private FileOutputStream mTextStreamFileStream;
    private int mId;
    private int							mWideTableOption;
    private boolean						mIsValid               = true;
    private int							mSelectionIndex;
    private String						mSelectionString	   = "";
    private boolean              		mIsException;

    protected OutputItem()
    {
        mDescription = "";
        mProcName = "";
        mSubType = "";
        mCreatorVersion = "";
        mParentItem = null;
        mXML = null;
        mWidth = 0;
        mHeight = 0;
        mIsEditable = true;
        mIsVisible = true;
        mIsSelected = false;
        mPageBreak = false;
        mAlignment = OutputItemAlignment.Left;
        mOptionsPrefs = null;
        mFilePref = "";
        mUIAgent = null;
        mTreeLevel = -1;
        // Ids come from a static counter shared by all subclasses. They are unique only among
        // items constructed in this process and are not stored by serialize. The counter is not
        // synchronized.
        mId = sIdGenerator++;
    }

    /**
     * Get ID
     *
     * @return
     *      ID
     */
    @Override
    public int getId()
    {
        return mId;
    }

    /**
     * Get procedure name of this item
     *
     * @return
     *            name string
     */
    @Override
    public String getProcedureName()
    {
        return mProcName;
    }

    /**
     * Set procedure name for this item
     *
     * @param name
     *            procedure name
     */
    @Override
    public void setProcedureName(String name)
    {
        // Null is ignored, so after construction these strings stay non-null until destroy().
        if (name != null)
        {
            mProcName = name;
        }
    }

    /**
     * Return user visible description of this item
     *
     * @return
     *            Description displayed in tree view
     */
    @Override
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * Set user visible description for this item
     *
     * @param desc
     *            description
     */
    @Override
    public void setDescription(String desc)
    {
        if (desc != null)
        {
            mDescription = desc;
        }
    }

    /**
     * Get SubType/Command for this item
     *
     * @return
     *            SubType string
     */
    @Override
    public String getSubType()
    {
        return mSubType;
    }

    /**
     * Set SubType/Command for this item
     *
     * @param subType
     *            SubType String
     */
    @Override
    public void setSubType(String subType)
    {
        if (subType != null)
        {
            mSubType = subType;
        }
    }

    /**
     * Gets the Creator field version of the corresponding tag in the output document
     *
     * @return
     * 		the version string
     */
    public String getCreatorVersion()
    {
        return mCreatorVersion;
    }

    /**
     * Sets the Creator field version of the corresponding tag in the output document
     *
     * @param version
     *      the version string
     */
    public void setCreatorVersion(String version)
    {
        // Unlike the other string setters, null is accepted here.
        this.mCreatorVersion = version;
    }

    /**
     * Get the autoscript name: procedure name without spaces and with '-' replaced by '_',
     * followed by the item type and subtype (if any), each joined with '_', and ending in "_Create"
     *
     * @return
     *            autoscript name
     */
    @Override
    public String getAutoScriptName()
    {

        final String itemTypeString = getItemTypeString();
        String scriptPrefix = getProcedureName().replace(" ", "");
        scriptPrefix = scriptPrefix.replace("-", "_");
        if (itemTypeString.length() > 0)
        {
            scriptPrefix += "_" + itemTypeString;
        }
        final String subType = getSubType();
        if (subType.length() > 0)
        {
            scriptPrefix += "_" + subType;
        }
        scriptPrefix += "_Create";

        return scriptPrefix;
    }

    /**
     * Get the parent item for this item
     *
     * @return
     *            parent item
     */
    @Override
    public IOutputItem getParentItem()
    {
        return mParentItem;
    }

    /**
     * Set the parent item for this item
     *
     * @param parentItem
     *            parent item
     */
    @Override
    public void setParentItem(IOutputItem parentItem)
    {
        mParentItem = parentItem;
    }

    /**
     * Returns whether the item can be edited
     *
     * @return
     *            true if it can be edited and false otherwise
     */
    @Override
    public boolean isEditable()
    {
        return mIsEditable;
    }

    /**
     * Sets the item to be editable or not
     *
     * @param editable
     *            editable or not
     */
    @Override
    public void setEditable(boolean editable)
    {
        mIsEditable = editable;
    }

    /**
     * Whether or not the item's data is complete. Default is true; sub classes may override.
     */
    @Override
    public boolean isComplete()
    {
        return true;
    }

    /**
     * Return the item's data as compressed XML BLOB
     *
     * @return the data as ByteBuffer or null if not available
     */
    @Override
    public ByteBuffer getCompressedXML()
    {
        // Rewinding makes every caller read from the start. The same buffer is returned rather
        // than a copy, so a caller that moves its position changes it for the next caller too.
        if (mXML == null)
        {
            return null;
        }

        mXML.rewind();
        return mXML;
    }

    /**
     * Sets the item's data as compressed XML BLOB
     *
     * @param xml
     *            Compressed XML ByteBuffer
     */
    @Override
    public void setCompressedXML(ByteBuffer xml)
    {
        mXML = xml;
    }

    /**
     * Replaces the item's data with a new compressed XML BLOB
     *
     * @param xml
     *            Compressed XML as byte[]
     */
    @Override
    public void replaceCompressedXML(byte[] xml)
    {
        // After put, the position is at the end. getCompressedXML rewinds it before handing it
        // out, and serialize uses the limit, which equals xml.length here.
        mXML = ByteBuffer.allocate(xml.length);
        mXML.put(xml);
    }

    /**
     * Gets the current width of the item
     *
     * @return The width of the item
     */
    @Override
    public int getWidth()
    {
        return mWidth;
    }

    /**
     * Sets the current width of the item
     *
     * @param width
     *            width of the item
     */
    @Override
    public void setWidth(int width)
    {
        mWidth   = width;
    }

    /**
     * Gets the current height of the item
     *
     * @return The height of the item
     */
    @Override
    public int getHeight()
    {
        return mHeight;
    }

    /**
     * Sets the current height of the item
     *
     * @param height
     *             height of the item
     */
    @Override
    public void setHeight(int height)
    {
        mHeight   = height;
    }

    /**
     * Is item visible in viewer?<br>
     * @return true if item is visible
     */
    @Override
    public boolean getVisible()
    {
        return mIsVisible;
    }

    /**
     * Visible state of this item
     *
     * @param state
     *            display state
     */
    @Override
    public void setVisible(boolean state)
    {
        mIsVisible = state;
    }

    /**
     * Has item been selected
     *
     * @return true if item is selected
     */
    @Override
    public boolean isSelected()
    {
        return mIsSelected;
    }

    /**
     * Selection state of this item
     *
     * @param state
     *            selection state
     */
    @Override
    public void setSelected(boolean state)
    {
        mIsSelected = state;
    }

    /**
     * Sets the pagebreak state for item
     *
     */
    @Override
    public void setPageBreak(boolean enablePageBreak)
    {
        mPageBreak = enablePageBreak;
    }

    /**
     * Check for the pagebreak state
    * @return TRUE if enabled else FALSE
    */
    @Override
    public boolean getPageBreak()
    {
        return mPageBreak;
    }

    /**
     * @return
     *        the alignment
     */
    @Override
    public OutputItemAlignment getAlignment()
    {
        return mAlignment;
    }

    /**
     * @param alignment
     *        the alignment to set
     */
    @Override
    public void setAlignment(OutputItemAlignment alignment)
    {
        mAlignment = alignment;
    }

    /**
     * Render the item; the default implementation renders nothing
     *
     * @return the rendered item, or null
     *
     * @throws Exception
     */
    @Override
    public BufferedImage render() throws Exception
    {
        return null;
    }

    /**
     * Render the item; the default implementation ignores the size flag and delegates to render()
     *
     * @param fullsize
     *             bool indicating if image should be returned at natural size
     *
     * @return
     *          the rendered item
     *
     * @throws Exception
     */
    @Override
    public BufferedImage render(boolean fullsize) throws Exception
    {
        return render();
    }

    /**
     * Writes or reads the item's fields in one fixed order. Storing and loading must keep exactly
     * the same sequence and types, because the stream carries no field names. Adding a field means
     * changing both branches at the same position. Any exception is printed and reported as false,
     * so a partly read item can be left with some fields already overwritten.
     */
    @Override
    public boolean serialize(IDataStream stream)
    {
        try
        {
            if (stream.isStoring())
            {
                // the BLOB data may be null, so store an empty buffer instead
                if (mXML == null)
                {
                    mXML = ByteBuffer.allocate(0);
                }

                // Storing assumes an OutputDataStream and loading assumes an InputDataStream. Any
                // other IDataStream fails the cast, and the method returns false.
                OutputDataStream outputStream = (OutputDataStream) stream;

                //convert enum to string
                outputStream.process(this.getType().name());

                // The light table flag is stored only for readers of the stream. The load branch
                // below reads it and discards it.
                if (this instanceof LightTableItem)
                {
                    outputStream.process(true);
                }
                else
                {
                    outputStream.process(false);
                }

                //Description
                outputStream.processStringUTF8(mDescription);

                //Procedure name
                outputStream.processStringUTF8(mProcName);

                outputStream.processStringUTF8(mSubType);

                //Width
                outputStream.process(mWidth);

                //Height
                outputStream.process(mHeight);

                //Is editable
                outputStream.process(mIsEditable);

                //Is visible
                outputStream.process(mIsVisible);

                outputStream.process(mPageBreak);

                //convert enum to string
                outputStream.processStringUTF8(mAlignment.name());

                // The wide table option is stored as its raw int code (0, 1 or 2), not as the
                // enum.
                outputStream.process(mWideTableOption);

                // This calls getTreeLevel(), which recomputes the level from the parent chain and
                // updates mTreeLevel as a side effect.
                outputStream.process(getTreeLevel());

                // The length written is the buffer's limit, but array() writes the whole backing
                // array. The reader trusts the length, so the two must describe the same bytes.
                final int bufferSizeLimit = mXML.limit();
                outputStream.process(bufferSizeLimit);
                if (bufferSizeLimit > 0)
                {
                    outputStream.process(mXML.array());
                }
            }
            else
            {
                InputDataStream inputStream = (InputDataStream) stream;

                //skip the type
                inputStream.retrieveString();

                //skip the light table flag
                inputStream.retrieveBoolean();

                //read the description
                mDescription = inputStream.retrieveStringUTF8();

                //read the procedure name
                mProcName = inputStream.retrieveStringUTF8();

                mSubType = inputStream.retrieveStringUTF8();

                //read the width
                mWidth = inputStream.retrieveInt();

                //read the height
                mHeight = inputStream.retrieveInt();

                //read the is editable flag
                mIsEditable = inputStream.retrieveBoolean();

                //read the is visible flag
                mIsVisible = inputStream.retrieveBoolean();

                mPageBreak = inputStream.retrieveBoolean();

                //read the alignment
                mAlignment = OutputItemAlignment.valueOf(inputStream.retrieveStringUTF8());

                mWideTableOption = inputStream.retrieveInt();

                // The loaded level is stored directly. A later getTreeLevel() call recomputes it
                // from the parent chain.
                mTreeLevel = inputStream.retrieveInt();

                final int bufferSizeLimit = inputStream.retrieveInt();
                if (bufferSizeLimit > 0)
                {
                    final byte[] retArray = inputStream.retrieveBytes(bufferSizeLimit);
                    // The wrapped array becomes the BLOB as is. With a length of 0 or less, an
                    // empty buffer is used, so mXML is not null after a load.
                    mXML = ByteBuffer.wrap(retArray);
                }
                else
                {
                    mXML = ByteBuffer.allocate(0);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public Element createXMLElement(Element parent)
    {
        return null;
    }

    @Override
    public Element createHeading()
    {
        // Returns null if building the document fails. The exception is only printed.
        Element element = null;

        try
        {
            DOMFactory domFactory = new DOMFactory();
            Document outputDoc = domFactory.createDOM(SchemaType.SCHEMA_VIEWER_TREE_V1);
            element = outputDoc.createElement("heading");

            // Namespace declarations
            element.setAttribute("xmlns", SchemaType.SCHEMA_VIEWER_TREE_V1.getNamespace());
            element.setAttribute("xmlns:vgr", SchemaType.SCHEMA_VIEWER_GRAPH_V1.getNamespace());
            element.setAttribute("xmlns:vps", SchemaType.SCHEMA_OUTPUT_PAGESETUP.getNamespace());
            element.setAttribute("xmlns:vst", SchemaType.SCHEMA_VIEWER_STYLE_V1.getNamespace());
            element.setAttribute("xmlns:vtb", SchemaType.SCHEMA_VIEWER_TABLE_V1.getNamespace());
            element.setAttribute("xmlns:vtl", SchemaType.SCHEMA_VIEWER_TABLE_LOOK_V1.getNamespace());
            element.setAttribute("xmlns:vtt", SchemaType.SCHEMA_VIEWER_TREEMODEL_V1.getNamespace());
            element.setAttribute("xmlns:vmd", SchemaType.SCHEMA_VIEWER_MODEL_V1.getNamespace());
            element.setAttribute("xmlns:vtx", SchemaType.SCHEMA_VIEWER_TEXT_V1.getNamespace());
            element.setAttribute("xmlns:xsi", SchemaType.SCHEMA_XMLSCHEMA_INSTANCE.getNamespace());
            element.setAttribute("xmlns:vizml", SchemaType.SCHEMA_TABLE_CELL_V2.getNamespace());

            // Sets the XSI SchemaLocation
            element.setAttributeNS(
                      SchemaType.SCHEMA_XMLSCHEMA_INSTANCE.getNamespace(),
                      "xsi:schemaLocation",
                      SchemaType.SCHEMA_VIEWER_TREE_V1.getLocation());

            element.setAttribute("creation-date-time",
                                 DateFormat.getDateTimeInstance(
                                                                  DateFormat.FULL,
                                                                  DateFormat.FULL,
                                                                  ComponentState.getSystemLocale())
                                           .format(Calendar.getInstance().getTime()));
            // The creator attribute is the application.home system property and is null when that
            // property is not set.
            element.setAttribute("creator", System.getProperty("application.home"));
            element.setAttribute("creator-version",
                                 VersionInfo.getOutputFileVersionNumber());

            Element labelNode = outputDoc.createElement("label");

            // An empty description falls back to the label "Output". A null description (after
            // destroy()) fails here and yields null.
            String descr = mDescription;
            if (descr.isEmpty())
            {
                descr = "Output";
            }

            labelNode.appendChild(outputDoc.createTextNode(descr));
            element.appendChild(labelNode);

            // The heading becomes the document root. writeXML writes the owner document, so the
            // whole document is written, not just this element.
            outputDoc.appendChild(element);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return element;

    }

    @Override
    public void writeXML(Element element, OutputStream out)
    {
        DOMWriter.writeDOM(element.getOwnerDocument(), out);
    }

    @Override
    public String getContentAsText()
    {
        return "";
    }

    /**
     * Maps the stored code to the enum: 0 is Wrap, 1 is Shrink, 2 is Extend. Any other value
     * returns null. A new item has code 0 and so reports Wrap.
     */
    @Override
    public IExportOptions.WideTablesOptions getWideTableOption()
    {
        IExportOptions.WideTablesOptions eReturn = null;

        switch (mWideTableOption)
        {
            case 0:
                eReturn = IExportOptions.WideTablesOptions.WT_Wrap;
                break;
            case 1:
                eReturn = IExportOptions.WideTablesOptions.WT_Shrink;
                break;
            case 2:
                eReturn = IExportOptions.WideTablesOptions.WT_Extend;
                break;
            default:
                break;
        }
        return eReturn;
    }

    /**
     * Null or any other option leaves the current code unchanged. The codes must match
     * getWideTableOption and the serialized int.
     */
    @Override
    public void setWideTableOption(IExportOptions.WideTablesOptions option)
    {
        if (option == IExportOptions.WideTablesOptions.WT_Wrap)
        {
            mWideTableOption = 0;
        }
        else if (option == IExportOptions.WideTablesOptions.WT_Shrink)
        {
            mWideTableOption = 1;
        }
        else if (option == IExportOptions.WideTablesOptions.WT_Extend)
        {
            mWideTableOption = 2;
        }
    }

    /**
    * Returns false if the item is invalid and therefore cannot be accessed
    * @return
    * 		false if inValid
    */
    @Override
    public boolean isValid()
    {
        return mIsValid;
    }

    /**
    * Sets the valid-state of the item
    * @param validFlag
    * 		the valid-state
    */
    @Override
    public void setValid(boolean validFlag)
    {
        mIsValid   = validFlag;
    }

    /**
     * Releases the item's references and marks it invalid
     */
    @Override
    public void destroy()
    {
        // destroy object members
        mDescription = null;   // string
        mProcName    = null;   // string
        mSubType     = null;   // string
        mParentItem  = null;   // IOutputItem
        mXML         = null;   // ByteBuffer
        mAlignment   = null;   // OutputItemAlignment
        mOptionsPrefs= null;   // Preferences
        mFilePref    = null;   // string
        mUIAgent     = null;   // IOutputItemUiAgent

        mTextStreamFileStream= null;   // FileOutputStream

        // set the item to be an invalid one
        setValid(false);

    }

    /**
     * Get the preferences-value for a given key
     *
     * @param key
     *           instance key
     * @param pref
     *           preference key
     * @param defVal
     *           default value
     *
     * @return
     *           the preferences-value as String
     */
    public String getPrefsValue(String key,
                                String pref,
                                String defVal)
    {
        // The "options" node is fetched once and cached. Each key then selects a child node under
        // it. The int and boolean variants below share the same cache.
        if (mOptionsPrefs == null)
        {
            mOptionsPrefs =
                PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
        }
        Preferences prefsValue = mOptionsPrefs.node(key);
        return (prefsValue.get(pref, defVal));
    }

    /**
     * Get the preferences-value for a given key
     *
     * @param key
     *           instance key
     * @param pref
     *           preference key
     * @param defVal
     *           default value
     *
     * @return
     *           the preferences-value
     */
    public boolean getPrefsValueBoolean(String key,
                                        String pref,
                                        boolean defVal)
    {
        if (mOptionsPrefs == null)
        {
            mOptionsPrefs =
                PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
        }
        Preferences prefsValue = mOptionsPrefs.node(key);
        return (prefsValue.getBoolean(pref, defVal));
    }

    /**
     * Get the preferences-value for a given key
     *
     * @param key
     *           instance key
     * @param pref
     *           preference key
     * @param defVal
     *           default value
     *
     * @return
     *           the preferences-value
     */
    public int getPrefsValueInt(String key,
                                String pref,
                                int defVal)
    {
        if (mOptionsPrefs == null)
        {
            mOptionsPrefs =
                PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
        }
        Preferences prefsValue = mOptionsPrefs.node(key);
        return (prefsValue.getInt(pref, defVal));
    }

    /**
     * Sets the complete filename with path to be used as last used locations reference
     * @param savedFilePref
     * 		the complete filename with path to be used as last used locations reference
     */
    @Override
    public void setSavedFilePref(String savedFilePref)
    {
        mFilePref = savedFilePref;
    }

    /**
     * Returns the complete filename with path that was used as last used locations reference
     *
     * @return
     *      the complete filename with path that was used as last used locations reference
     */
    @Override
    public String getSavedFilePref()
    {
        return mFilePref;
    }

    /**
     * Get the reference to the UI agent for this item
     *
     * @return
     *            UI agent
     */
    @Override
    public IOutputItemUIAgent getUIAgent()
    {
        return mUIAgent;
    }

    /**
     * Set the UI agent for this item
     *
     * @param uiAgent
     *            UI agent
     */
    @Override
    public void setUIAgent(IOutputItemUIAgent uiAgent)
    {
        mUIAgent = uiAgent;
    }

    /**
     * Gets the tree level by walking up the parent chain
    *
    * @return
    * 		the treelevel
    */
    @Override
    public int getTreeLevel()
    {
        //Default implementation calls the recursive crawl.  May be overriden.
        if (this.getParentItem() == null)
        {
            mTreeLevel   = 0;
            return mTreeLevel;
        }

        // Start at -1 since the search also counts this item.
        mTreeLevel = -1;

        return recursiveParentSearch(this);
    }

    /**
     * To set the treelevel
     *
     * @param treeLevel
     *            Treelevel of the output item
     */
    public void setTreeLevel(int treeLevel)
    {
        mTreeLevel   = treeLevel;
    }


    /**
     * Gets the Treelevel (direct)
     *
     * @return the stored tree level
     */
    @Override
    public int getTreeLevelDirect()
    {
        return mTreeLevel;
    }

        /**
     * Dump this item into a document
     * @param filename
     *             Filename
     *
     * @param isFullTree
     *            Is full tree dump
     */
    @Override
    public void DumpItem(String filename, boolean isFullTree)
    {
        try
        {
            // A null filename does nothing. The stream is closed only on success. If the dump
            // fails before close, the stream stays open in the field.
            if (filename != null)
            {
                File file  = new File(filename);
                mTextStreamFileStream = new FileOutputStream(file);
                processDumpDocumentOutputItem(this, mTextStreamFileStream, false);
                // flush and close the output stream
                mTextStreamFileStream.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Content Xml document for Export.
     *
     * @return
     *            byte array
     */
    @Override
    public byte[] dumpDocument()
    {
        // With isAll set to true, the stream argument is not written to. The content is returned
        // instead, or null for unsupported types or on error.
        return processDumpDocumentOutputItem(this, mTextStreamFileStream, true);
    }

    // Implementation on ISpssExportable

    @Override
    public ExportItemType getExportItemType()
    {
        return ExportItemType.eOther;
    }

    /** Get textual contents of this item
     * @return null if this type does not provide text contents
     */
    @Override
    public String getExportTextContents()
    {
        // does not provide text contents by default
        return null;
    }

    /** Render this item
     * @return null if this type does not support rendering
     */
    @Override
    public RenderedImage getExportRenderedImage()
    {
        // does not provide rendering by default
        return null;
    }

    /** Get horiz. alignment of this item
     * @return 0 alignment default, 1 if center, 2 if alignment right
     */
    @Override
    public int getExportAlignment()
    {
        // Export alignment codes are 0 for left or default, 1 for center and 2 for right. A null
        // alignment, for example after destroy(), gives 0.
        int alignment = 0;
        final OutputItemAlignment itemAlignment =
            this.getAlignment();
        if (itemAlignment == OutputItemAlignment.Right)
        {
            alignment = 2;
        }
        else if (itemAlignment == OutputItemAlignment.Center)
        {
            alignment = 1;
        }
        return alignment;
    }

    /**
     * @return width of this item
     */
    @Override
    public double getExportWidth()
    {
        return getWidth();
    }

    /** @return optional source of extra data
     */
    @Override
    public Object getExportSource()
    {
        return null;
    }


    @Override
    public boolean isExportAllLayers()
    {
        return false;
    }

    /** Get Export Option
     * @return true if next layer should be exported onto separate slide
     */
    @Override
    public boolean isExportAllLayersOnSeparatePages()
    {
        return false;
    }

                /**
    * Whether the entire table is selected; true by default
   */
    public boolean isEntireTable()
    {
        return true;
    }

    @Override
    public ArrayList<ArrayList<Rectangle2D>> getSelectedCells()
    {
        return null;
    }

    @Override
    public void setIndex(int iIndex)
    {
        mSelectionIndex = iIndex;
    }

    @Override
    public int getIndex()
    {
        return mSelectionIndex;
    }

    @Override
    public void setIndexString(String iIndexString)
    {
        mSelectionString = iIndexString;
    }

    @Override
    public String getIndexString()
    {
        return mSelectionString;
    }

    // Apply size change to the item
    @Override
    public void applySizeChange( int iWidth, int iHeight)
    {
        //Check if this action applies
        if (!this.getVisible())
        {
            return;
        }

        //Let the UI agent object apply the change.
        getUIAgent().applySizeChange(iWidth, iHeight);
    }

    /**
    * Set the exception flag
    *
    * @param isException boolean
    */
    @Override
    public void setException(boolean isException)
    {
        mIsException = isException;
    }

    /**
    * Get the exception flag
    *
    * @return isException boolean
    */
    @Override
    public boolean isException()
    {
        return mIsException;
    }

    public String getPrintSetting()
    {
        return mPrintSetting;
    }
    public void setPrintSetting(String spv)
    {
        this.mPrintSetting =  spv;
    }

    /**
     * Adds one to mTreeLevel for every non-null item from iOI up to the root, so the caller must
     * reset mTreeLevel first. The recursion depth equals the chain length.
     */
    private int recursiveParentSearch(IOutputItem iOI)
    {
        if (iOI != null)
        {
            mTreeLevel++;
            recursiveParentSearch(iOI.getParentItem());
        }
        return mTreeLevel;
    }

    /** Method dumps the document content of an output item to a file, or returns it as a byte array
     * when [isAll] is true. Returns null for unsupported item types or on error.
    */
    private byte[] processDumpDocumentOutputItem(IOutputItem item,
                                                 FileOutputStream dumpStream,
                                                 boolean isAll)
    {
        // Only these types can be dumped. Any other type returns null without writing anything.
        if ((item.getType() == OutputItemType.NOTE)           ||
            (item.getType() == OutputItemType.PIVOT)          ||
            (item.getType() == OutputItemType.WARNING)        ||
            (item.getType() == OutputItemType.CHART)          ||
            (item.getType() == OutputItemType.GRAPHBOARD)     ||
            (item.getType() == OutputItemType.MODEL)          ||
            (item.getType() == OutputItemType.IMAGE)          ||
            (item.getType() == OutputItemType.TREEMODEL)      ||
            (item.getType() == OutputItemType.TEXT)           ||
            (item.getType() == OutputItemType.TITLE)          ||
            (item.getType() == OutputItemType.HEAD) ||
            (item.getType() == OutputItemType.LOG)            ||
            (item.getType() == OutputItemType.PAGETITLE))
        {
            try
            {
                if (item.getType() == OutputItemType.TREEMODEL)
                {
                    // TREEMODEL items dump their decompressed display data rather than the
                    // compressed XML.
                    byte[] uncompressedBytes = ZipUtil.decompressBytes(((TreeModelItem)item).getDisplayData());
                    if (!isAll)
                    {
                        dumpStream.write(uncompressedBytes);
                        return null;   // take no further action
                    }
                    return uncompressedBytes;
                }
                else if (item.getType() == OutputItemType.LOG)
                {
                    // LOG items dump their plain text, encoded with the platform default charset,
                    // with no decompression.
                    byte[] uncompressedBytes = item.getContentAsText().getBytes();
                    if (!isAll)
                    {
                        dumpStream.write(uncompressedBytes);
                        return null;   // take no further action
                    }
                    return uncompressedBytes;
                }
                else
                {
                    // This decompresses the whole backing array of the BLOB. A null BLOB throws,
                    // and the catch below then makes the method return null.
                    byte[] uncompressedBytes = ZipUtil.decompressBytes(item.getCompressedXML().array());
                    if (!isAll)
                    {
                        dumpStream.write(uncompressedBytes);
                        return null;   // take no further action
                    }
                    return uncompressedBytes;
                }
            }
            catch (Exception e)
            {
                // Catch any exception
                e.printStackTrace();
            }
        }
        return null;
    }

}
