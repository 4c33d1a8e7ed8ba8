package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It adds the app module's mapper, and
 * MergedDataBinderMapper pulls in the mappers that one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.net.common.DataBinderMapperImpl());
  }
}
