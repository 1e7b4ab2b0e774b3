package PrisaTra;

import com.google.errorprone.annotations.IncompatibleModifiers;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-visible field annotation; IncompatibleModifiers is applied to it with modifier FINAL.
 */
@IncompatibleModifiers(modifier = Modifier.FINAL)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IoAcceptSimplified_2 {

}
