package com.qualara.ac.pyspark;

/**
 * Parameter and property ids shared by the directors and the ASL functions. The strings must match
 * the keys callers send.
 */
public interface Constants {

    /**
    * Id of the script parameter
    */
    String SCRIPT = "script";

    /**
    * Id of the data model script parameter
    */
    String DATAMODELSCRIPT = "dataModelScript";

    /**
     * Id of the compute data model only parameter
     */
    String COMPUTEDATAMODELONLY = "computeDataModelOnly";


    /**
     * Id of the stdoutDestinations parameter
     */
    String STDOUTDESTINATIONS = "stdoutDestinations";

    /**
     * Id of the stderrDestinations parameter
     */
    String STDERRDESTINATIONS = "stderrDestinations";

    /**
     * Id of the isFile parameter
     */
    String ISFILE = "isFile";

    /**
    * Id of the messages property
    */
    String MESSAGES = "messages";

    /**
     * Name of the container that applymodel must read from and buildmodel must write to.
     */
    String MODEL = "model";

}
