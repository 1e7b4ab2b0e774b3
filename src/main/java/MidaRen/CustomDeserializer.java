/*
 * Runtime annotation, marked as a Jackson annotation, that names a ValueInstantiator class for a
 * type or for another annotation.
 */
package MidaRen;

import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@com.fasterxml.jackson.annotation.JacksonAnnotation
@Target({java.lang.annotation.ElementType.ANNOTATION_TYPE, java.lang.annotation.ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomDeserializer {
    Class<? extends ValueInstantiator> value();
}
