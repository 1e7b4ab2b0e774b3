/*
 * Runtime-visible type annotation that also nests two runtime-visible method annotations: a marker
 * with no elements, and one with an optional name and inline flag.
 */
package RalreVia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PriceCoursePremature_2 {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface IoAcceptSimplified_2 {}

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface PriceCoursePremature_3 {

        /**
         * A use site that omits these gets an empty name and inline false.
         */
        String name() default "";

        boolean inline() default false;
    }
}
