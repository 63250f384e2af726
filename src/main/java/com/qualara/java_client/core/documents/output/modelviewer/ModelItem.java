/*
 * Holds a model shown by the model viewer together with the pieces that come with it. Each piece
 * is filled by a listener callback: the model's XML, the variable data, and the content of the
 * PMML and statistics containers. getModelViewer builds a viewer from the compressed XML and
 * caches it until new XML arrives; render lays out the viewer's first view and paints it into an
 * image, which is also the export image. serialize stores the output locale and three byte blocks
 * after the parent's fields, and createXMLElement writes the ids and file paths to the viewer XML.
 */
package com.qualara.java_client.core.documents.output.modelviewer;

import com.pasw.core.container.DefaultContainer;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IPMMLContainerListener;
import com.qualara.java_client.core.documents.output.IStatXMLContainerListener;
import com.qualara.java_client.core.documents.output.IVDPListener;
import com.qualara.java_client.core.documents.output.IVariableDataProcessor;
import com.qualara.java_client.core.documents.output.IViZmlContainer;
import com.qualara.java_client.core.documents.output.IViZmlListener;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.PMMLContainer;
import com.qualara.java_client.core.documents.output.StatXMLContainer;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.shared.export.table_export.TableImager;
import com.qualara.vis.modelviewer.ModelViewer;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.main.ModelViewerImpl;
import com.qualara.vis.modelviewer.view.View;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A model of an output document, shown by the model viewer: the model's XML (which arrives as the
 * item's ViZml), its variable data, and the PMML and statistics containers that come with it.
 */
