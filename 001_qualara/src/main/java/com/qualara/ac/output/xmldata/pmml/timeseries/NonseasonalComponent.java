package com.qualara.ac.output.xmldata.pmml.timeseries;

public class NonseasonalComponent {}
