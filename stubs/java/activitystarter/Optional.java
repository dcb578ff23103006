// Replacement for ActivityStarter's activitystarter.Optional annotation: marks an @Arg field the
// generated <Class>Starter may leave unset.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Optional {
}
