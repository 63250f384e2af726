package com.qualara.ac.output.xmldata.pmml.tree;

public class Target {}
