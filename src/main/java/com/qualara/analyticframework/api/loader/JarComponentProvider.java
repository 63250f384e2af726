package com.qualara.analyticframework.api.loader;

import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.classloading.dynamicclassloader.DynamicClassLoader;
import com.qualara.utilities.classloading.dynamicclassloader.loaders.folder.FolderLoader;

import java.io.File;

/**
 * Component Provider implementation that loads class by MODULE ID. Meaning if two
 * modules have same-named java classes inside them they will not be overshadowed
 * one with another. Because different DynamicClassLoader instances will be used
 * to separate class loading between different modules. 
 * Module Id + folder name (from constructor) will be used to find class loader for modules. 
 */
public class JarComponentProvider extends ProviderBase {
    
    
    /**
     * Root folder; each module's jars sit in a subfolder named by module id.
     */
    private String folder;
    
    public JarComponentProvider(String folder) {
        this.folder=folder;
    }

    public String getFolder() {
        return folder;
    }

    /**
     * Loads the module's components by fully qualified class name. 
     * Class names are determined by AF-Component-Class attribute in module jar file 
     * The classes are found using dynamic class loader for specified module
     * and cached.
     */
    @Override
    protected void tryLoadComponents(String moduleId) 
    {
        // A new loader is built on each call, so classes from separate loads of a module are not
        // shared.
        ClassLoader dcl = getClassLoaderForModuleId(moduleId);
        Iterable<AnalyticComponent> components = ClassLoadingUtils.loadClasses( 
        				"AF-Component-Class",
    					AnalyticComponent.class,
    					dcl);
    	
        for (AnalyticComponent c : components) {
        	ComponentDescriptor desc = c.getDescriptor();
        	// Key is module id and component id joined without a separator, as in
        	// ProviderBase.getComponent.
        	id2Class.put(desc.getModuleId() + desc.getComponentId(), c);
        }
    }

    @Override
    protected void tryLoadDirectors(String moduleId) {
    	ClassLoader dcl = getClassLoaderForModuleId(moduleId);
        Iterable<ExecutionDirector> directors = ClassLoadingUtils.loadClasses("AF-Director-Class", ExecutionDirector.class, dcl);
        for (ExecutionDirector dir : directors) {
            DirectorDescriptor desc = dir.getDescriptor();
            id2DirClass.put(desc.getModuleId() + desc.getDirectorId(), dir);
        }
    }

    /**
     * Finds Module-specific class loader for given module id. Basically 
     * finds folder in which module jar is stored and delegates to FolderLoader.
     * Parent class loader of the DynamicClassLoader is this class's class loader
     */
    public ClassLoader getClassLoaderForModuleId(String moduleId) {
        // Example: folder "plugins" and module "m1" give the absolute path of plugins followed by
        // "/m1".
        FolderLoader folderLoader = new FolderLoader(new File(folder).getAbsolutePath() + "/" + moduleId);
        return new DynamicClassLoader(
        		JarComponentProvider.class.getClassLoader(), 
        		folderLoader);
    }
    
 
   
}
