package cn.seldenor.lpublic.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A hand-written binding of a layout to one variable (the generated form in a Gradle build): the
 * views are those tagged binding_N, in that order; the whole layout is bound again when the
 * variable or one of the observables that it reads changes.
 */
public abstract class VariableBinding<T> extends ViewDataBinding {
    private final int variableId;
    /** The tagged views: [0] is the root. */
    protected final Object[] views;
    @Nullable
    protected T variable;
    private boolean dirty = true;

    protected VariableBinding(@Nullable Object component, View root, int viewCount, int observableCount, int variableId) {
        super(component, root, observableCount);
        this.variableId = variableId;
        views = mapBindings((DataBindingComponent) component, root, viewCount, null, null);
        for (Object view : views) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /** Binds the views to the variable's present values. */
    protected abstract void bind(@Nullable T value);

    @SuppressWarnings("unchecked")
    protected <V extends View> V view(int index) {
        return (V) views[index];
    }

    protected void setText(int index, @Nullable CharSequence text) {
        TextViewBindingAdapter.setText((TextView) views[index], text);
    }

    protected void visible(int index, boolean visible) {
        ((View) views[index]).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The value of an observable field, watched in the given slot. */
    @Nullable
    protected <V> V observe(int slot, @Nullable ObservableField<V> field) {
        updateRegistration(slot, field);
        return field == null ? null : field.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int id, @Nullable Object value) {
        if (id != variableId) return false;
        variable = (T) value;
        notifyPropertyChanged(id);
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind(variable);
    }
}
