/*
 * Dagger Factory that returns the templateId held by a RewardModule, boxed as Integer.
 */
package com.torbelor.model.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link RewardModule#provideTemplateId}.
 */
public final class RewardModule_ProvideTemplateIdFactory implements Factory<Integer> {
    private final RewardModule module;

    public RewardModule_ProvideTemplateIdFactory(RewardModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideTemplateId();
    }

    /**
     * The module's int is boxed before checkNotNull, and get delegates here, so both return the
     * same value.
     */
    public Integer provideTemplateId() {
        return Preconditions.checkNotNull(
                module.provideTemplateId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<Integer> create(RewardModule module) {
        return new RewardModule_ProvideTemplateIdFactory(module);
    }
}
