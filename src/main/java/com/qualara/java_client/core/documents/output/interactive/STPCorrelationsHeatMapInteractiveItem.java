package com.qualara.java_client.core.documents.output.interactive;


/**
 * The heat map of the correlations between locations of a spatio-temporal prediction (STP).
 */
public class STPCorrelationsHeatMapInteractiveItem extends JsonInteractiveItem
{
    public STPCorrelationsHeatMapInteractiveItem(String locale)
    {
        super(locale);
        // The subtype is the class's simple name, so renaming the class changes it.
        setSubType(getClass().getSimpleName());
    }

    @Override
    public String getItemTypeString()
    {
        return "STPCorrelationsHeatMapInteractive";
    }
}
