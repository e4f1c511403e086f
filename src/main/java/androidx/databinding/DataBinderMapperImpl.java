package androidx.databinding;

/**
 * Loaded by DataBindingUtil; merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cz.garrolix.android.DataBinderMapperImpl());
  }
}
