/*
 * Annotation for fields or methods holding one required string, retained in class files but not
 * loaded for runtime reflection.
 */
package PrisaTra;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface PriceCoursePremature_2 {

    String value();
}
