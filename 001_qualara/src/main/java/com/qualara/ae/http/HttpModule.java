package com.qualara.ae.http;

import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;

public class HttpModule implements Module {

    /**
     * Starts the session manager when the module boots.
     */
    public void boot() {
        SessionManager.get().start();
    }

    public ModuleDescriptor getModuleDescriptor() {
        // Each call builds a new descriptor whose values are all fixed constants.
        return new ModuleDescriptor(){
            public String getModuleName() {
                return "http";
            }
            
            public String getVendor() {
                return "IBM";
            }
            
            public String getVersion() {
                return "3.2.3.0";
            }
            
            public String getBuild() {
                return "4";
            }
            
            public String getCopyright() {
                return "(c) Copyright IBM Corp. 2011, 2012";
            }
        };
    }
}
