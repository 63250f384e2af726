/*
 * Integer result codes for production job requests to the server, one distinct value per outcome,
 * numbered 0 through 7.
 */
package com.qualara.java_client.core.documents.production;

/**
 * The results of the production job requests to the server.
 */
public class ProductionJobErrorCodes
{
    /**
     * Zero is the only success value; every other code here is positive and names one failure.
     */
    public static final int PRODUCTIONJOB_NOERROR = 0;
    public static final int CONNECT_FAILED_ERROR = 1;
    public static final int CANCEL_PRODUCTIONJOB_ERROR = 2;
    public static final int DELETE_PRODUCTIONJOB_ERROR = 3;
    public static final int OUTPUTFILE_NOTFOUND_ERROR = 4;
    public static final int PRODUCTIONJOBDIR_NOTFOUND_ERROR = 5;
    public static final int PRODUCTIONJOBFILE_NOTFOUND_ERROR = 6;
    public static final int PRODUCTIONJOBSYNTAX_NOTFOUND_ERROR = 7;
}
