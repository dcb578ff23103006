// Replacement for Icepick's icepick.Icepick: saves and restores an object's @State fields through
// its generated <Class>$$Icepick injector (found by name for the class or its nearest superclass
// that has one); an object without one is left alone.
package icepick;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class Icepick {
    private static final Injector.Object<java.lang.Object> NO_OP = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS =
            new LinkedHashMap<>();

    public static <T> void saveInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> getInjector(Class<?> cls) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        injector = NO_OP;
        for (Class<?> c = cls; c != null && c != java.lang.Object.class; c = c.getSuperclass()) {
            try {
                injector = (Injector.Object<java.lang.Object>) Class
                        .forName(c.getName() + "$$Icepick", true, c.getClassLoader())
                        .newInstance();
                break;
            } catch (ClassNotFoundException e) {
                // No injector for this class: look at its superclass.
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to create " + c.getName() + "$$Icepick", e);
            }
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
