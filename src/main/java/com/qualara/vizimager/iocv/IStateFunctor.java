package com.qualara.vizimager.iocv;

/**
 * Handles one token in one state of a StateMachine and returns the next state.
 */
public interface IStateFunctor {

    int process(int state, IToken token, Object args) throws IOCVException;
}
