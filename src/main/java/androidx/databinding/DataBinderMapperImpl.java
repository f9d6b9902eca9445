package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name (generated in a Gradle
 * build): the app module's mapper, which names the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cn.seldenor.shiquancx.driver.DataBinderMapperImpl");
    }
}
