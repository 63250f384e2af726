/*
 * Extends the JSON interactive item with a view id that picks which top rules the map shows first.
 * The id maps to a criterion word that is added to the item's interactiveJSON element when the
 * viewer XML is written. It is also stored in the data stream after everything the base item
 * writes. Because the one-argument createXMLElement of the base class calls the two-argument form,
 * both paths get the criterion.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The map of the most interesting rules of a rule search (GSAR): it first shows the top rules by the criterion its view id names.
 */
public class RulesMapInteractiveItem extends JsonInteractiveItem
{
    public static final String ID_TOP_RULES_DEPLOYABILITY = "topRulesDeployability";
    public static final String ID_TOP_RULES_CONFIDENCE = "topRulesConfidence";
    public static final String ID_TOP_RULES_SUPPORT = "topRulesSupport";
    public static final String ID_TOP_RULES_LIFT = "topRulesLift";
    public static final String ID_TOP_RULES_ANT_SUPPORT = "topRulesAntSupport";

    /**
     * Set by the constructor and replaced when read back from a stream; restoring from XML leaves
     * it as it is.
     */
    protected String mViewItemId;

    public RulesMapInteractiveItem(String locale, String viewItemId)
    {
        super(locale);
        mViewItemId = viewItemId;
        setSubType(getClass().getSimpleName());
    }

    public String getViewItemId()
    {
        return mViewItemId;
    }

    /** @return the criterion attribute of the viewer XML that names the view id */
    static String criterionOf(String viewItemId)
    {
        // Null or any unknown id falls through to "deployability", which is also the word for
        // ID_TOP_RULES_DEPLOYABILITY; for example, "topRulesLift" gives "lift".
        if (ID_TOP_RULES_CONFIDENCE.equals(viewItemId))
            return "confidence";
        if (ID_TOP_RULES_SUPPORT.equals(viewItemId))
            return "rulesSupport";
        if (ID_TOP_RULES_LIFT.equals(viewItemId))
            return "lift";
        if (ID_TOP_RULES_ANT_SUPPORT.equals(viewItemId))
            return "antSupport";
        return "deployability";
    }

    @Override
    public String getItemTypeString()
    {
        return "RulesMapInteractive";
    }
    @Override
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        Element container = super.createXMLElement(parent, isRenderedAsImage);
        // The base method returns null for a null parent, so the null check skips tagging; the
        // first match is the interactiveJSON element the base method just added.
        NodeList list = container == null ? null : container.getElementsByTagName("interactiveJSON");
        if (list != null && list.getLength() > 0)
        {
            Element json = (Element) list.item(0);
            json.setAttribute("criterion", criterionOf(mViewItemId));
        }
        return container;
    }

    @Override
    public boolean serialize(IDataStream stream)
    {
        if (!super.serialize(stream))
            return false;
        if (stream.isStoring())
        {
            OutputDataStream ds = (OutputDataStream) stream;
            // Written after the base data, which ends with the template bytes, so reading must
            // take it at the same point.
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
