package androidx.databinding;

/**
 * The component type that the bindings name (a Gradle build's data-binding compiler writes it);
 * the app's layouts use no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
