package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name (generated in a Gradle
 * build): the app module's mapper and the mappers of the modules it names, each loaded by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cn.seldenor.shiquancx.driver.DataBinderMapperImpl");
        addMapper("cn.seldenor.lpublic.DataBinderMapperImpl");
        addMapper("cn.seldenor.order.DataBinderMapperImpl");
        addMapper("cn.seldenor.mspecially.DataBinderMapperImpl");
        addMapper("cn.seldenor.apublic.cert.DataBinderMapperImpl");
        addMapper("cn.seldenor.speciallycert.DataBinderMapperImpl");
        addMapper("com.bellano.module_person.DataBinderMapperImpl");
        addMapper("cn.seldenor.lbaidu.DataBinderMapperImpl");
    }
}
