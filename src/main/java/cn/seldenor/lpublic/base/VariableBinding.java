package cn.seldenor.lpublic.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout with one variable: views tagged binding_1..n (or with the ids given)
 * are found once, and bind(value) writes them whenever the variable or an observable it
 * registered through observe() changes.
 */
public abstract class VariableBinding<T> extends ViewDataBinding {
    private final int variableId;
    protected final Object[] views;
    protected T value;
    private boolean dirty = true;

    protected VariableBinding(@Nullable Object bindingComponent, View root, int variableId, int viewCount,
                              @Nullable SparseIntArray viewsWithIds, int observableCount) {
        super(bindingComponent, root, observableCount);
        this.variableId = variableId;
        this.views = mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, viewCount, null, viewsWithIds);
        for (Object view : views) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
    }

    /** Writes the views from the variable, which may be null. */
    protected abstract void bind(@Nullable T value);

    /** Rebinds when the observable (slot below the count given) changes. */
    protected void observe(int slot, @Nullable Observable observable) {
        updateRegistration(slot, observable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        if (id != variableId) {
            return false;
        }
        value = (T) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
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
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind(value);
    }
}
