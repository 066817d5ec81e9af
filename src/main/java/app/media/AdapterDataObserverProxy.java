package app.media;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataObserverProxy extends RecyclerView.i_2 {
    public final RecyclerPagerAdapter owner;

    public AdapterDataObserverProxy(RecyclerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.f();
    }

    @Override
    public void b(int start, int count) {
        owner.f();
    }

    @Override
    public void c(int start, int count, Object payload) {
        owner.f();
    }

    @Override
    public void d(int start, int count) {
        owner.f();
    }

    @Override
    public void e(int start, int count) {
        owner.f();
    }

    @Override
    public void f(int start, int count) {
        owner.f();
    }
}
