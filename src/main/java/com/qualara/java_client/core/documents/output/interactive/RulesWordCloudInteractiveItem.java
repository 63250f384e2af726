/*
 * Describes a rules word cloud in the viewer XML and in the stored document, on top of the JSON
 * interactive item it extends. The view item id, given to the constructor or read back by
 * serialize, is the only state it adds. createXMLElement turns that id into a criterion attribute
 * on the item's JSON element through RulesMapInteractiveItem.criterionOf.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The word cloud of the rules of a rule search (GSAR), first showing the top rules by the criterion its view id names.
 */
public class RulesWordCloudInteractiveItem extends JsonInteractiveItem
{
    /**
     * Not final because serialize overwrites it when a document is loaded.
     */
    protected String mViewItemId;

    public RulesWordCloudInteractiveItem(String locale, String viewItemId)
    {
        super(locale);
        mViewItemId = viewItemId;
        setSubType(getClass().getSimpleName());
    }

    public String getViewItemId()
    {
        return mViewItemId;
    }

    @Override
    public String getItemTypeString()
    {
        return "RulesWordCloudInteractive";
    }
    @Override
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        // Only the first interactiveJSON element under the container gets the attribute; when the
        // parent returns null or builds no such element, the container is returned unchanged.
        Element container = super.createXMLElement(parent, isRenderedAsImage);
        NodeList list = container == null ? null : container.getElementsByTagName("interactiveJSON");
        if (list != null && list.getLength() > 0)
        {
            Element json = (Element) list.item(0);
            json.setAttribute("criterion", RulesMapInteractiveItem.criterionOf(mViewItemId));
        }
        return container;
    }

    @Override
    public boolean serialize(IDataStream stream)
    {
        // The parent's fields come first, and a false from the parent ends the call; the load
        // branch must read exactly what the store branch writes.
        if (!super.serialize(stream))
            return false;
        if (stream.isStoring())
        {
            OutputDataStream ds = (OutputDataStream) stream;
            ds.process(mViewItemId);
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            mViewItemId = ds.retrieveString();
        }
        return true;
    }
}
