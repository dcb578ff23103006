/*
 * Class-level annotation kept at runtime; its one boolean element defaults to false when omitted.
 */
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MakeActivityStarter {
    boolean includeStartForResult() default false;
}
