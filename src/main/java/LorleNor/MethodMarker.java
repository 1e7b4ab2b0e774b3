/*
 * Method-only marker with default CLASS retention, so reflection cannot see it.
 */
package LorleNor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Documented
public @interface MethodMarker {
}
