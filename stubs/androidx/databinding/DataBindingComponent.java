/*
 * Stand-in for androidx.databinding's DataBindingComponent (the data binding runtime is not
 * served). The app's layouts use no binding adapters, so the component carries nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
