package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.common.OutputItemType;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A generic object of an output document shown as a picture: an image pasted into the document, or
 * an object of the viewer XML (such as a tree diagram) whose image arrives from the processor as
 * variable data (VDP).
 */
public class GenericItem extends OutputItem implements IVDPListener
{
    private Image mImage;
    private boolean mTreeImage = false;

    /**
     * @param image the picture, or null when it comes later as variable data
     */
    public GenericItem(Image image)
    {
        super();
        setImage(image);
    }

    @Override
    public OutputItemType getType()
    {
        return OutputItemType.GENERIC;
    }

    @Override
    public String getItemTypeString()
    {
        return mTreeImage ? "TreeDiagram" : "Generic";
    }

    public Image getImage()
    {
        return mImage;
    }

    private void setImage(Image image)
    {
        mImage = image;
        // A null image leaves the size as it was. An image still loading reports -1 for both.
        if (image != null)
        {
            mWidth = image.getWidth(null);
            mHeight = image.getHeight(null);
        }
    }

    public boolean isTreeImage()
    {
        return mTreeImage;
    }

    /** @param treeImage true if the object is a tree diagram */
    public void setTreeImage(boolean treeImage)
    {
        mTreeImage = treeImage;
    }

    @Override
    public boolean isComplete()
    {
        // An item made without a picture stays incomplete until its data arrives and is read.
        return mImage != null;
    }

    /** The image file's bytes came: the picture is read from them. */
    @Override
    public void notifyCompleteVDP(IVariableDataProcessor vdp)
    {
        ByteBuffer data = vdp.getData();
        if (data != null)
        {
            try
            {
                // Reads limit() bytes of the backing array from offset 0. ImageIO.read gives null
                // when no reader knows the format, which leaves the item incomplete.
                setImage(ImageIO.read(new ByteArrayInputStream(data.array(), 0, data.limit())));
            }
            catch (IOException e)
            {
                // A read failure is only printed, and the item stays without a picture.
                e.printStackTrace();
            }
        }
        // The processor is removed whether or not a picture was read.
        OutputManager.getOutputManager().removeVDP(vdp.getVDPId());
    }

    /** @return the picture as a buffered image, or null while there is none */
    @Override
    public BufferedImage render()
    {
        if (mImage == null)
            return null;
        if (mImage instanceof BufferedImage)
            return (BufferedImage) mImage;
        // At least 1 by 1, because BufferedImage rejects zero or negative sizes and an unloaded
        // image reports -1.
        BufferedImage image = new BufferedImage(Math.max(1, mImage.getWidth(null)),
                Math.max(1, mImage.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(mImage, 0, 0, null);
        g.dispose();
        // Kept, so later calls return the same buffer without drawing again.
        mImage = image;
        return image;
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
        mImage = null;
    }

    @Override
    public Element createXMLElement(Element parentContainer)
    {
        // Without a parent, nothing is built.
        if (parentContainer == null)
            return null;
        Document doc = parentContainer.getOwnerDocument();
        Element container = doc.createElement("container");
        container.setAttribute("visibility", getVisible() ? "visible" : "hidden");
        if (getPageBreak())
            container.setAttribute("page-break-before", "always");
        Element label = doc.createElement("label");
        label.appendChild(doc.createTextNode(getDescription()));
        container.appendChild(label);
        Element object = doc.createElement("object");
        object.setAttribute("type", mTreeImage ? "tree-model" : "generic");
        // The picture's name is the item's file prefix plus generic.png.
        object.setAttribute("uri", mFilePref + "generic.png");
        container.appendChild(object);
        parentContainer.appendChild(container);
        return container;
    }
}
