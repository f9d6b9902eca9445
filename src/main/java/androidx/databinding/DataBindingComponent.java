package androidx.databinding;

/**
 * The component that data binding hands to bindings for instance binding adapters; the app's
 * adapters are all static, so it has no members (generated in a Gradle build).
 */
public interface DataBindingComponent {
}
