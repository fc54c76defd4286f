package androidx.databinding;

import com.ixlevex.TakemeDataBinderMapper;

/** The app's data binder mappers, as DataBindingUtil looks them up. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new TakemeDataBinderMapper());
    }
}
