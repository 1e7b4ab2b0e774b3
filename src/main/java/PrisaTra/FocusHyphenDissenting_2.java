/*
 * Method-only annotation with one string array element, kept in the class file but not visible to
 * reflection at runtime.
 */
package PrisaTra;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface FocusHyphenDissenting_2 {
    String[] value();
}
