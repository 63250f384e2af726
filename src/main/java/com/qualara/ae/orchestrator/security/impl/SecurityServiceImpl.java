/*
 * Turns a user into one carrying permissions and an active consumer, using the consumer's
 * persistent store and the admin.username setting. secure runs three store transactions in order.
 * The first confirms the user's consumer is ACTIVE; the second demotes every other principal
 * holding ADMIN and strips the configured admin's other roles; the third computes permissions, and
 * the user is rejected if they are empty. Computing permissions merges group and user permissions
 * and roles, and may create principals and the ADMIN role. When no StoreProvider service is
 * registered, the user's own consumer is used unchecked, admin adjustment is skipped and
 * permissions come back as Permissions.empty().
 */
package com.qualara.ae.orchestrator.security.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.RolesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.ConsumerStatus;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.Role;
import com.qualara.ae.security.SecurityService;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.HashSet;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SecurityServiceImpl implements SecurityService {

    /**
     * Role names are checked case-insensitively by roleInList, getRoleByName and
     * cleanNewAdminRoles, and are passed as-is to the roles store.
     */
    protected static final String AS_ADMIN_ROLE = "ADMIN";
    protected static final String AS_USER_ROLE = "User";

    private static final Logger log = LogManager.getLogger(SecurityServiceImpl.class);

    @Override
    public User secure(final User user) {
        StoreProvider storeProviderService = ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
        // Without a registered provider, store stays null, and each helper below treats null as
        // running without persistence.
        StoreProvider store = storeProviderService == null ? null : storeProviderService.createForConsumer(user.getConsumer());
        Consumer activeTenant = getActiveTenant(user, store);
        // A null tenant covers both a consumer missing from the store and one that is not ACTIVE;
        // both are reported as a temporarily unavailable service, not as unauthorized.
        if (activeTenant == null) {
            throw new LocException(ApplicationCode.SECURITY_SERVICE_TEMPORARILY_UNAVAILABLE);
        }

        // Admin roles are adjusted before permissions are read, so the configured admin's roles
        // are already reduced to ADMIN when computed; the Boolean result is ignored.
        adjustAdmin(store);
        Permissions permissions = getUserPermissions(user, store);

        if (permissions.isEmpty()) {
            throw new UnauthorizedException();
        }

        // The consumer attached is the one read from the store, which replaces the one the caller
        // supplied.
        return user.withPermissions(permissions).withConsumer(activeTenant);
    }

    /**
     * Demotion runs before cleanup inside one transaction; the result is false only when there is
     * no store.
     */
    private Boolean adjustAdmin(StoreProvider store) {
        if (store == null) {
            return false;
        }
        Transaction<Boolean> tx = store.getTransaction();
        return tx.run(new TxScope<Boolean>() {
            @Override
            public Boolean wrap(Store storage) {
                degradeOriginalAdmin(storage);
                cleanNewAdminRoles(storage);
                return true;
            }
        });
    }


    @Override
    public Permissions getUserPermissions(User user) {
        StoreProvider storeProviderService = ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
        StoreProvider store = storeProviderService == null ? null : storeProviderService.createForConsumer(user.getConsumer());
        return getUserPermissions(user, store);
    }


    /**
     * Steps run in this order inside one transaction: make sure the configured admin has a
     * principal, gather group permissions while pruning unknown groups, and read the user's own
     * permissions. It then either gives the admin the ADMIN role and default admin permissions, or
     * adds group permissions, group roles and user roles. Groups are matched by name against
     * principals of group type.
     */
    protected Permissions getUserPermissions(final User user, StoreProvider store) {
        final String userId = user.getName();
        if (store == null) {
            return Permissions.empty();
        }
        Transaction<Permissions> tx = store.getTransaction();
        return tx.run(new TxScope<Permissions>() {
            @Override
            public Permissions wrap(Store storage) {
                String adminName = getAdminUsername();
                PrincipalsStore pStore = storage.getPrincipalStore();
                Principal principal = pStore.getPrincipal(userId);
                boolean hasPrincipal = principal != null && principal.isUser();
                // Only the configured admin gets a principal created on first sight.
                // PRINCIPAL_ALREADY_EXISTS is tolerated, and hasPrincipal is then forced true so
                // its permissions are read.
                if (!hasPrincipal && userId.equals(adminName)) {
                    principal = new Principal(userId, Principal.Type.USER);
                    final Principal cPrincipal = principal;
                    new ErrorIgnoreClosure() {
                        @Override
                        protected void doIgnore() throws PersistenceException {
                            pStore.createPrincipal(cPrincipal);
                        }
                    }.run(ApplicationCode.PRINCIPAL_ALREADY_EXISTS);
                    hasPrincipal = true;
                }
                Permissions aeGroupPerms = Permissions.empty();
                HashSet<Group> purgeList = new HashSet<>();
                // Unknown groups are only collected here and removed after this loop, so the
                // collection returned by getGroups is not changed while it is being iterated.
                Collection<Group> currentGroups = user.getGroups();
                for (Group group: currentGroups) {
                    Principal dbGroup = pStore.getPrincipal(group.getName());
                    // A name absent from the store is queued for removal; a name that exists but
                    // is not a group principal is kept yet adds nothing.
                    if (dbGroup == null) {
                        purgeList.add(group);
                        continue;
                    }
                    if (dbGroup.isGroup()) {
                        // Permissions accumulate across groups, e.g. g1 granting read and g2
                        // granting write give aeGroupPerms holding both.
                        aeGroupPerms = Permissions.of(aeGroupPerms, pStore.getPrincipalPermissions(dbGroup));
                    }
                }
                // Drop the user's groups that are unknown to the store
                for (Group g : purgeList) {
                    currentGroups.remove(g);
                }

                Permissions per = hasPrincipal ? pStore.getPrincipalPermissions(principal) : Permissions.empty();
                // The admin branch ignores group permissions and group roles: the admin gets the
                // default admin permissions merged with its stored permissions.
                if (userId.equals(adminName)) {
                    RolesStore rStore = storage.getRolesStore();
                    Role adminRole = rStore.getRolesByName(AS_ADMIN_ROLE);
                    // When the ADMIN role is missing, it is created, given each default admin
                    // permission, and read back so adminRole refers to the stored role; an already
                    // existing role is tolerated.
                    if (adminRole == null) {
                        Permission[] adminPerms = PermissionsDef.DEFAULT_ADMIN_PERMISSIONS;
                        new ErrorIgnoreClosure() {
                            @Override
                            protected void doIgnore() throws PersistenceException {
                                rStore.createRole(new Role(AS_ADMIN_ROLE));
                            }
                        }.run(ApplicationCode.SECURITY_ROLE_ALREADY_EXISTS);
                        for (Permission p : adminPerms) {
                            rStore.addPermission(AS_ADMIN_ROLE, p);
                        }
                        adminRole = rStore.getRolesByName(AS_ADMIN_ROLE);
                    }
                    // The roleInList check keeps the ADMIN role from being assigned twice.
                    if (!roleInList(AS_ADMIN_ROLE, pStore.getPrincipalRoles(principal))) {
                        pStore.addPrincipalRole(principal, adminRole, true);
                    }
                    // The code defaults are granted even if the stored ADMIN role holds fewer
                    // permissions.
                    Permissions adminPerms = Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS);
                    per = Permissions.of(adminPerms, per);

                } else {
                    if (!aeGroupPerms.isEmpty()) {
                        per = Permissions.of(aeGroupPerms, per);
                    }
                    // Add the roles assigned to the user's groups
                    for (Group group: currentGroups) {
                        Principal dbGroup = pStore.getPrincipal(group.getName());
                        // Groups are read from the store again here; the first loop already
                        // dropped unknown names from currentGroups.
                        if (dbGroup != null && dbGroup.isGroup()) {
                            Collection<Role> grpRoles = pStore.getPrincipalRoles(dbGroup);
                            if (!grpRoles.isEmpty()) {
                                per = per.withRoles(grpRoles.toArray(new Role[grpRoles.size()]));
                            }
                        }
                    }
                    if (hasPrincipal) {
                        Collection<Role> roles = pStore.getPrincipalRoles(principal);
                        if (!roles.isEmpty()) {
                            per = per.withRoles(roles.toArray(new Role[roles.size()]));
                        }
                    } else if (per != null && per.impliesAny(Permissions.of(new Permission[]{PermissionsDef.MANAGE_DATASOURCE, PermissionsDef.MANAGE_PROJECT, PermissionsDef.MANAGE_ANY_DATASOURCE, PermissionsDef.MANAGE_ANY_PROJECT}))) {
                        if (log.isEnabled(Level.WARN)) {
                            log.warn("The user is not in DB but it inherits permissions: " + per);
                        }
                        principal = new Principal(userId, Principal.Type.USER);
                        final Principal cPrincipal = principal;
                        new ErrorIgnoreClosure() {
                            @Override
                            protected void doIgnore() throws PersistenceException {
                                pStore.createPrincipal(cPrincipal);
                            }
                        }.run(ApplicationCode.PRINCIPAL_ALREADY_EXISTS);
                        hasPrincipal = true;
                    }
                }
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("user " + user + " all permissions:" + per);
                }
                return per;
            }
        });
    }

    /**
     * Reduces the configured admin's roles to ADMIN, in any letter case, by removing every other
     * role; nothing happens when the admin has no user principal.
     */
    private void cleanNewAdminRoles(Store storage) {
        PrincipalsStore pStore = storage.getPrincipalStore();
        String curAdminName = getAdminUsername();
        Principal principal = pStore.getPrincipal(curAdminName);
        if (principal != null && principal.isUser()) {
            Collection<Role> roles = pStore.getPrincipalRoles(principal);
            for (Role role : roles) {
                if (!role.getName().equalsIgnoreCase(AS_ADMIN_ROLE)) {
                    pStore.removePrincipalRole(principal, role);
                }
            }
        }
    }

    /**
     * For each principal of the consumer, other than the configured admin, that holds ADMIN:
     * removes ADMIN and makes sure it has the User role, creating that role with the default user
     * permissions if the store lacks it. Names are compared with the admin case-sensitively, role
     * names case-insensitively. Example: with admin.username alice, bob holding ADMIN and User
     * keeps only User, and carol holding only ADMIN ends with User.
     */
    private void degradeOriginalAdmin(Store storage) {
        PrincipalsStore pStore = storage.getPrincipalStore();
        String curAdminName = getAdminUsername();
        for (Principal principal : pStore.getConsumerPrincipals()) {
            Collection<Role> principalRoles = pStore.getPrincipalRoles(principal);
            if (roleInList(AS_ADMIN_ROLE, principalRoles) && !principal.getName().equals(curAdminName)) {
                Role principalAdminRole = getRoleByName(AS_ADMIN_ROLE, principalRoles);
                Role principalUserRole = getRoleByName(AS_USER_ROLE, principalRoles);
                pStore.removePrincipalRole(principal, principalAdminRole);
                if (principalUserRole == null) {
                    RolesStore rStore = storage.getRolesStore();
                    Role userRole = rStore.getRolesByName(AS_USER_ROLE);
                    if (userRole == null) {
                        Permission[] userPerms = PermissionsDef.DEFAULT_USER_PERMISSIONS;
                        new ErrorIgnoreClosure() {
                            @Override
                            protected void doIgnore() throws PersistenceException {
                                rStore.createRole(new Role(AS_USER_ROLE));
                            }
                        }.run(ApplicationCode.SECURITY_ROLE_ALREADY_EXISTS);
                        for (Permission p : userPerms) {
                            rStore.addPermission(AS_USER_ROLE, p);
                        }
                        userRole = rStore.getRolesByName(AS_USER_ROLE);
                    }
                    pStore.addPrincipalRole(principal, userRole, true);
                }
            }
        }
    }

    private String getAdminUsername() {
        return Config.getString("admin.username");
    }

    /**
     * Case-insensitive, so admin, Admin and ADMIN all match.
     */
    private boolean roleInList(String roleName, Collection<Role> principalRoles) {
        for (Role role : principalRoles) {
            if (role.getName().equalsIgnoreCase(roleName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first case-insensitive match, or null when none matches.
     */
    private Role getRoleByName(String roleName, Collection<Role> principalRoles) {
        Role retRole = null;
        for (Role role : principalRoles) {
            if (role.getName().equalsIgnoreCase(roleName)) {
                retRole = role;
                break;
            }
        }
        return retRole;
    }



    /**
     * Without a store, the caller's consumer is returned unchecked. Otherwise the consumer is read
     * again by name and returned only when its status equals ACTIVE, else null.
     */
    private Consumer getActiveTenant(final User user, StoreProvider store) {

        if (store == null) {
            return user.getConsumer();
        }

        Transaction<Consumer> tx = store.getTransaction();
        return tx.run(new TxScope<Consumer>() {
            @Override
            public Consumer wrap(Store storage) {
                ConsumersStore consumerStore = storage.getConsumersStore();
                Consumer consumer = consumerStore.getConsumer(user.getConsumer().getName());
                if (consumer != null) {
                    if (consumer.getStatus().equals(ConsumerStatus.ACTIVE)) {
                        return consumer;
                    }
                    return null;
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Runs one persistence action and swallows a PersistenceException only when its localized
     * message equals one of the given codes, logging a warning. Any other PersistenceException, or
     * any one at all when no codes are given, is rethrown.
     */
    protected abstract class ErrorIgnoreClosure {
        protected abstract void doIgnore() throws PersistenceException;

        public void run(ApplicationCode... codes) {
            try {
                doIgnore();
            } catch (PersistenceException ex) {
                boolean ignoreEx = false;
                if (codes != null) {
                    for (ApplicationCode code : codes) {
                        if (code.equals(ex.getLocMsg())) {
                            if (log.isEnabled(Level.WARN)) {
                                log.warn("Ignoring " + ex.getLocMsg());
                            }
                            ignoreEx = true;
                            break;
                        }
                    }
                }
                if (!ignoreEx) {
                    throw ex;
                }
            }
        }
    }
}
