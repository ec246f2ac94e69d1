package androidx.databinding;

/**
 * The root binder mapper DataBindingUtil asks: the app's layouts, then its modules'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garnoza.dayslefttool.DataBinderMapperImpl());
        addMapper(new com.garnoza.ascribe.DataBinderMapperImpl());
    }
}
