package com.qualara.ae.asl.compiler;

/**
 * Value that exposes named members.
 */
public interface MemberAware {

    /**
     * Check before getMember when a member may be absent.
     */
    public boolean hasMember(String name);
    
    public Object getMember(String name);
}
