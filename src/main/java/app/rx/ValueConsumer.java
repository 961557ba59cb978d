package app.rx;

/** Takes one value; an RxJava 2 Consumer, so it can be handed to subscribe and doOnNext. */
public interface ValueConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
