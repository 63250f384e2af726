/*
 * Records which series and which side, causes or effects, an impact diagram opens on. It writes
 * both as attributes of the item's JSON element in the viewer XML and stores them as two strings
 * in the document. The setters fill the fields and createXMLElement and serialize read them, so a
 * value reaches the output only if it is set before those calls.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The impact diagram of a series of a temporal causal model (TCM) system, first showing its causes or its effects.
 */
public class TCMImpactDiagramInteractiveItem extends JsonInteractiveItem
{
    /** What the diagram shows first. */
    public enum InitialImpactDiagramState { EFFECTS, CAUSES }

    /**
     * The setter maps null to an empty string, so setAttribute is given a string.
     */
    protected String mInitialSeriesOfInterest = "";
    /**
     * Defaults to EFFECTS and is stored by its constant name.
     */
    protected InitialImpactDiagramState mInitialImpactDiagramState = InitialImpactDiagramState.EFFECTS;

    public TCMImpactDiagramInteractiveItem(String locale)
    {
        super(locale);
        setSubType(getClass().getSimpleName());
    }

    public String getInitialSeriesOfInterest()
    {
        return mInitialSeriesOfInterest;
    }

    public void setInitialSeriesOfInterest(String series)
    {
        mInitialSeriesOfInterest = series == null ? "" : series;
    }

    public InitialImpactDiagramState getInitialImpactDiagramState()
    {
        return mInitialImpactDiagramState;
    }

    public void setInitialImpactDiagramState(InitialImpactDiagramState state)
    {
        mInitialImpactDiagramState = state;
    }

    @Override
    public String getItemTypeString()
    {
        return "TCMImpactDiagramInteractive";
    }
    @Override
    public Element createXMLElement(Element parent, boolean isRenderedAsImage)
    {
        Element container = super.createXMLElement(parent, isRenderedAsImage);
        NodeList list = container == null ? null : container.getElementsByTagName("interactiveJSON");
        if (list != null && list.getLength() > 0)
        {
            Element json = (Element) list.item(0);
            json.setAttribute("seriesFullName", mInitialSeriesOfInterest);
            // EFFECTS gives "effects"; every other value gives "causes".
            json.setAttribute("initial", mInitialImpactDiagramState == InitialImpactDiagramState.EFFECTS ? "effects" : "causes");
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
            ds.process(mInitialSeriesOfInterest);
            // Stored as the constant's name, for example "CAUSES", so renaming a constant stops
            // valueOf below from reading stored documents.
            ds.process(mInitialImpactDiagramState.name());
        }
        else
        {
            InputDataStream ds = (InputDataStream) stream;
            mInitialSeriesOfInterest = ds.retrieveString();
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            mInitialImpactDiagramState = InitialImpactDiagramState.valueOf(ds.retrieveString());
        }
        return true;
    }
}
