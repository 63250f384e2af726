package com.qualara.ac.output.xmldata.pmml.cluster;

public class Cluster {}
