/*
 * Wraps a fixed object as a ComponentFactory; the private constructor leaves of() as the only way
 * to build one, and the object may be null.
 */
package com.google.firebase.components;

final class ValueFactory implements ComponentFactory {
    private final Object value;

    private ValueFactory(Object value) {
        this.value = value;
    }

    /**
     * Every create call returns the one object given here, whatever container asks for it.
     */
    public static ComponentFactory of(Object t) {
        return new ValueFactory(t);
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return this.value;
    }
}
