package com.qualara.ac.output.xmldata.pmml.generalregression;

public class GeneralRegressionModel {}
