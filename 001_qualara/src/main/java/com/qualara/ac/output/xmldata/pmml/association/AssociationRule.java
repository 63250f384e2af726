package com.qualara.ac.output.xmldata.pmml.association;

public class AssociationRule {}
