// Replacement for Icepick's icepick.Injector: the base of the generated <Class>$$Icepick injectors
// and the helper they use to put and get values in the state bundle.
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    /**
     * Base of an injector for an object; the generated subclass saves and restores its fields.
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Puts and gets values under the injector's key prefix.
     */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(baseKey + key, value);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }
    }
}
