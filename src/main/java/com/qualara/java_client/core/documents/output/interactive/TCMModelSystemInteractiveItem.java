/*
 * Holds the settings a TCM model system view opens with: which models to highlight, how many top
 * models to show, one series name and a significance level. createXMLElement maps these to
 * display, topModels, series and sigLevel attributes on the item's JSON element. serialize stores
 * and loads the same four values after the parent's fields, in one fixed order. The highlight kind
 * is a plain int that is compared against the four ID_ constants.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The overall model system of a temporal causal model (TCM): the series and their causes, first highlighting the top models, all series, one series or the models with no inputs.
 */
public class TCMModelSystemInteractiveItem extends JsonInteractiveItem
{
    /**
     * Highlight kinds for mHighlightModelsType; serialize stores these numbers as they are, so
     * changing them changes how stored documents read back.
     */
    public static final int ID_HIGHLIGHT_TOP_MODELS = 0;
    public static final int ID_HIGHLIGHT_ALL_SERIES = 1;
    public static final int ID_HIGHLIGHT_SINGLE_SERIES = 2;
    public static final int ID_HIGHLIGHT_MODELS_WITH_NO_INPUTS = 3;

    /**
     * Expected to be one of the ID_ constants, and taken from the constructor without a check.
     */
    protected int mHighlightModelsType;
    /**
     * Written in the topModels attribute as decimal text, so 10 gives "10".
     */
    protected int mNumModels;
    /**
     * The setter maps null to an empty string, as it does for mSigValue.
     */
    protected String mSingleSeriesName = "";
    protected String mSigValue = "";

    public TCMModelSystemInteractiveItem(String locale, int highlightModelsType, int numModels)
    {
        super(locale);
        mHighlightModelsType = highlightModelsType;
        mNumModels = numModels;
        setSubType(getClass().getSimpleName());
    }

    public int getHighlightModelsType()
    {
        return mHighlightModelsType;
    }

    public int getNumModels()
    {
        return mNumModels;
    }

    public String getSingleSeriesName()
    {
        return mSingleSeriesName;
    }

    public void setSingleSeriesName(String singleSeriesName)
    {
        mSingleSeriesName = singleSeriesName == null ? "" : singleSeriesName;
    }

    public String getSigValue()
    {
        return mSigValue;
    }

    /** @param sigValue the significance level of the links shown */
    public void setSigValue(String sigValue)
    {
        mSigValue = sigValue == null ? "" : sigValue;
    }

    /** @return the display attribute of the viewer XML for the highlight */
    private String getDisplayAttribute()
    {
        // Any value other than 0, 1 or 2, including one such as 7, falls to the default and gives
        // "Models with no inputs".
        switch (mHighlightModelsType)
        {
            case ID_HIGHLIGHT_TOP_MODELS:
                return "Top models";
            case ID_HIGHLIGHT_ALL_SERIES:
                return "All series";
            case ID_HIGHLIGHT_SINGLE_SERIES:
                return "Single series";
            default:
                return "Models with no inputs";
        }
    }

    @Override
    public String getItemTypeString()
    {
        return "TCMModelSystemInteractive";
    }
    @Override
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        Element container = super.createXMLElement(parent, isRenderedAsImage);
        NodeList list = container == null ? null : container.getElementsByTagName("interactiveJSON");
        if (list != null && list.getLength() > 0)
        {
            Element json = (Element) list.item(0);
            json.setAttribute("display", getDisplayAttribute());
            json.setAttribute("topModels", Integer.toString(mNumModels));
            json.setAttribute("series", mSingleSeriesName);
            json.setAttribute("sigLevel", mSigValue);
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
            // Stored as two ints and then two strings; the load branch reads them in the same
            // order, so a change to one branch must be matched in the other.
            ds.process(mHighlightModelsType);
            ds.process(mNumModels);
            ds.process(mSingleSeriesName);
            ds.process(mSigValue);
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            mHighlightModelsType = ds.retrieveInt();
            mNumModels = ds.retrieveInt();
            mSingleSeriesName = ds.retrieveString();
            mSigValue = ds.retrieveString();
        }
        return true;
    }
}
