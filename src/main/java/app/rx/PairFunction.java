package app.rx;

/** Combines two values into one. */
public interface PairFunction {
    Object combine(Object first, Object second);
}
