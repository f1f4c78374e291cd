package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app module's mapper, which brings in the mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bratevan.net.DataBinderMapperImpl());
    }
}
