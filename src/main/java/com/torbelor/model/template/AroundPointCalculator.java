/*
 * Has only an injectable no-argument constructor and an empty nested LevelInfo type, so it carries
 * no state or behaviour.
 */
package com.torbelor.model.template;

import javax.inject.Inject;

public class AroundPointCalculator {
    @Inject
    public AroundPointCalculator() {

    }

    static class LevelInfo {
    }
}
