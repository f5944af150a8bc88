// Stand-in for firebase-common (com.google.firebase.components): makes a component's value from a container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
