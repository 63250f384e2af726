package com.qualara.ae.module;

/**
 * An auto-start module that starts before the modules listed in ae.modules.
 */
public interface AutoStartBefore extends AutoStart {
}
