package androidx.databinding;

/**
 * The binding component type that the runtime and every binding pass around. The app declares no
 * binding adapters that need an instance, so the interface has no methods and the default
 * component is null.
 */
public interface DataBindingComponent {
}
