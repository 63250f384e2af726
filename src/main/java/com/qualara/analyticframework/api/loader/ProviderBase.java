package com.qualara.analyticframework.api.loader;

import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorrunner.PluginProvider;
import com.qualara.utilities.classloading.ClassLoadingUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Base implementation for component providers that uses ConcurrentHashMap for
 * caching. Subclasses define how components and directors are loaded.
 */
public abstract class ProviderBase implements PluginProvider, AFRegistrar {
    /**
     * Static maps are shared by every provider instance and subclass in the class loader.
     */
    protected static final Logger log = Logger.getLogger(JarComponentProvider.class);
    protected static Map<String, AnalyticComponent> id2Class= new ConcurrentHashMap<String,AnalyticComponent>();
    protected static Map<String, ExecutionDirector> id2DirClass= new ConcurrentHashMap<String,ExecutionDirector>();
    
    
    /**
     * Loads component classes for the module into the cache.
     * @param moduleId - unique module ID
     */
    protected abstract void tryLoadComponents(String moduleId);
    /**
     * Loads director classes for the module into the cache.
     * Called in case getDirector can't resolve a director class.
     */
    protected abstract void tryLoadDirectors(String moduleId);
    
  
    /**
     * Returns a new instance of the cached component's class,
     * loading the module's components first if needed
     */
    @Override
    public AnalyticComponent getComponent(String moduleId,String componentId) {
		// Key is the plain join of both ids, so pairs like "ab"+"c" and "a"+"bc" map to the same
		// entry.
		String key=moduleId + componentId;
		AnalyticComponent ac = id2Class.get(key);
		if (ac!=null) {
			// The cached object serves only as a template; each call returns a new instance from
			// its class and class loader.
			Class<? extends AnalyticComponent> cls = ac.getClass();
			return ClassLoadingUtils.makeInstance(
					AnalyticComponent.class, 
					cls.getClassLoader(), 
					cls.getName());
		}
		
        // On a cache miss the whole module is loaded, then the lookup is retried once; null if the
        // id is still absent.
        tryLoadComponents(moduleId);
        if (id2Class.containsKey(key))
        	return getComponent(moduleId,componentId);
        else 
            return null;
	}
    
	/**
     * Returns a new instance of the cached director's class,
     * loading the module's directors first if needed
     */
    @Override
    public ExecutionDirector getDirector(String moduleId,String directorId) {
    	String key=moduleId + directorId;
		// Same cache and retry scheme as getComponent, using the director map.
		ExecutionDirector ac = id2DirClass.get(key);
		if (ac!=null) {
			Class<? extends ExecutionDirector> cls = ac.getClass();
            ExecutionDirector director=ClassLoadingUtils.makeInstance(
                    ExecutionDirector.class, 
                    cls.getClassLoader(), 
                    cls.getName());
			
			return director;
		}
		
        tryLoadDirectors(moduleId);
        if (id2DirClass.containsKey(key))
        	return getDirector(moduleId,directorId);
        else
            return null;
	}

    @Override
    public Iterable<AnalyticComponent> getDeployedComponents() {
        // Returns a live view of the shared cache, holding template instances rather than new
        // ones.
        return id2Class.values();
    }
    @Override
    public Iterable<ExecutionDirector> getDeployedDirectors() {
        return id2DirClass.values();
    }

  
    /**
     * Does nothing; cached entries stay until replaced by a later put with the same key.
     */
    @Override
    public void refresh() {
    }

	@Override
	public void addComponent(AnalyticComponent component) {
		// A component with an existing key replaces the earlier cached one.
		id2Class.put(
				component.getDescriptor().getModuleId() + component.getDescriptor().getComponentId(), 
				component);
	}

	@Override
	public void addDirector(ExecutionDirector director) {
		id2DirClass.put(
				director.getDescriptor().getModuleId() + director.getDescriptor().getDirectorId(), 
				director);
	}
}
