package com.qualara.shared.export;

/**
 * Adds no options of its own; the TIFF export settings come from GraphExportOptions.
 */
public class TIFFGraphExportOptions extends GraphExportOptions
{

    /**
    *    Creates a new instance of a TIFFGraphExportOptions.
    *    <p>
    *    Automatically calls setDefaults on the newly creates instance.
    *    
    *    @see #setDefaults
    */
    public TIFFGraphExportOptions()
    {
        this.setGraphType(ExportGraphicType.TIF);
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
