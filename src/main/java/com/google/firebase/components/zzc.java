package com.google.firebase.components;

final class zzc implements ComponentFactory {
    private final Object zza;

    private zzc(Object value) {
        this.zza = value;
    }

    /**
     * Every create call returns the one object given here, whatever container asks for it.
     */
    public static ComponentFactory zza(Object t) {
        return new zzc(t);
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object value = this.zza;
        Component.access$2100(value);
        return value;
    }
}
