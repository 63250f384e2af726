package com.qualara.ac.output.xmldata.pmml;

public class PMML {}
