/*
 * Holds a provider that may not be ready yet and lets callers register consumers to receive it.
 * setDelegate passes the stored provider straight to the consumer once it is no longer
 * UNINITIALIZED; otherwise it chains the consumer onto the pending ones while holding the lock.
 * get forwards to whatever provider is stored.
 */
package app.injection;

import callbacks.ChainedConsumer;
import components.Factory;
import inject.Consumer;
import com.google.firebase.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    public static final Factory EMPTY_FACTORY = new Factory(1);
    public static final UnsetProvider UNINITIALIZED = new UnsetProvider(1);
    public Consumer factory;
    /**
     * Volatile so that the unlocked first read in setDelegate sees a value written by another
     * thread.
     */
    public volatile Provider instance;

    public DoubleCheckProvider(Factory factory, Provider provider) {
        this.factory = factory;
        this.instance = provider;
    }

    public final void setDelegate(Consumer consumer) {
        Provider provider = this.instance;
        if (provider != UNINITIALIZED) {
            consumer.accept(provider);
            return;
        }
        synchronized (this) {
            Provider provider2 = this.instance;
            if (provider2 == UNINITIALIZED) {
                // Not available yet: queue the consumer behind the pending ones
                Consumer consumer2 = this.factory;
                this.factory = new ChainedConsumer(consumer2, 1, consumer);
                provider = null;
            } else {
                provider = provider2;
            }
        }
        if (provider != null) {
            consumer.accept(provider);
        }
    }

    @Override // Provider
    public final Object get() {
        return this.instance.get();
    }
}
