package com.qualara.shared.export;

/**
 * Adds no options of its own; the PNG export settings come from GraphExportOptions.
 */
public class PNGGraphExportOptions extends GraphExportOptions
{

    /**
    *    Creates a new instance of a PNGGraphExportOptions.
    *    <p>
    *    Automatically calls setDefaults on the newly creates instance.
    *    
    *    @see #setDefaults
    */
    public PNGGraphExportOptions()
    {
        this.setGraphType(ExportGraphicType.PNG);
        // setDefaults runs after the graph type is set, so any defaults it sets can rely on the
        // type already being PNG.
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
