package com.qualara.ac.output.xmldata.pmml.modelexplanation;

public class ConfusionMatrix {}
