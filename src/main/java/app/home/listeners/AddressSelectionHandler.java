/*
 * Two separate callbacks share one class, picked by kind. One stores an address chosen on
 * SelectAddressActivity and shows it formatted. The other is a fold step that checks each element
 * of a flow emission's coroutine context against the collector's own context. It enforces the
 * kotlinx.coroutines rule that a flow collector may be emitted to only from the coroutine that
 * collects it, and a violation throws IllegalStateException.
 */
package app.home.listeners;

import android.widget.TextView;

import app.home.databinding.SelectAddressBinding;
import app.support.ErrorParser;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import model.Address;

public final class AddressSelectionHandler extends Lambda implements Function2 {

    /**
     * 0 selects the address handler, with context as the activity; any other value selects the
     * context check, with context as a SafeCollector.
     */
    public final int kind;
    public final Object context;

    public AddressSelectionHandler(int kind, Object context) {
        super(2);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object r, Object r2) {
        switch (this.kind) {
            case 0: {
                Address selectedAddress = (Address) r;
                SelectAddressActivity activity = (SelectAddressActivity) this.context;
                // The address is stored before the text is set, because the text is formatted from
                // the activity's field, not from the argument.
                activity.selectedAddress = selectedAddress;
                SelectAddressBinding selectAddressBinding = activity.binding;
                if (selectAddressBinding != null) {
                    ((TextView) selectAddressBinding.selectedAddressText).setText(ErrorParser.formatAddress(activity.selectedAddress));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                // r is the running count and r2 the next context element; the returned value
                // becomes the count passed in with the next element.
                int itemsCollected = ((Number) r).intValue();
                CoroutineContext.Element value = (CoroutineContext.Element) r2;
                CoroutineContext.Key key = value.getKey();
                // Looks up the element with the same key in the collector's context; it is null
                // when the collector's context has no such key.
                CoroutineContext.Element above = ((SafeCollector) this.context).collectContext.get(key);
                if (key == Job.Key) {
                    Job expected = (Job) above;
                    Job current = (Job) value;
                    // Walk up through scope coroutines until the collector's job is reached
                    while (true) {
                        Job parent = null;
                        if (current == null) {
                            current = null;
                            break;
                        }
                        if (current == expected || !(current instanceof ScopeCoroutine)) {
                            break;
                        }
                        JobSupport leaf = (JobSupport) current;
                        ChildHandle jobP = leaf.getParentHandle$kotlinx_coroutines_core();
                        if (jobP != null) {
                            parent = jobP.getParent();
                        }
                        current = parent;
                    }
                    // After the walk, current is either the collector's job or the first job that
                    // is neither it nor a scope coroutine; only the first is accepted.
                    if (current != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // Example: starting from 0, a matching Job gives 1 and a matching dispatcher
                    // then gives 2; a null expected job adds nothing for the Job step.
                    if (expected != null) itemsCollected++;
                    return itemsCollected;
                } else if (value != above) {
                    // Integer.MIN_VALUE marks a differing element; later steps only add 1 to it,
                    // so the count stays far below zero.
                    return Integer.MIN_VALUE;
                }
                return itemsCollected + 1;
            }
        }
    }
}
