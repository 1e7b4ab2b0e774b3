/*
 * Parameter annotation kept in class files but not at runtime.
 */
package LorleNor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives this parameter a name
 */
@Target(ElementType.PARAMETER)
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NamedParameter {
	/**
	 * Required: every use must supply a name, since no default is given.
	 */
	String value();
}
