// Replacement for IntentBuilder's se.emilsjolander.intentbuilder.IntentBuilder annotation: marks an
// activity whose <Class>IntentBuilder is generated (the generated classes are in the sources).
package se.emilsjolander.intentbuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface IntentBuilder {
}
