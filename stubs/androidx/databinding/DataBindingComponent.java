// Stand-in for androidx.databinding's DataBindingComponent, which the registry does not serve: the
// binding adapters' provider that DataBindingUtil may be given (the app has none).
package androidx.databinding;

public interface DataBindingComponent {
}
