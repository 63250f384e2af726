package com.qualara.shared.export;

/**
 * Adds no options of its own, and all SVG export settings come from GraphExportOptions.
 */
public class SVGGraphExportOptions extends GraphExportOptions
{

    /**
    *    Creates a new instance of a SVGGraphExportOptions.
    *    <p>
    *    Automatically calls setDefaults on the newly creates instance.
    *    
    *    @see #setDefaults
    */
    public SVGGraphExportOptions()
    {
        // The graph type is set before setDefaults, so an override of setDefaults can already see
        // SVG as the type.
        this.setGraphType(ExportGraphicType.SVG);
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
