// Stand-in for the data-binding runtime (android.databinding): the component handed to bindings; no binding adapters here.
package android.databinding;

public interface DataBindingComponent {
}
