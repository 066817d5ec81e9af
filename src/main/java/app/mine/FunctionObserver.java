package app.mine;

import androidx.lifecycle.Observer;

import nc.f_2;
import nc.j_2;

// Forwards LiveData changes to a function object
public final class FunctionObserver implements Observer, f_2 {
    public final mc.l_2 function;

    public FunctionObserver(mc.l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when they wrap equal functions, whatever wrapper instance holds
        // them.
        boolean isEqual = other instanceof Observer
                && other instanceof f_2
                && j_2.a(this.function, ((f_2) other).a());
        return isEqual;
    }

    @Override
    public final mc.l_2 a() {
        return this.function;
    }

    /**
     * Hashes the wrapped function only, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        int h = this.function.hashCode();
        return h;
    }
}
