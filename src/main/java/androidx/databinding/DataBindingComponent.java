package androidx.databinding;

/**
 * The app's binding component, normally written by the data-binding compiler. No binding adapter
 * here is an instance method, so the component declares no getters.
 */
public interface DataBindingComponent {
}
