/*
 * Runtime-visible annotation for types and annotation types, inherited by subclasses of an
 * annotated class.
 */
package LorleNor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface UseRealInstance {
	// Value taken when a use of the annotation omits it.
	String value() default "Create a real instance instead";
}
