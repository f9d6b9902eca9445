/*
 * Stand-in for AppJoint's @ServiceProvider (see AppJoint.java): marks the implementation of a
 * cross-module service; the app lists each one in META-INF/services.
 */
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
