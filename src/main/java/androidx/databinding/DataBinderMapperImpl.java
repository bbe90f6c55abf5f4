package androidx.databinding;

/**
 * DataBindingUtil's static initializer does `new androidx.databinding.DataBinderMapperImpl()`:
 * the data-binding compiler generates this class into the app; without AGP it is hand-written.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elrino.pptreader.DataBinderMapperImpl());
    addMapper(new com.talroza.elrino.languageopen.DataBinderMapperImpl());
  }
}
