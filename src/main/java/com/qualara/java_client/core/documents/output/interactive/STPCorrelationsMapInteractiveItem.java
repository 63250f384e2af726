package com.qualara.java_client.core.documents.output.interactive;


/**
 * The map of the correlations between locations of a spatio-temporal prediction (STP), with its series plot and table.
 */
public class STPCorrelationsMapInteractiveItem extends JsonInteractiveItem
{
    public STPCorrelationsMapInteractiveItem(String locale)
    {
        super(locale);
        // The subtype is the class's simple name, so renaming the class changes it.
        setSubType(getClass().getSimpleName());
    }

    @Override
    public String getItemTypeString()
    {
        return "STPCorrelationsMapInteractive";
    }
}
