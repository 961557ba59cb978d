package app.rx;

/** Maps one value to another; an RxJava 2 Function, so it can be handed to map and flatMap. */
public interface ValueFunction extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object value);
}
