package com.qualara.vizimager.iocv;

/**
 * What an output conversion takes: the print format, the value labels (may be null) and the
 * value.
 */
public class IOutputConverterSpec {

    private IFormat fFormat;
    private Object fLabels;
    private double fValue;

    /**
     * Labels are stored as given; IOConverter reads only the format and the value.
     */
    public IOutputConverterSpec(IFormat format, Object labels, double value) {
	fFormat = format;
	fLabels = labels;
	fValue = value;
    }

    public IFormat getFormat() {
	return fFormat;
    }

    public Object getLabels() {
	return fLabels;
    }

    public double getValue() {
	return fValue;
    }

}
