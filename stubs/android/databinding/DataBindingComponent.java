// Stand-in for the Android data-binding runtime (android.databinding.DataBindingComponent).
package android.databinding;

/**
 * Hands instance binding adapters to the bindings. Every adapter this app binds with is static, so
 * the component declares no getters.
 */
public interface DataBindingComponent {
}
