package com.qualara.ac.stc.output;

/**
 * define the constant for this model.
 *
 */
public interface STCOutputConstants {
    //name of the settings feature
    public static final String Setting = "settings";
}
