/*
 * IOFunction that joins two IOFunctions and runs them in the order that mode selects. Only apply
 * reads mode. Each andThen and compose overload makes the same AldaZa call in both switch
 * branches, passing this as one side, so a longer chain is built by wrapping the current object.
 * AldaZa.andThenIO builds one with mode 0 and AldaZa.composeIO builds one with mode 1.
 */
package aldaza;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Joins two AldaZa. With first = x+1, second = x*2 and input 3, mode 0 gives (3+1)*2 = 8.
 * Mode 1 gives 3*2+1 = 7, so in that mode the "second" field runs first.
 */
public final class ChainedIOFunction implements IOFunction {
    // 0 applies "first" and then "second"; any other value applies "second" first
    public final int mode;
    public final IOFunction second;
    public final IOFunction first;

    public ChainedIOFunction(IOFunction first, IOFunction second, int i) {
        // Both functions are stored as given, and no null check is made here. AldaZa checks only
        // the second one before calling this constructor.
        mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final IOConsumer andThen(Consumer consumer) {
        switch (this.mode) {
            case 0:
                // Delegates to AldaZa.andThenConsumer, which rejects a null consumer and then
                // wraps it together with this chain.
                return AldaZa.andThenConsumer(this, consumer);
            default:
                return AldaZa.andThenConsumer(this, consumer);
        }
    }

    @Override
    public final IOConsumer andThen(IOConsumer iOConsumer) {
        switch (this.mode) {
            case 0:
                return AldaZa.andThenIOConsumer(this, iOConsumer);
            default:
                return AldaZa.andThenIOConsumer(this, iOConsumer);
        }
    }

    @Override
    public final IOFunction andThen(Function function) {
        switch (this.mode) {
            case 0:
                return AldaZa.andThenFunction(this, function);
            default:
                return AldaZa.andThenFunction(this, function);
        }
    }

    @Override
    public final IOFunction andThen(IOFunction iOFunction) {
        switch (this.mode) {
            case 0:
                // Returns a new mode-0 ChainedIOFunction with this as first, so this chain's
                // output feeds iOFunction.
                return AldaZa.andThenIO(this, iOFunction);
            default:
                return AldaZa.andThenIO(this, iOFunction);
        }
    }

    @Override
    public final Object apply(Object input) throws IOException {
        switch (this.mode) {
            case 0:
                // A mode-0 example: with first = String::trim, second = String::length and input "
                // ab ", the trimmed "ab" gives 2.
                return AldaZa.applyAndThen(this.first, this.second, input);
            default:
                // Every mode other than 0, negative or unexpected values included, lands here and
                // runs second before first.
                return AldaZa.applyCompose(this.first, this.second, input);
        }
    }

    @Override
    public final IOFunction compose(Function function) {
        switch (this.mode) {
            case 0:
                // Builds a mode-1 ComposedIOFunction around this, so function runs on the input
                // before this chain does.
                return AldaZa.composeFunction(this, function);
            default:
                return AldaZa.composeFunction(this, function);
        }
    }

    @Override
    public final IOFunction compose(IOFunction iOFunction) {
        switch (this.mode) {
            case 0:
                // Returns a mode-1 ChainedIOFunction with iOFunction as second, so iOFunction runs
                // first and this chain takes its output.
                return AldaZa.composeIO(this, iOFunction);
            default:
                return AldaZa.composeIO(this, iOFunction);
        }
    }

    @Override
    public final IOSupplier compose(Supplier supplier) {
        switch (this.mode) {
            case 0:
                // Delegates to AldaZa.composeSupplier, which checks supplier for null before
                // wrapping it with this chain.
                return AldaZa.composeSupplier(this, supplier);
            default:
                return AldaZa.composeSupplier(this, supplier);
        }
    }

    @Override
    public final IOSupplier compose(IOSupplier iOSupplier) {
        switch (this.mode) {
            case 0:
                return AldaZa.composeIOSupplier(this, iOSupplier);
            default:
                return AldaZa.composeIOSupplier(this, iOSupplier);
        }
    }
}
