/*
 * Defines a method annotation plus eleven nested method annotations, each carrying a String array.
 * All of them use CLASS retention, so the tags are written into the class file for build-time
 * tools but cannot be read through reflection at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.CLASS)
@Target(value = {ElementType.METHOD})
public @interface MethodTags {

    // Nested types of an annotation type are implicitly public and static, so each is referenced
    // as MethodTags.Aliases, MethodTags.Codes and so on.
    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Aliases {
        // The default is a one-element array, not an empty one, so code reading the value of a tag
        // written without arguments sees length 1.
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Codes {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Groups {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Ids {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Keys {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Labels {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Names {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Paths {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Sources {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Synonyms {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = {ElementType.METHOD})
    @interface Triggers {
        String[] value() default {""};
    }
}
