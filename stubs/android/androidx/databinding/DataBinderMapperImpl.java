/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler
 * generates per app and no artifact holds; only the members this app calls. DataBindingUtil
 * creates it once and asks it for every binding; it hands the app's own mapper (and, through that
 * mapper's dependencies, the library mappers) to the merged mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.telrivex.artproject.DataBinderMapperImpl());
    }
}
