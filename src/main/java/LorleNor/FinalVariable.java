package LorleNor;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field, parameter or local variable, tied to the final modifier.
 */
@Retention(RetentionPolicy.RUNTIME)
@com.google.errorprone.annotations.IncompatibleModifiers(modifier = Modifier.FINAL)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
public @interface FinalVariable {
}
