package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.compiler.types.Type;

/**
 * Exposes the types of named members.
 */
public interface MemberTypeAware {
    /**
     * Check before getMemberType when a member may be absent.
     */
    public boolean hasMember(String name);

    public Type getMemberType(String name);
}
