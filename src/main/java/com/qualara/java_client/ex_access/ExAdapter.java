package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.ExAppMgr;

import java.util.Locale;

public abstract class ExAdapter {

    protected ExAppMgr mAppMgr;
    
    public ExAdapter() {
	
        // Some launchers leave the thread with no context class loader; fall back to the system
        // loader so later resource and class lookups through it do not get null.
        if (Thread.currentThread().getContextClassLoader() == null)
        {
            Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
        }

        mAppMgr = new ExAppMgr();
        
        
        //	The current default Locale is considered the "System" locale
        //	and is stored in ComponentState before the default is
        //	replaced with the NLV locale.
        
        ComponentState.setSystemLocale(Locale.getDefault());
        // The system locale must be saved before this line, since afterwards Locale.getDefault()
        // returns the NLV locale.
        Locale.setDefault(VersionInfo.getNLVLocale());
        
        //	Make sure the common deployment home directory is known.
        
        String commonDeploymentHome = System.getProperty("common_deployment.home");
        // An empty value counts as unset, so a blank -D flag still gets the common file path.
        if (commonDeploymentHome == null || commonDeploymentHome.length() == 0)
        {
            System.setProperty("common_deployment.home",ExJarSet.getCommonFilePath() );
        }
        
        
        
    }
}
