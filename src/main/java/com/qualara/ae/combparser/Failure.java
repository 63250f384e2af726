package com.qualara.ae.combparser;

import com.qualara.utilities.i18n.LocMsg;

/**
 * A failed parse: the message and the input where it failed. Alternatives may still be tried.
 */
public class Failure<T> extends ParseResult<T> {

    private final LocMsg msg;
    private final Input input;

    public Failure(LocMsg msg, Input input) {
        this.msg = msg;
        this.input = input;
    }

    @Override
    public boolean isFailure() {
        return true;
    }

    @Override
    public T get() {
        // The message names where parsing stopped, which helps a caller that skipped the isFailure
        // check.
        throw new IllegalStateException(explain());
    }

    @Override
    public Input getInput() {
        return input;
    }

    public LocMsg getMsg() {
        return msg;
    }

    /**
     * Same failure carrying another result type.
     */
    @SuppressWarnings("unchecked")
    public <U> Failure<U> cast() {
        // Only the type parameter changes. A failure holds no T, so no value of the wrong type can
        // come out of it.
        return (Failure<U>) this;
    }

    /**
     * The message followed by the position of the failure.
     */
    public String explain() {
        // The message and the input may each be null; explain then leaves that part out.
        String m = msg != null ? msg.toString() : "";
        return input != null ? m + " " + input.getPosition().explain() : m;
    }

    @Override
    public String toString() {
        return "Failure(" + explain() + ")";
    }
}
