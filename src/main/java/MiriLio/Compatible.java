/*
 * Marker annotation for types and methods that carries itself as well; CLASS retention keeps it in
 * bytecode but out of runtime reflection, and both flags default to false.
 */
package MiriLio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type or method as compatible.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@Compatible
public @interface Compatible {

    boolean serializable() default false;

    boolean emulated() default false;
}
