package com.qualara.shared.export;

/**
 * Adds no options of its own; the BMP export settings come from GraphExportOptions.
 */
public class BMPGraphExportOptions extends GraphExportOptions
{

    /**
    *    Creates a new instance of a BMPGraphExportOptions.
    *    <p>
    *    Automatically calls setDefaults on the newly creates instance.
    *    
    *    @see #setDefaults
    */
    public BMPGraphExportOptions()
    {
        // The type is set here, not in setDefaults, so resetting the defaults keeps the graph
        // type.
        this.setGraphType(ExportGraphicType.BMP);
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
