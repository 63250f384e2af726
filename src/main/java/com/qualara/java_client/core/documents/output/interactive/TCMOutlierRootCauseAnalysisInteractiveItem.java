/*
 * Describes a TCM outlier root cause analysis, for one series or for all series, in the viewer XML
 * and in the stored document. The all-series flag comes from the constructor and the series name
 * from its setter. createXMLElement writes both as attributes of the item's JSON element, and
 * serialize stores them after the parent's fields.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The root cause analysis of the outliers of a temporal causal model (TCM) system: of one series, or of all series.
 */
public class TCMOutlierRootCauseAnalysisInteractiveItem extends JsonInteractiveItem
{
    protected String mSeriesName = "";
    /**
     * Set by the constructor and overwritten by serialize on load.
     */
    protected boolean mAllSeries;

    /**
     * @param label  the item's label
     * @param allSeries  true if the analysis covers all series
     */
    public TCMOutlierRootCauseAnalysisInteractiveItem(String locale, String label, boolean allSeries)
    {
        super(locale);
        mAllSeries = allSeries;
        setSubType(getClass().getSimpleName());
    }

    /**
     * Same as the three-argument constructor with an empty label.
     */
    public TCMOutlierRootCauseAnalysisInteractiveItem(String locale, boolean allSeries)
    {
        this(locale, "", allSeries);
    }

    public String getSeriesName()
    {
        return mSeriesName;
    }

    public void setSeriesName(String seriesName)
    {
        mSeriesName = seriesName == null ? "" : seriesName;
    }

    public boolean isAllSeries()
    {
        return mAllSeries;
    }

    @Override
    public String getItemTypeString()
    {
        return "TCMOutlierRootCauseAnalysisInteractive";
    }
    @Override
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        Element container = super.createXMLElement(parent, isRenderedAsImage);
        NodeList list = container == null ? null : container.getElementsByTagName("interactiveJSON");
        if (list != null && list.getLength() > 0)
        {
            Element json = (Element) list.item(0);
            // The flag is inverted: a single-series analysis (mAllSeries false) writes
            // showMessage="true", and an all-series analysis writes "false".
            json.setAttribute("showMessage", Boolean.toString(!mAllSeries));
            json.setAttribute("series", mSeriesName);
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
            // The flag is stored before the name, and the load branch reads them in that same
            // order.
            ds.process(mAllSeries);
            ds.process(mSeriesName);
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            mAllSeries = ds.retrieveBoolean();
            mSeriesName = ds.retrieveString();
        }
        return true;
    }
}
