// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (androidx.databinding:databinding-runtime), which the registry does not serve.
package androidx.databinding;

public interface DataBindingComponent {}
