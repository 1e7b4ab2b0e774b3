package LorleNor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Names a replacement for the annotated method or constructor, with the imports it needs.
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
public @interface Replacement {
	// Only the replacement is required; both import lists default to empty.
	String replacement();
	String[] imports() default {};
	String[] staticImports() default {};
}
