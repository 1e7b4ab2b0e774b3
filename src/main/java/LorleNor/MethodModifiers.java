package LorleNor;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method marker tied to the public, private, static and final modifiers.
 */
@Target(ElementType.METHOD)
@Documented
@Retention(RetentionPolicy.CLASS)
@com.google.errorprone.annotations.IncompatibleModifiers(modifier = {Modifier.PUBLIC, Modifier.PRIVATE, Modifier.STATIC, Modifier.FINAL})
public @interface MethodModifiers {
}
