package com.qualara.ac.outputdeprecated.common;

/**
 * The keys of the parameters an output handler passes to its extractors: the parsed documents,
 * the data model, the settings, the notifications and what the handler worked out of them.
 */
public enum ParametersType {
	PMML, STATXML, DATAMODEL, SETTINGS, NOTIFICATE, FIELDS, TRANSFORMATION, CLUSTERFIELDS, CLUSTERPROFILES
}
