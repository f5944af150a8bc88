// Stand-in for firebase-common (com.google.firebase.components): the container handed to
// ComponentFactory.create. Nothing in this project asks it for anything, so it has no members.
package com.google.firebase.components;

public interface ComponentContainer {
}
