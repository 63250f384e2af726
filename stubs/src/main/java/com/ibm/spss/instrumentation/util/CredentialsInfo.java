// Stand-in for com.ibm.spss.instrumentation.util.CredentialsInfo (the maker's usage-data service: the signed-in user's credentials).
package com.ibm.spss.instrumentation.util;

public abstract class CredentialsInfo {

    public abstract String getFeatures();

    public abstract String getUniqueId();
}
