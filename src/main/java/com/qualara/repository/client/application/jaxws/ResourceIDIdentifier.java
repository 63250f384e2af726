/*
 * Identifies a repository object by resource id. The identification specifier is built either from
 * a URI through Repository or directly from an id and an optional version marker.
 * getIdentifierSpecifier returns that stored specifier unchanged.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourceID;
import com.qualara.repository.schema.jaxb.Version;

import java.net.URI;

/**
 * Identifies a repository object by its resource id.
 * 
 */
@Copyright("")
class ResourceIDIdentifier extends DefaultIdentifier {

    private IdentificationSpecifier identificationSpecifier;

    public ResourceIDIdentifier(URI uri) {
        super(uri);
        // build the identification specifier from the uri.
        identificationSpecifier = Repository.getIdentificationSpecifier(uri);
    }

    public ResourceIDIdentifier(String id) {
        // An empty version gives a specifier with no Version element.
        this(id, "");
    }

    public ResourceIDIdentifier(String id, String version) {
        super(id, version);
        this.identificationSpecifier = createIdentificationSpecifier(id, version);
    }

    private static IdentificationSpecifier createIdentificationSpecifier(String id, String version) {

        // Null and empty versions are treated alike. For example, ("abc", "") yields only a
        // ResourceID, while ("abc", "3") adds a Version whose marker is "3".
        if (version == null) {
            version = "";
        }

        IdentificationSpecifier identificationSpecifier = new IdentificationSpecifier();
        ResourceID resourceID = new ResourceID();
        resourceID.setValue(id);

        identificationSpecifier.setIdentifier(resourceID);

        if (version.length() > 0) {
            Version schemaVersion = new Version();
            schemaVersion.setMarker(version);
            identificationSpecifier.setVersion(schemaVersion);
        }

        return identificationSpecifier;
    }

    @Override
    public IdentificationSpecifier getIdentifierSpecifier() {
        return this.identificationSpecifier;
    }
}
