package androidx.databinding;

/** The root mapper DataBindingUtil loads: the app's own layouts, then its dependencies'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tellevan.fusion5.DataBinderMapperImpl());
  }
}
