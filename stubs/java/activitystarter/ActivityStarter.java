// Replacement for ActivityStarter's activitystarter.ActivityStarter: fills an activity's @Arg
// fields through its generated <Class>Starter.fill(activity, savedState) (found by name for the
// class or its nearest superclass that has one); an activity without one is left alone.
package activitystarter;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityStarter {

    public static void fill(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            Method fill;
            try {
                fill = Class.forName(c.getName() + "Starter", true, c.getClassLoader())
                        .getMethod("fill", c, Bundle.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                fill.setAccessible(true);
                fill.invoke(null, activity, null);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            return;
        }
    }
}
