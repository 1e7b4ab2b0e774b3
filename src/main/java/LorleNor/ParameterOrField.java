/*
 * Marker with no elements for parameters and fields, kept in class files but not at runtime, and
 * shown in javadoc.
 */
package LorleNor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ParameterOrField {
}
