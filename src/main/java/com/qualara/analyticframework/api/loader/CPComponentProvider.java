/*
 * Fills the shared caches of ProviderBase with every analytic component and execution director
 * that classes on the classpath declare through the AF-Component-Class and AF-Director-Class
 * attributes. The moduleId argument is not used, so a lookup miss for one module loads every
 * module found.
 */
package com.qualara.analyticframework.api.loader;

import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.utilities.classloading.ClassLoadingUtils;

/**
 * Classpath component provider. Loads components out of *full* classpath
 */
public class CPComponentProvider extends ProviderBase  {

    @Override
    protected void tryLoadComponents(String moduleId) {
        // Components are found through the current thread's context class loader, while directors
        // use this class's own loader.
        Iterable<AnalyticComponent> components = 
                ClassLoadingUtils.loadClasses( 
                        "AF-Component-Class",
                        AnalyticComponent.class, 
                        Thread.currentThread().getContextClassLoader());
        for (AnalyticComponent c : components) {
            ComponentDescriptor desc = c.getDescriptor();
            // Keys join module id and component id with no separator; a later class with the same
            // key replaces the earlier one.
            id2Class.put(desc.getModuleId() + desc.getComponentId(), c);
        }        
    }

    @Override
    protected void tryLoadDirectors(String moduleId) {
        Iterable<ExecutionDirector> directors = 
                ClassLoadingUtils.loadClasses( 
                        "AF-Director-Class",
                        ExecutionDirector.class,
                        getClass().getClassLoader());
        for (ExecutionDirector dir : directors) {
            DirectorDescriptor desc = dir.getDescriptor();
            id2DirClass.put(desc.getModuleId() + desc.getDirectorId(), dir);
        }        
    }
    
   
}
