/*
 * Registers the app's generated binding mapper with the merged mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.dalmenix.app.DataBinderMapperImpl());
  }
}
