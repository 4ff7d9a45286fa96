package com.seltador.bear.ec.sign;

/**
 * A host activity told when the user has signed in or up.
 */
public interface ISignListener {
    void onSignInListener();

    void onSignUpListener();
}
