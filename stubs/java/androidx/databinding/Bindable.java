// Stand-in for androidx.databinding.Bindable of the Android data-binding library, which the registry does not serve.
package androidx.databinding;

public @interface Bindable {}
