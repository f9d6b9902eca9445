package cn.seldenor.order.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import java.util.List;
import java.util.function.Supplier;

import app.base.common.bean.BaseListItem;
import cn.seldenor.lpublic.base.BaseViewModel;
import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.BindingRecycleView;

/**
 * What the order module's bindings share (a Gradle build generates it into each binding), on
 * VariableBinding: a change of an observable read through watch() rebinds. A view wired with
 * click() hands its tag to the view model's onViewClick, or to the item's onClickView.
 */
public abstract class OrderBinding extends VariableBinding<Object> {
    private int nextField;

    protected OrderBinding(DataBindingComponent component, View root, int viewCount, int variableId, int fieldCount) {
        super(component, root, viewCount, fieldCount, variableId);
    }

    /** Writes the variable's values into the views. */
    protected abstract void bind();

    @Override
    protected void bind(Object value) {
        nextField = 0;
        if (value != null) bind();
    }

    /** Rebinds when the observable changes; the observables are read in the same order each pass. */
    protected <T extends Observable> T watch(T observable) {
        updateRegistration(nextField++, observable);
        return observable;
    }

    protected <T extends ObservableList<?>> T watch(T list) {
        updateRegistration(nextField++, list);
        return list;
    }

    @SuppressWarnings("unchecked")
    protected void items(int index, List<? extends BaseListItem> items) {
        BindingAdapterKt.setItems((BindingRecycleView) views[index], (List<BaseListItem>) items);
    }

    protected void click(int index, int tag) {
        ((View) views[index]).setOnClickListener(view -> {
            if (variable instanceof BaseViewModel) ((BaseViewModel<?>) variable).onViewClick(tag);
            else if (variable instanceof BaseListItem) ((BaseListItem) variable).onClickView(tag);
        });
    }

    /** Two-way: what the driver types goes back into the field. */
    protected void input(int index, Supplier<ObservableField<String>> field) {
        ((EditText) views[index]).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (variable != null) field.get().set(s.toString());
            }
        });
    }
}
