/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
 * generates per app and no artifact holds; only the members this app calls. The app declares no
 * binding adapters that need a component, so it has no methods.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
