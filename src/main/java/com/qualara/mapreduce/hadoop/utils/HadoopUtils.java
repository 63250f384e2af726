/*
 * Static helpers that bridge a Hadoop Configuration to the platform's user, file-system and
 * counter types. setupFileSystem fills the ServiceRegistrar: a FileSystemAuth when Kerberos is
 * configured, a NamedFileSystemProvider into which each provider listed in ae.named.file.systems
 * is registered, and the primary FileSystemProvider named by ae.primary.file.system. Providers are
 * created by reflection, and a failure to create one is logged rather than thrown.
 * fromDeprecatedCounters adapts old mapred counters to the newer mapreduce Counters type.
 */
package com.qualara.mapreduce.hadoop.utils;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.hdfs.auth.impl.HdfsAuth;
import com.qualara.ae.orchestrator.engine.impl.NamedFileSystemProviderImpl;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import java.lang.reflect.Constructor;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.Counters;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Some common utility methods.
 * 
 */
public class HadoopUtils {


    private static final Logger log = Logger.getLogger( HadoopUtils.class );
    /**
     * Make a user object using a given Configuration object.
     *
     * @param configuration
     * @return A user object.
     */
    public static User makeUser( Configuration configuration ) {
        // The consumer and user names are read straight from the ae.consumer and ae.user.name
        // keys.
        return new User(
                new Consumer( configuration.get( "ae.consumer" ) ),
                configuration.get( "ae.user.name" ) );
    }


    /**
     * Populate HDFS FileSystemAuth & All Named FileSystems provided in configuration.
     * @param configuration Configuration object
     */
    public static void setupFileSystem(Configuration configuration){
        ServiceRegistrar serviceRegistrar = ServiceRegistrar.get();
        if ( "kerberos".equals( configuration.get( "hadoop.security.authentication" ) ) ) {
            // HdfsAuth is registered only when no FileSystemAuth is present yet, so an existing
            // one is kept.
            if ( serviceRegistrar.getServiceOrNull( FileSystemAuth.class ) == null ) {
                serviceRegistrar.registerService( FileSystemAuth.class, new HdfsAuth() );
            }
        }
        // Registered before the loop, which looks this provider up again for every entry.
        serviceRegistrar.registerServiceIfMissing( NamedFileSystemProvider.class, new NamedFileSystemProviderImpl() );
        String[] providers = configuration.getStrings( "ae.named.file.systems" );
        FileSystemProvider fileSystemProvider = null;
        if ( providers != null ) {
            for ( String provider : providers ) {
                String[] split = provider.split( "@" );
                String providerName = split[ 0 ];
                String providerClass = split[ 1 ];
                try {
                    // Each named provider class needs a public constructor taking a Configuration;
                    // an entry that fails is logged and the remaining entries still load.
                    Constructor<?> constructor = Class.forName( providerClass ).getConstructor( Configuration.class );
                    fileSystemProvider = (FileSystemProvider) constructor.newInstance( configuration );
                    ( (NamedFileSystemProvider) serviceRegistrar.getService( NamedFileSystemProvider.class ) ).registerFileSystem( providerName, fileSystemProvider );
                    if ( log.isEnabledFor( Level.DEBUG ) ) {
                        log.debug( "Instantiated a named file system provider: "
                                + providerName + "->" + providerClass );
                    }
                } catch ( Exception e ) {
                    if ( log.isEnabledFor( Level.ERROR ) ) {
                        log.error( "Cannot instantiate a named file system provider: "
                                + providerName + "->" + providerClass, e );
                    }
                }
            }
        }
        String primaryProvider = configuration.get( "ae.primary.file.system" );
        try {
            // The primary provider is first built through its Configuration constructor; if that
            // throws, a no-argument constructor is tried next.
            Constructor<?> constructor = Class.forName( primaryProvider ).getConstructor( Configuration.class );
            fileSystemProvider = (FileSystemProvider) constructor.newInstance( configuration );
            if ( log.isEnabledFor( Level.DEBUG ) ) {
                log.debug( "Instantiated primary file system provider: "
                        + primaryProvider );
            }
            serviceRegistrar.registerServiceIfMissing( FileSystemProvider.class, fileSystemProvider );
        } catch ( Exception e ) {
            try {
                Constructor<?> constructor = Class.forName( primaryProvider ).getConstructor();
                fileSystemProvider = (FileSystemProvider) constructor.newInstance();
                if ( log.isEnabledFor( Level.DEBUG ) ) {
                    log.debug( "Instantiated primary file system provider: "
                            + primaryProvider );
                }
                serviceRegistrar.registerServiceIfMissing( FileSystemProvider.class, fileSystemProvider );
            } catch ( Exception ex ) {
                if ( log.isEnabledFor( Level.ERROR ) ) {
                    log.error( "Cannot instantiate primary file system provider: "
                            + primaryProvider, e );
                }
            }
        }
    }
    
    
    /**
     * Converts between deprecated and current counters
     * @param counters a Deprecated counters
     * @return Converted to Current counters
     */
    public static Counters fromDeprecatedCounters(
            final org.apache.hadoop.mapred.Counters counters ) {
        // Only findCounter is overridden: it looks the counter up in the wrapped mapred Counters
        // and returns the mapreduce counter underneath it. Other methods act on this new,
        // initially empty Counters object.
        return new Counters() {

            @Override
            public Counter findCounter( String group, String name ) {
                org.apache.hadoop.mapred.Counters.Counter counter = 
                        counters.findCounter( group, name );
                return counter.getUnderlyingCounter();
            }
        };
    }
}
