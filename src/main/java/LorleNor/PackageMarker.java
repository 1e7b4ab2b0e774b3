/*
 * Marker for package declarations, so it is written in a package-info file and kept only in class
 * files.
 */
package LorleNor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PACKAGE)
@Retention(RetentionPolicy.CLASS)
public @interface PackageMarker {
}
