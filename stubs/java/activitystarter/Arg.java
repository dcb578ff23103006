// Replacement for ActivityStarter's activitystarter.Arg annotation: marks a field filled from the
// intent (or saved state) by the generated <Class>Starter.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Arg {
}
