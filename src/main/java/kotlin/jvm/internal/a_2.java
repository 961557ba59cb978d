package kotlin.jvm.internal;

import java.util.AbstractList;

/** A fixed-size read-only list over an array (the array is not copied). */
public final class a_2<T> extends AbstractList<T> {
    private final T[] array;

    public a_2(T[] array) {
        this.array = array;
    }

    @Override
    public T get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
