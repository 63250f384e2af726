/*
 * Records which fit statistic a TCM model quality histogram shows. It writes the statistic as a
 * type attribute on the item's JSON element and stores it as one string in the document.
 * getTypeAttribute and setTypeAttribute are the two directions of a single mapping, so the XML and
 * the stream use the same spelling and loading reverses storing.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The histogram of the model quality of a temporal causal model (TCM) system, by one fit statistic.
 */
public class TCMModelQualityInteractiveItem extends JsonInteractiveItem
{
    /** The fit statistic shown. */
    public enum Type { AIC, BIC, NBIC, RMSE, RMSPE, R_SQUARED }

    /**
     * Null means the statistic is left to the view; it is then written as an empty string.
     */
    protected Type mQualityType;
    protected String mLabel;

    public TCMModelQualityInteractiveItem(String locale, String label, Type type)
    {
        super(locale);
        mLabel = label;
        mQualityType = type;
        setSubType(getClass().getSimpleName());
    }

    /** The fit statistic is left to the view. */
    public TCMModelQualityInteractiveItem(String locale, String label)
    {
        this(locale, label, null);
    }

    public Type getQualityType()
    {
        return mQualityType;
    }

    /** @return the type attribute of the viewer XML for the statistic ("" when not said) */
    private String getTypeAttribute()
    {
        if (mQualityType == null)
            return "";
        // R_SQUARED is spelled "r-Squared", and every other constant uses its own name, so AIC
        // gives "AIC".
        return mQualityType == Type.R_SQUARED ? "r-Squared" : mQualityType.name();
    }

    private void setTypeAttribute(String type)
    {
        // Clearing the field first makes an empty string read back as null. For example, "" gives
        // null, "r-Squared" gives R_SQUARED and "RMSE" gives RMSE; any other name makes valueOf
        // throw.
        mQualityType = null;
        if ("r-Squared".equals(type))
            mQualityType = Type.R_SQUARED;
        else if (type.length() > 0)
            mQualityType = Type.valueOf(type);
    }

    @Override
    public String getItemTypeString()
    {
        return "TCMModelQualityInteractive";
    }
    @Override
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        Element container = super.createXMLElement(parent, isRenderedAsImage);
        NodeList list = container == null ? null : container.getElementsByTagName("interactiveJSON");
        if (list != null && list.getLength() > 0)
        {
            Element json = (Element) list.item(0);
            json.setAttribute("type", getTypeAttribute());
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
            // Stored through the same mapping as the XML attribute, so setTypeAttribute can invert
            // it on load.
            ds.process(getTypeAttribute());
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            setTypeAttribute(ds.retrieveString());
        }
        return true;
    }
}
