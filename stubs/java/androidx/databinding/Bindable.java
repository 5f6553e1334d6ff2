// Stand-in for androidx.databinding.Bindable of the Android data-binding library, which the registry does not serve.
package androidx.databinding;

import java.lang.annotation.*;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
  String[] value() default {};
}
