package com.qualara.ac.complexSampling.common;

/**
 * <p>Descriptor Class</p>
 * <p/>
 * <p>Descriptive strings used in templates for version, vendor, module_id and can be used whenever
 * we need these informations (usually error or log messages).</p>
 */
public abstract class ComplexSamplingDescriptor {

    // The version of the module
    public static final String VERSION = "1.0.0.0";
    // The Vendor name of the module
    public static final String VENDOR = "IBM";
    // The Copyright of the module
    public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2013";
    // The Module Id
    public static final String MODULE_ID = "complexSampling";
}
