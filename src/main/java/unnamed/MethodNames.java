/*
 * Defines a method annotation with ten nested method annotations. Each nested annotation takes an
 * array of strings whose default is a one-element array. All use CLASS retention, so they are
 * recorded in class files but cannot be read through reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface MethodNames{

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Default{
	/**
	 * Writing the annotation without a value gives a one-element array, not an empty array; the
	 * nine siblings below behave the same way.
	 */
	String[] value() default "";
}

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Filter{
	String[] value() default "";
}

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Ignore{
	String[] value() default "";
}

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Alias{
	String[] value() default "";
}

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Overload{
	String[] value() default "";
}

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Label{
	String[] value() default "";
}


@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Hook{
	String[] value() default "";
}

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Extra{
	String[] value() default "";
}
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Custom{
	String[] value() default "";
}
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@interface Group{
	String[] value() default "";
}
}
