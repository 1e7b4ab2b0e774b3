/*
 * Runtime-retained type annotation that subclasses of an annotated class inherit, so reflection on
 * them finds it.
 */
package LorleNor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface Container {
	/**
	 * Defaults to an empty array.
	 */
	String[] containerOf() default {};
}
