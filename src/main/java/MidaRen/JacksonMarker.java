/*
 * Memberless runtime marker, flagged as a Jackson annotation, allowed only on types.
 */
package MidaRen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@com.fasterxml.jackson.annotation.JacksonAnnotation
@Target({java.lang.annotation.ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface JacksonMarker {
}
