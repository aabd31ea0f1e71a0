/*
 * apply ignores mode entirely: every instance returns AldaZa.identityValue of its input, whatever
 * mode it was built with.
 */
package lambdas;

import aldaza.AldaZa;

import org.apache.commons.io.function.IOFunction;

/**
 * Lambda group of IOFunctions; mode 24 is AldaZa's identity.
 */
public final class IOLambda implements IOFunction {
    public final int mode;

    public IOLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        return AldaZa.identityValue(input);
    }
}
