package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name (generated in a Gradle
 * build): the mappers of the app module and of the modules it names, each loaded by its package.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cn.seldenor.shiquancx.driver");
        addMapper("cn.seldenor.lpublic");
        addMapper("cn.seldenor.order");
        addMapper("cn.seldenor.mspecially");
        addMapper("cn.seldenor.apublic.cert");
        addMapper("cn.seldenor.speciallycert");
        addMapper("com.bellano.module_person");
        addMapper("cn.seldenor.lbaidu");
    }
}
