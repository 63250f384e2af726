package com.qualara.ac.output.xmldata.pmml.dictionary;

public class DerivedField {}
