package LorleNor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Method or constructor marker carrying a string value.
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodOrCtorValue {
	// With no retention given, it stays in class files only, and value is required.
	String value();
}
