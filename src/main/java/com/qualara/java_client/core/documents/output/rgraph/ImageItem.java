/*
 * Image output item whose encoded file bytes arrive later from a variable data processor that is
 * matched by a VDP id. setVDPid must come before the data arrives, so notifyCompleteVDP can match
 * it. setVDPData then stores the buffer and decodes it with ImageIO to record the width and
 * height. The item counts as complete once it has bytes, renders and exports by decoding them, and
 * writes them inline when serializing. In XML it refers to them through a data path built from
 * mFilePref.
 */
package com.qualara.java_client.core.documents.output.rgraph;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IVDPListener;
import com.qualara.java_client.core.documents.output.IVariableDataProcessor;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An image of an output document (a graph that a procedure drew as a picture, such as an R graph):
 * its image file's bytes arrive from the processor as variable data (VDP).
 */
public class ImageItem extends OutputItem implements IVDPListener
{
    /**
     * Null until the data is delivered or read back. render reads array() from position 0 up to
     * limit(), so it needs an array-backed buffer.
     */
    private ByteBuffer mVDPData;
    /**
     * Stays 0 until setVDPid is called; notifyCompleteVDP accepts data only from a processor whose
     * id equals this one.
     */
    private long mVDPid = 0;
    private String mImageType = "";

    public ImageItem()
    {
        super();
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.IMAGE;
    }

    @Override
    public String getItemTypeString()
    {
        return "Image";
    }

    public String getImageType()
    {
        return mImageType;
    }

    /** @param imageType the kind of the image file (png, jpg ...) */
    public void setImageType(String imageType)
    {
        // A null type is stored as "", so serialize and createXMLElement always have a string to
        // write.
        mImageType = imageType == null ? "" : imageType;
    }

    public long getVDPid()
    {
        return mVDPid;
    }

    public void setVDPid(long vdpId)
    {
        mVDPid = vdpId;
    }

    /** @return the bytes of the image file */
    public ByteBuffer getVDPData()
    {
        return mVDPData;
    }

    public void setVDPData(ByteBuffer data)
    {
        mVDPData = data;
        // Decoding here fills mWidth and mHeight; when decoding gives null, the earlier size
        // stays.
        setItemSize();
    }

    @Override
    public boolean isComplete()
    {
        return mVDPData != null;
    }

    @Override
    public void notifyCompleteVDP(IVariableDataProcessor vdp)
    {
        // A processor with another id leaves the data unchanged, yet its id still goes to
        // removeVDP below.
        if (vdp.getVDPId() == mVDPid)
        {
            setVDPData(vdp.getData());
        }
        OutputManager.getOutputManager().removeVDP(vdp.getVDPId());
    }

    /** @return the image read from its file's bytes, or null while they have not come */
    @Override
    public BufferedImage render()
    {
        if (mVDPData == null)
            return null;
        try
        {
            // Only the bytes up to limit() are read: a buffer of 8192 bytes with limit 5000
            // decodes the first 5000. ImageIO.read also returns null when no registered reader
            // knows the format.
            return ImageIO.read(new ByteArrayInputStream(mVDPData.array(), 0, mVDPData.limit()));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private void setItemSize()
    {
        BufferedImage image = render();
        if (image != null)
        {
            mWidth = image.getWidth();
            mHeight = image.getHeight();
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
        super.destroy();
        // With the buffer dropped, isComplete returns false and render returns null from then on.
        mVDPData = null;
    }

    @Override
    public boolean serialize(IDataStream dstream)
    {
        if (!super.serialize(dstream))
            return false;
        // The fields are written and read in the same order: the type string, an int byte count,
        // then the bytes. A count of 0 marks missing data and reads back as null.
        if (dstream.isStoring())
        {
            OutputDataStream stream = (OutputDataStream) dstream;
            stream.process(mImageType);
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
            mImageType = stream.retrieveString();
            int len = stream.retrieveInt();
            // The buffer is assigned directly, not through setVDPData, so no decoding happens
            // while loading.
            mVDPData = len > 0 ? ByteBuffer.wrap(stream.retrieveBytes(len)) : null;
        }
        return true;
    }

    @Override
    public Element createXMLElement(Element parentContainer)
    {
        // Without a parent there is no owner document to create the elements from, so nothing is
        // built.
        if (parentContainer == null)
            return null;
        Document doc = parentContainer.getOwnerDocument();
        Element container = doc.createElement("container");
        // The alignment name is written in lower case, visibility as "visible" or "hidden", and
        // page-break-before only when a break is set.
        container.setAttribute("text-align", getAlignment().toString().toLowerCase());
        container.setAttribute("visibility", getVisible() ? "visible" : "hidden");
        if (getPageBreak())
            container.setAttribute("page-break-before", "always");
        Element label = doc.createElement("label");
        label.appendChild(doc.createTextNode(getDescription()));
        container.appendChild(label);

        Element image = doc.createElement("image");
        image.setAttribute("type", mImageType);
        image.setAttribute("commandName", getProcedureName());
        if (getCreatorVersion().length() > 0)
            image.setAttribute("creator-version", getCreatorVersion());
        // The bytes are not embedded. The element carries the VDP id and a vtb:dataPath named from
        // mFilePref plus "_imageData.bin"; for example, the prefix "out3" gives
        // "out3_imageData.bin".
        image.setAttribute("VDPId", Long.toString(mVDPid));
        Element dataPath = doc.createElement("vtb:dataPath");
        dataPath.appendChild(doc.createTextNode(mFilePref + "_imageData.bin"));
        image.appendChild(dataPath);
        container.appendChild(image);
        parentContainer.appendChild(container);
        return container;
    }
}
