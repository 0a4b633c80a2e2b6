package app.home.listeners;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds an owner, a priority, an active flag and a listener list.
 */
public final class CallbackRegistry {
    public W3.g_2 callback;
    public int priority;
    public Object owner;
    public boolean active;
    public final CopyOnWriteArrayList listeners;

    /**
     * Built for a fragment manager, it starts inactive with priority 25. The activity form starts
     * active with the given priority.
     */
    public CallbackRegistry(c0.E_2 fragmentManager) {
        this(false);
        this.priority = 25;
        this.owner = fragmentManager;
    }

    public CallbackRegistry(BaseActivity baseActivity, int i) {
        this(true);
        this.priority = i;
        this.owner = baseActivity;
    }

    public CallbackRegistry(boolean z) {
        this.active = z;
        // CopyOnWriteArrayList lets listeners be added or removed while the list is being
        // iterated.
        this.listeners = new CopyOnWriteArrayList();
    }
}
