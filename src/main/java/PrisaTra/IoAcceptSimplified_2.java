package PrisaTra;

import LorleNor.GarvoBex_2;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-visible field annotation; GarvoBex_2 is applied to it with modifier FINAL.
 */
@GarvoBex_2(modifier = Modifier.FINAL)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IoAcceptSimplified_2 {

}
