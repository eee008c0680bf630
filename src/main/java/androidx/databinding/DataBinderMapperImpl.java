/*
 * Merges the two app modules' generated binding mappers into the single mapper that data binding
 * looks up.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.velbetia.gamechanger.DataBinderMapperImpl());
    addMapper(new uk.co.tallevel.fli.huddersfield.DataBinderMapperImpl());
  }
}
