/*
 * Implements both IOConsumer and IOSupplier so one class can stand for each composed lambda. mode
 * picks which helper runs and what first and second hold.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import aldaza.AldaZa;
import aldaza.IOConsumers;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Lambda group behind the composed consumers and suppliers of AldaZa and IOConsumers.
 * 5: both consumers in turn; 6: function on a supplier's value; 7: consumer on a function's result;
 * 8: function on an IOSupplier's value; 9: IOConsumer on a function's result.
 */
public final class ComposedIOLambda implements IOConsumer, IOSupplier {
    public final int mode;
    public final Object first;
    public final Object second;

    public ComposedIOLambda(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object input) throws IOException {
        // first and second are cast to the types each case needs, so the mode must match how the
        // object was built.
        switch (mode) {
            case 5:
                IOConsumers.acceptBoth((IOConsumer) first, (IOConsumer) second, input);
                return;
            case 7:
                AldaZa.acceptComposedFunction((IOFunction) first, (Consumer) second, input);
                return;
            // Every mode except 5 and 7 lands here, including mode 9.
            default:
                AldaZa.acceptComposed((IOFunction) first, (IOConsumer) second, input);
        }
    }

    @Override
    public final Object get() {
        // Mode 6 treats second as a plain Supplier; every other mode, such as 8, treats it as an
        // IOSupplier.
        return mode == 6 ? AldaZa.applySupplier((IOFunction) first, (Supplier) second)
                : AldaZa.applyIOSupplier((IOFunction) first, (IOSupplier) second);
    }
}
