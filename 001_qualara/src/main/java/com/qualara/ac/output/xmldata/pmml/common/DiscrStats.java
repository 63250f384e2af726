package com.qualara.ac.output.xmldata.pmml.common;

public class DiscrStats {}
