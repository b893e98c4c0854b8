/*
 * Empty final class; it declares no members and holds no state.
 */
package com.selvilio.worktracker.app;

public final class TrackerApplication_ComponentTreeDeps {
}
