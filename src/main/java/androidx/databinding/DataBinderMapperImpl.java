package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this exact name when it is first used. It merges the
 * app's own mapper, which in turn brings in the base adapters' mapper through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Package-private: only DataBindingUtil, in this package, is meant to create it.
    addMapper(new com.tordavik.carpool.DataBinderMapperImpl());
  }
}
