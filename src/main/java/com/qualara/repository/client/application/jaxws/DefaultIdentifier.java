/*
 * Identifies a repository resource by its resource path, with an optional version marker and
 * label, and holds a matching IdentificationSpecifier for server calls. It can be built from a URI
 * whose fragment carries the marker or label, or from a path string with an optional version.
 * Equality compares the specifiers: the path value, version and showexpired flag.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.Version;

import java.net.URI;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
class DefaultIdentifier implements RepositoryIdentifier {

    private final String id; // This is the Resource Path
    private String version = ""; // This is the Version Marker
    private String label = ""; // This will be the Version Label
	private IdentificationSpecifier identificationSpecifier;

    /**
     * Takes the path from the URI and reads the fragment by prefix: "m." gives a version marker
     * and "l." gives a label. Example: path "/a/b" with fragment "m.3" gives version "3" and label
     * "". Any other fragment leaves both empty.
     */
    public DefaultIdentifier(URI uri) {
        id = uri.getPath();
        final String fragment = uri.getFragment();
        
        //strip off label or version prefixes
        version = fragment!=null && fragment.startsWith("m.") ? fragment.substring(2) : "";        
        label = fragment!=null && fragment.startsWith("l.") ? fragment.substring(2) : "";
        identificationSpecifier = Repository.getIdentificationSpecifier(uri);
    }

    public DefaultIdentifier(String id) {
        this(id, "", HierarchyType.FOLDER);
    }
    
    public DefaultIdentifier(String id, HierarchyType hierarchyType) {
        this(id, "", hierarchyType);
	}    

    public DefaultIdentifier(String id, String version) {
        this(id, version, HierarchyType.FOLDER);
    }    

    /**
     * A null version is stored as "", so toString and hashCode never see null.
     */
    protected DefaultIdentifier(String id, String version, HierarchyType hierarchyType) {
    	this.id = id;
    	this.version = version!=null? version : "";  	
    	this.identificationSpecifier = createIdentificationSpecifier(id, version, "", hierarchyType); 
    }
    
    /**
     * Adds a Version element only for a non-empty marker, so an unversioned ID has a null version
     * in its specifier.
     */
    private static IdentificationSpecifier createIdentificationSpecifier(String id, String version, String label, HierarchyType hierarchyType) {
    	version = version!=null? version : "";

    	IdentificationSpecifier identificationSpecifier = new IdentificationSpecifier();
    	
    	// Resource Path
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(id);
        resourcePath.setHierarchyType(hierarchyType);
        identificationSpecifier.setIdentifier(resourcePath);

         // Version Marker
        if ( version.length() > 0 )
        {
	        Version ver = new Version();
	        ver.setMarker( version );
	        identificationSpecifier.setVersion( ver );
        }
        
        return identificationSpecifier;
    }
    
    @Override
    public String toString() {
        // Path and version are joined with no separator, e.g. "/a/b" and "3" give "/a/b3".
        String idString = id + version; 
        return idString;
    }
    
    @Override
    public boolean equals(Object object){
        if(object instanceof DefaultIdentifier){
        	DefaultIdentifier other = (DefaultIdentifier)object;
        	return identifierSpecifiersEqual( this.getIdentifierSpecifier(), other.getIdentifierSpecifier() );
        }
        else return false;
    }
    
    @Override
    public int hashCode(){
        return toString().hashCode();
    }

    
    public String getIdentifier() {
		return id;
	}

	public String getVersion() {
		return version;
	}	    

	public String getLabel() {
		return label;
	}

	public IdentificationSpecifier getIdentifierSpecifier() {
		return identificationSpecifier;
	}
    
    /**
     * Equal only if the path values match, both versions are null or equal by Version.equals, and
     * the showexpired flags agree. The hierarchy type is not compared, so the same path tagged
     * FOLDER and another type counts as equal.
     */
    private boolean identifierSpecifiersEqual(IdentificationSpecifier is1, IdentificationSpecifier is2)
    {    
		boolean result = is1.getIdentifier().getValue().equals( is2.getIdentifier().getValue() );
		
		if ( (is1.getVersion()==null) && (is2.getVersion()==null)) {
			//both versions are null, do nothing
		} else if ((is1.getVersion()!=null) && (is2.getVersion()!=null) && is1.getVersion().equals( is2.getVersion() ) ) {
			//both are equal, do nothing
		} else {
			result = false;
		}

		if (result) {
			result = is1.isShowexpired() == is2.isShowexpired(); 
		}
		return result;
    }
}
