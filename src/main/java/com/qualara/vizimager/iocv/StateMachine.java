/*
 * Runs a table-driven state machine: process looks up the handler stored for the current state and
 * the token's type, and the state that handler returns becomes the current state. Handlers are
 * registered through addToken, and setError supplies a fallback for pairs that have no entry.
 */
package com.qualara.vizimager.iocv;

public class StateMachine {

    public static final int TerminalState = -1;

    public static final int InitialState = 0;	

    private int fState;

    private StateTable fTable;	

    private IStateFunctor errorFunctor = null;

    StateMachine() {
	fState = InitialState;
	fTable = new StateTable();
    }

    public int getState() {
	return fState;
    }

    public void setState(int state) {
	fState = state;
    }

    void addToken(int state, int token, IStateFunctor functor) {
	fTable.addToken(state, token, functor);
    }	

    void setError(IStateFunctor iStateFunctor)
    {
	errorFunctor = iStateFunctor;
    }

    boolean isValid() {
	return fTable.isValid();
    }

    int process(IToken token, Object args) throws IOCVException {	
	// Once a handler returns TerminalState (-1), every later token is refused with Terminal_State.
	// When there is neither a matching handler nor a fallback, No_Handler is thrown instead, with
	// the state and the token text.
	if (fState == TerminalState) {
            Object args1[] = {token.asString()};
	    throw new IOCVException(this, "Terminal_State", args1);
	}	 
	IStateFunctor f = fTable.getEntry(fState, token.type());

	if (f != null)
	    fState = f.process(fState, token, args);
	else if (errorFunctor != null)
	{
	    fState = errorFunctor.process(fState, token, args);
	}
	else {
            Object args2[] = {fState, token.asString()};
	    throw new IOCVException(this, "No_Handler", args2);
	}

	return fState;
    }

}
