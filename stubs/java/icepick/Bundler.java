// Replacement for Icepick's icepick.Bundler: the type of a custom field bundler, named by the
// generated injectors' bundler maps (none is registered in this project).
package icepick;

public interface Bundler<T> {
}
