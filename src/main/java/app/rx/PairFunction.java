package app.rx;

/** Combines two values into one; an RxJava 2 BiFunction (zip), whose apply hands on to combine. */
public interface PairFunction extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    Object combine(Object first, Object second);

    @Override
    default Object apply(Object first, Object second) {
        return combine(first, second);
    }
}
