/*
 * Names the series of interest that a TCM scenario analysis series plot shows. It passes the name
 * to the viewer XML as a series attribute on the item's JSON element, and stores it in the
 * document as one string after the parent's fields.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The series plot of a scenario analysis of a temporal causal model (TCM) system, for a series of interest.
 */
public class TCMScenarioAnalysisSeriesPlotInteractiveItem extends JsonInteractiveItem
{
    /**
     * Empty until set; the setter maps null to an empty string, so setAttribute is given a string.
     */
    protected String mSeriesOfInterest = "";

    public TCMScenarioAnalysisSeriesPlotInteractiveItem(String locale)
    {
        super(locale);
        setSubType(getClass().getSimpleName());
    }

    public String getSeriesOfInterest()
    {
        return mSeriesOfInterest;
    }

    public void setSeriesOfInterest(String series)
    {
        mSeriesOfInterest = series == null ? "" : series;
    }

    @Override
    public String getItemTypeString()
    {
        return "TCMScenarioAnalysisSeriesPlotInteractive";
    }
    @Override
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        Element container = super.createXMLElement(parent, isRenderedAsImage);
        // Nothing is added when the parent returns no container or the container holds no
        // interactiveJSON element.
        NodeList list = container == null ? null : container.getElementsByTagName("interactiveJSON");
        if (list != null && list.getLength() > 0)
        {
            Element json = (Element) list.item(0);
            json.setAttribute("series", mSeriesOfInterest);
        }
        return container;
    }

    @Override
    public boolean serialize(IDataStream stream)
    {
        // The parent's fields come first; a false from the parent ends the call before this item's
        // field is read or written.
        if (!super.serialize(stream))
            return false;
        if (stream.isStoring())
        {
            OutputDataStream ds = (OutputDataStream) stream;
            ds.process(mSeriesOfInterest);
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            mSeriesOfInterest = ds.retrieveString();
        }
        return true;
    }
}
