package androidx.databinding;

/**
 * What DataBindingUtil instantiates (new androidx.databinding.DataBinderMapperImpl()); the
 * databinding compiler normally writes this into the app module. Smallest form: register the
 * app's mapper; MergedDataBinderMapper follows its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivalio.DataBinderMapperImpl());
  }
}
