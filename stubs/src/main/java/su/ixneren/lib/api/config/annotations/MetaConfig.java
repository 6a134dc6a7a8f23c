// Working replacement for metalib (the maker's library): marks a class whose annotated public statics form one config file.
package su.ixneren.lib.api.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The file is {@code <config dir>/<dir>/<name>.cfg}; an empty name means the class's simple name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaConfig {
    String dir();

    String name() default "";
}
