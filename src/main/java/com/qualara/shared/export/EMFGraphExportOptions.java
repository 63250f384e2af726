package com.qualara.shared.export;

/**
 * Adds no options of its own; the EMF export settings come from GraphExportOptions.
 */
public class EMFGraphExportOptions extends GraphExportOptions
{

    /**
    *    Creates a new instance of a EMFGraphExportOptions.
    *    <p>
    *    Automatically calls setDefaults on the newly creates instance.
    *    
    *    @see #setDefaults
    */
    public EMFGraphExportOptions()
    {
        // The type is set here, not in setDefaults, so resetting the defaults keeps the graph
        // type.
        this.setGraphType(ExportGraphicType.EMF);
        setDefaults();
    }
    
    /**
     *     Set whatever Class specific defaults over the set of defaults from the 
     *     superclasses
     */
    public void setDefaults()
    {
    }
}
