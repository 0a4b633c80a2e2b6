package menu;

import android.content.Context;

import dispatch.IndexedOperation;
import dispatch.IndexedTask;
import results.ResultHandler;
import singleton.SingletonFactory;
import timing.CountdownTimer;
import timing.PasswordValidationResult;

import java.util.concurrent.Executor;

/**
 * Stand-in for a part of the Dagger graph of Google's datatransport runtime (the Uploader factory; library-internal, not public API),
 * used only by the dead provider form of app.dialogs.InstanceDialog (its get()). Stands for the Uploader it builds.
 */
public class MenuCoordinator {
    /**
     * This keeps none of its arguments, unlike the datatransport Uploader, which holds them to
     * schedule and run uploads.
     */
    public MenuCoordinator(Context context, SingletonFactory backendRegistry, CountdownTimer eventStore,
            ContextMenuDialog workScheduler, Executor executor, ResultHandler guard, IndexedTask clock,
            IndexedOperation uptimeClock, PasswordValidationResult clientHealthMetricsStore) {
    }
}
