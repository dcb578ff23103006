// Replacement for IntentBuilder's se.emilsjolander.intentbuilder.Extra annotation: marks a field
// carried as an intent extra by the generated <Class>IntentBuilder.
package se.emilsjolander.intentbuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Extra {
}
