package com.qualara.pes.ui.dialog.prompt;

import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.locale.UILocale;

/**
 * A representation of a default/selection value for a parameter.  Used to represent selection values for a parameter that have
 * a label that differs from the underlying value.
 */
public class Value 
{
   private String name;
   private Object value;
   /**
    * Shared entry meaning "no value": it shows the localized "none" label and holds a null value.
    */
   public static final Object NULL = new Value( UILocale.getLabel( UIInternationalization.PROMPT_NONE ), null );
    
    public Value( String name, Object value ) 
    {
        this.name = name;
        this.value = value;
    }

    public Object getValue() 
    {
        return value;
    }

    /**
     * Controls such as combo boxes show this label rather than the underlying value.
     */
    public String toString() 
    {
        return name;
    }
}
