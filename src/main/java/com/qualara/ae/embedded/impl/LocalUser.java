/*
 * Defines one shared admin user for local embedded use, built from a fixed consumer and a root
 * folder read from configuration.
 */
package com.qualara.ae.embedded.impl;

import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;

public class LocalUser extends User {

    /**
     * The single instance; the private constructor means no other LocalUser can be created.
     */
    public static final LocalUser USER = new LocalUser();

    /*
     * Think of the Consumer values as the default values for a User
     */
    private LocalUser() {
        super(new Consumer.Builder()
                .setName("ibm")
                .setConsumerId(0L)
                .build(), "local");
        // The root path comes from the "root.folder.path" configuration key and is made absolute
        // once, when USER is first initialised.
        this.rootPath = (new Path(Config.getString("root.folder.path"))).asAbsolute();
        // Grants the default admin permission set to this user.
        this.perms = Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS);
    }
}
