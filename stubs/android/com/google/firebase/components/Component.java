// Stand-in for firebase-common (com.google.firebase.components): only the static helper that zzc calls
// on the value it hands out. It checks nothing and returns the value unchanged.
package com.google.firebase.components;

public final class Component {

    private Component() {
    }

    static Object access$2100(Object value) {
        return value;
    }
}
