/*
 * Marks a method with the permission names it needs. It is kept at runtime so PermissionsAspect
 * can read value() and request them.
 */
package com.business.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permissions {
    String[] value();
}