public class ModelItem extends OutputItem
        implements IViZmlListener, IVDPListener, IPMMLContainerListener, IStatXMLContainerListener
{
    /**
     * Used by render when mWidth or mHeight is not positive.
     */
    private static final int VIEW_WIDTH = 800;
    private static final int VIEW_HEIGHT = 600;

    private ByteBuffer mVDPData;
    /**
     * Zero until set; only a processor with this id supplies mVDPData.
     */
    private long mVDPid = 0;
    /**
     * The setters map null ids to empty strings, and createXMLElement writes each id only when it
     * is not empty.
     */
    private String mPMMid = "";
    private String mPMMLContainerId = "";
    private String mStatXMLContainerId = "";
    private ByteBuffer mPMMLContent;
    private ByteBuffer mStatXMLContent;
    private String mOLang;
    /**
     * Output locale tag, with '_' or '-' as separator; null or empty means the JVM default locale.
     */
    private String mOLocale;
    /**
     * Cached viewer; it is cleared whenever new XML is set, so the next getModelViewer call
     * rebuilds it.
     */
    private ModelViewer mModelViewer;

    public ModelItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.MODEL;
    }

    @Override
    public String getItemTypeString()
    {
        return "Model";
    }

    public void setOLang(String olang)
    {
        mOLang = olang;
    }

    public void setOLocale(String olocale)
    {
        mOLocale = olocale;
    }

    public void setPMMid(String pmmlId)
    {
        mPMMid = pmmlId == null ? "" : pmmlId;
    }

    public long getVDPid()
    {
        return mVDPid;
    }

    public void setVDPid(long vdpId)
    {
        mVDPid = vdpId;
    }

    public void setPMMLContainerId(String id)
    {
        mPMMLContainerId = id == null ? "" : id;
    }

    public void setStatXMLContainerId(String id)
    {
        mStatXMLContainerId = id == null ? "" : id;
    }

    public ByteBuffer getVDPData()
    {
        return mVDPData;
    }

    @Override
    public boolean isComplete()
    {
        // Complete once the model's XML has arrived; the data and containers are not required.
        return mXML != null;
    }

    @Override
    public void setCompressedXML(ByteBuffer xml)
    {
        mXML = xml;
        // Drops the cached viewer so that it is rebuilt from the new XML.
        mModelViewer = null;
    }

    /** The model's XML came (as the ViZml of the model's PMML id). */
    @Override
    public void notifyCompleteViZml(IViZmlContainer viz)
    {
        setCompressedXML(viz.getViZml());
        // The ViZml container is removed from the output manager once its content has been taken
        // into this item.
        OutputManager.getOutputManager().removeViZml(viz.getViZmlId());
    }

    @Override
    public void notifyCompleteVDP(IVariableDataProcessor vdp)
    {
        // Data from other processors are ignored, but every processor that reports is removed
        // either way.
        if (vdp.getVDPId() == mVDPid)
        {
            mVDPData = vdp.getData();
        }
        OutputManager.getOutputManager().removeVDP(vdp.getVDPId());
    }

    @Override
    public void notifyCompletePMMLContainer(PMMLContainer container)
    {
        // Only the raw content is kept; it is parsed again each time getPMMLContainer is called.
        mPMMLContent = container.getContent();
    }

    @Override
    public void notifyCompleteStatXMLContainer(StatXMLContainer container)
    {
        mStatXMLContent = container.getContent();
    }

    /** @return the PMML container (a DefaultContainer) read from its content, or null */
    public Object getPMMLContainer()
    {
        // Each call parses a new container from the stored bytes.
        return readContainer(mPMMLContent);
    }

    /** @return the statistics container (a DefaultContainer) read from its content, or null */
    public Object getStatXMLContainer()
    {
        return readContainer(mStatXMLContent);
    }

    private static DefaultContainer readContainer(ByteBuffer content)
    {
        // Missing or empty content gives null without any attempt to parse it.
        if (content == null || content.limit() == 0)
            return null;
        try
        {
            InputStream in = TableImager.getProperInputStream(content.array());
            DefaultContainer container = new DefaultContainer();
            try
            {
                container.readContainer(in);
            }
            finally
            {
                // The stream is closed even when reading fails; any failure is printed and gives
                // null.
                in.close();
            }
            return container;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** @return the model viewer of the model's XML, or null while it has not come */
    public synchronized ModelViewer getModelViewer()
    {
        // Built once for each new XML. If building fails, the failure is printed and the field
        // stays null, so the next call tries again.
        if (mModelViewer == null && mXML != null)
        {
            try
            {
                InputStream in = TableImager.getProperInputStream(mXML.array());
                try
                {
                    // An output locale such as "de_DE" becomes the tag "de-DE", and a null or
                    // empty value uses the JVM default; the first locale passed to DataModel.load
                    // is always the JVM default.
                    Locale outputLocale = mOLocale == null || mOLocale.length() == 0
                            ? Locale.getDefault() : Locale.forLanguageTag(mOLocale.replace('_', '-'));
                    mModelViewer = new ModelViewerImpl(DataModel.load(in, Locale.getDefault(), outputLocale));
                }
                finally
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return mModelViewer;
    }

    /** @return the viewers of the models nested in this one: a model item holds one model */
    public ModelViewer[] getChildrenModelViewers()
    {
        return new ModelViewer[0];
    }

    /** Draws the model's main view; null while the model has not come. */
    @Override
    public BufferedImage render()
    {
        ModelViewer viewer = getModelViewer();
        // A null viewer, or one that is not a ModelViewerImpl, gives no image.
        if (!(viewer instanceof ModelViewerImpl))
            return null;
        List<View> views = ((ModelViewerImpl) viewer).getViews();
        if (views == null || views.isEmpty())
            return null;
        JComponent component = views.get(0).getComponent();
        // The item's own size wins when it is positive; for example, mWidth 0 and mHeight 400 give
        // an 800 by 400 image.
        int width = mWidth > 0 ? mWidth : VIEW_WIDTH;
        int height = mHeight > 0 ? mHeight : VIEW_HEIGHT;
        component.setSize(width, height);
        // The component is never shown on screen, so layout is run by hand down the whole tree,
        // giving the children their bounds before printAll paints them.
        layOut(component);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try
        {
            // Filled white first, because a TYPE_INT_RGB image has no transparency and its pixels
            // start black.
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            component.printAll(g);
        }
        finally
        {
            // The graphics context is released even if painting throws.
            g.dispose();
        }
        return image;
    }

    private static void layOut(Component c)
    {
        // Each parent is laid out before its children, so every child is laid out inside the
        // bounds its parent has just given it.
        c.doLayout();
        if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
                layOut(child);
        }
    }

    @Override
    public ExportItemType getExportItemType()
    {
        return ExportItemType.eImage;
    }

    @Override
    public RenderedImage getExportRenderedImage()
    {
        return render();
    }

    @Override
    public void destroy()
    {
        // The data, container contents and cached viewer are released after the parent's own
        // cleanup.
        super.destroy();
        mVDPData = null;
        mPMMLContent = null;
        mStatXMLContent = null;
        mModelViewer = null;
    }

    @Override
    public boolean serialize(IDataStream stream)
    {
        if (!super.serialize(stream))
            return false;
        if (stream.isStoring())
        {
            OutputDataStream ds = (OutputDataStream) stream;
            // A null locale is stored as an empty string, which getModelViewer treats the same as
            // null.
            ds.process(mOLocale == null ? "" : mOLocale);
            // Each buffer is written as its length followed by its bytes; a null buffer becomes a
            // length of 0.
            process(ds, mVDPData);
            process(ds, mPMMLContent);
            process(ds, mStatXMLContent);
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            mOLocale = ds.retrieveString();
            mVDPData = retrieve(ds);
            // Read in the order they were written: locale, variable data, PMML, then statistics.
            mPMMLContent = retrieve(ds);
            mStatXMLContent = retrieve(ds);
        }
        return true;
    }

    private static void process(OutputDataStream ds, ByteBuffer data)
    {
        if (data == null)
        {
            // A length of 0 marks null, so an empty buffer also reads back as null.
            ds.process(0);
            return;
        }
        ds.process(data.limit());
        ds.process(data.array());
    }

    private static ByteBuffer retrieve(InputDataStream ds)
    {
        int len = ds.retrieveInt();
        // Any length of 0 or less gives null and reads no bytes.
        return len > 0 ? ByteBuffer.wrap(ds.retrieveBytes(len)) : null;
    }

    @Override
    public Element createXMLElement(Element parent)
    {
        // Without the flag, the model is described by its data and XML files rather than as an
        // image.
        return createXMLElement(parent, false);
    }

    /**
     * Adds the item's container: its label and the vmd:model element (the ids of its data, XML and
     * containers, its print setting, and the paths of its data and XML).
     */
    public Element createXMLElement(Element parent, boolean saveAsImage)
    {
        // A null parent gives null and adds nothing.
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

        Element model = doc.createElement("vmd:model");
        model.setAttribute("commandName", getProcedureName());
        if (getCreatorVersion().length() > 0)
            model.setAttribute("creator-version", getCreatorVersion());
        model.setAttribute("VDPId", Long.toString(mVDPid));
        if (mPMMid.length() > 0)
            model.setAttribute("PMMLId", mPMMid);
        if (mPMMLContainerId.length() > 0)
            model.setAttribute("PMMLContainerId", mPMMLContainerId);
        if (mStatXMLContainerId.length() > 0)
            model.setAttribute("StatXMLContainerId", mStatXMLContainerId);
        // printSetting is written only when it is present and not empty.
        if (getPrintSetting() != null && getPrintSetting().length() > 0)
            model.setAttribute("printSetting", getPrintSetting());

        Element dataPath = doc.createElement("vtb:dataPath");
        // When saved as an image, the data path is the file prefix plus ".png"; otherwise it is
        // the prefix plus "_modelData.bin", for example "m1_modelData.bin".
        dataPath.appendChild(doc.createTextNode(saveAsImage ? mFilePref + ".png" : mFilePref + "_modelData.bin"));
        model.appendChild(dataPath);
        // The XML path, the prefix plus "_model.xml", is written only when the model is not saved
        // as an image.
        if (!saveAsImage)
        {
            Element path = doc.createElement("vtb:path");
            path.appendChild(doc.createTextNode(mFilePref + "_model.xml"));
            model.appendChild(path);
        }
        container.appendChild(model);
        parent.appendChild(container);
        return container;
    }
}
