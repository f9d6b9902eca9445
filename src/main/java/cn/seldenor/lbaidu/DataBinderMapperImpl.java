/*
 * Resolves the map module's single bound layout. A view carrying that layout's tag gets a
 * BaiduAddressItemBindingImpl. getLayoutId and convertBrIdToString translate that tag and the two
 * variable ids, and anything else gives null or 0.
 */
package cn.seldenor.lbaidu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import cn.seldenor.lbaidu.databinding.BaiduAddressItemBindingImpl;

/**
 * Maps the layouts of the map module to their binding classes (generated in a Gradle build).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ADDRESS_ITEM = "layout/baidu_address_item_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match; a root with any other tag yields
        // null.
        if (layoutId == R.layout.baidu_address_item && ADDRESS_ITEM.equals(view.getTag())) {
            return new BaiduAddressItemBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not bound here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return ADDRESS_ITEM.equals(tag) ? R.layout.baidu_address_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR.item is 1 and BR._all is 0; any other id gives null.
        return localId == BR.item ? "item" : localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mapper is chained.
        return Collections.emptyList();
    }
}
