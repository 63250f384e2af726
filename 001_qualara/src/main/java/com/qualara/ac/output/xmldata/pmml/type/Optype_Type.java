package com.qualara.ac.output.xmldata.pmml.type;

public enum Optype_Type {
	;
}
