/*
 * Runtime-visible meta-annotation that can only be placed on annotation types, listing classes in
 * allowedTypes, empty by default.
 */
package RalreVia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface IoAcceptSimplified_2 {

    Class<?>[] allowedTypes() default {};
}
