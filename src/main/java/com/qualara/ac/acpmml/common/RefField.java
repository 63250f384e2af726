/*
 * Stands under its own name for another Variable, which is attached later through setVar. The
 * constructor gives the base Variable a null second argument and an Unknown measure level.
 */
package com.qualara.ac.acpmml.common;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;

/**
 * RefField represents a reference to another Variable.
 * 
 */
public class RefField extends Variable {
    /**
     * Stays null until setVar is called.
     */
    private Variable var;

    public RefField(String name) {
        super(name, null, MeasureLevel.Unknown);
    }
    
    public Variable getVar() {
        return var;
    }
    
    public void setVar(Variable var) {
        this.var = var;
    }

}
